package callback;

/**
 * 播放器控制接口回调
 */
public interface PlaybackListener {

    /**
     * 进度监听
     *
     * @param position 当前进度
     */
    void onPositionChanged(long position);

    /**
     * 播放完成
     */
    void onComplete();

    /**
     * 播放状态更改
     */
    void onStart();

    /**
     * 播放状态更改
     */
    void onPause();

    /**
     * 播放状态更改
     */
    void onStop();

    /**
     * 时长更改
     *
     * @param duration 时长
     */
    void onDurationChanged(long duration);

    /**
     * None of these methods has a default body, so each implementer must supply all seven, volume
     * included.
     */
    void onVolumeChanged(float volume);
}
