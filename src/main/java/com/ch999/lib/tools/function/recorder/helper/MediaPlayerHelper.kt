/*
 * Plays one audio file at a time through a single MediaPlayer that is tied to a lifecycle owner
 * and released when that owner is destroyed. prepare() drops any previous player, builds a new one
 * with audio attributes, listeners and the optional caller config, then prepares it
 * asynchronously. Once ready, startPlayback() marks the helper prepared and starts playing.
 * Subclasses react to completion and errors by overriding the protected hooks. Transport and
 * position calls act on whatever player exists and fall back to zero or false when there is none.
 */
package com.ch999.lib.tools.function.recorder.helper

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import com.ch999.lib.tools.base.helper.BaseLifecycleHelper

open class MediaPlayerHelper(
    lifecycleOwner: LifecycleOwner,
    private val mediaPlayerConfig: ((MediaPlayer) -> Unit)? = null
) : BaseLifecycleHelper(lifecycleOwner) {

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Cleared by prepare() and set only in startPlayback(), so getPositionPair() reports 0 to 0
     * while a new source is loading.
     */
    var isPrepared: Boolean = false

    fun prepare(path: String) {
        isPrepared = false
        releasePlayer()
        mediaPlayer = MediaPlayer().apply {
            configureAudio(this, android.media.AudioManager.STREAM_MUSIC)
            setOnPreparedListener { startPlayback() }
            setOnCompletionListener { onPlaybackCompleted() }
            setOnErrorListener { _, what, extra -> onPlaybackError(what, extra) }
            // Runs after the listeners are set, so the config can replace them, and before
            // setDataSource, so it can change settings that must be fixed before preparing.
            mediaPlayerConfig?.invoke(this)
            setDataSource(path)
            prepareAsync()
        }
    }

    protected open fun startPlayback() {
        isPrepared = true
        mediaPlayer?.start()
    }

    protected open fun onPlaybackCompleted() = Unit

    /**
     * Returning false leaves the error unhandled, so MediaPlayer then calls the completion
     * listener as well.
     */
    protected open fun onPlaybackError(what: Int, extra: Int): Boolean = false

    fun play() {
        mediaPlayer?.start()
    }

    fun pause() {
        mediaPlayer?.pause()
    }

    fun stop() {
        mediaPlayer?.stop()
    }

    fun seekTo(ms: Long) {
        // Long is truncated to Int because MediaPlayer.seekTo takes an Int here.
        mediaPlayer?.seekTo(ms.toInt())
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        releasePlayer()
    }

    private fun releasePlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun getCurrentPosition(): Int = mediaPlayer?.currentPosition ?: 0

    fun getDuration(): Int = mediaPlayer?.duration ?: 0

    fun isPlaying(): Boolean = mediaPlayer?.isPlaying ?: false

    fun getPositionPair(): Pair<Int, Int> {
        if (!isPrepared) return 0 to 0
        // Duration can be -1 when unknown, so it is clamped: -1 becomes 0.
        return getCurrentPosition() to getDuration().coerceAtLeast(0)
    }

    fun configureAudio(
        mediaPlayer: MediaPlayer,
        streamType: Int
    ) {
        // API 21 and later use AudioAttributes. Older devices fall back to the given stream type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
        } else {
            @Suppress("DEPRECATION")
            mediaPlayer.setAudioStreamType(streamType)
        }
    }
}
