// Stand-in for the native ffmpeg command of a custom ijkplayer build; host stand-in: does nothing a device would.
package tv.danmaku.ijk.media.player.ffmpeg;

/** Runs an ffmpeg command line. Without the native library no command runs here. */
public class FFmpegCmd {

    /** Receives the exit code of a finished command; 0 means success. */
    public interface OnCmdExecListener {
        void onFinish(int result);
    }

    private FFmpegCmd() {
    }

    /** Reports a failed run (exit code 1) at once, since no ffmpeg engine exists here. */
    public static void exec(String[] cmds, OnCmdExecListener listener) {
        if (listener != null) {
            listener.onFinish(1);
        }
    }
}
