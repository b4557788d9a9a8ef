// Stand-in for me.xfans.lib.voicewaveview.WaveMode of VoiceWaveView (how the bars move).
package me.xfans.lib.voicewaveview;

/** How the bars of a VoiceWaveView move while it runs. */
public enum WaveMode {
    /** Every bar grows and shrinks about the centre line, each by its own random amount. */
    UP_DOWN_RANDOM
}
