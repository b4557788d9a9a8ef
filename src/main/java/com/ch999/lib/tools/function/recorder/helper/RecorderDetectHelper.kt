package com.ch999.lib.tools.function.recorder.helper

import androidx.appcompat.app.AppCompatActivity
import com.ch999.lib.tools.function.R
import com.ch999.lib.tools.function.databinding.ActivityRecorderDetectBinding
import com.ch999.lib.tools.function.noise.helper.MediaRecorderHelper

/**
 * The microphone test: record from the microphone, then play the recording back; hearing it means
 * the microphone works. The action button walks through idle -> recording -> playing.
 */
class RecorderDetectHelper(
    private val activity: AppCompatActivity,
    private val binding: ActivityRecorderDetectBinding,
    private val requestPermission: () -> Unit
) {
    private enum class State { IDLE, RECORDING, PLAYING }

    private var state = State.IDLE

    private val recorder by lazy { MediaRecorderHelper(activity, activity) }

    private val player by lazy {
        object : MediaPlayerHelper(activity) {
            override fun onPlaybackCompleted() {
                showIdle(R.string.tools_recorder_done)
            }

            override fun onPlaybackError(what: Int, extra: Int): Boolean {
                showIdle(R.string.tools_recorder_play_failed)
                return true
            }
        }
    }

    fun initialize() {
        recorder.initialize()
        player.initialize()
        binding.tvAction.setOnClickListener {
            when (state) {
                State.IDLE -> requestPermission()
                State.RECORDING -> playBack()
                State.PLAYING -> {
                    player.stop()
                    showIdle(R.string.tools_recorder_idle)
                }
            }
        }
    }

    /** Starts recording; called once the record permission is granted. */
    fun startDetection() {
        if (!recorder.startRecording()) {
            showIdle(R.string.tools_recorder_start_failed)
            return
        }
        state = State.RECORDING
        binding.tvStatus.setText(R.string.tools_recorder_recording)
        binding.tvAction.setText(R.string.tools_recorder_stop)
    }

    private fun playBack() {
        recorder.stopRecording()
        state = State.PLAYING
        binding.tvStatus.setText(R.string.tools_recorder_playing)
        binding.tvAction.setText(R.string.tools_recorder_stop_play)
        try {
            player.prepare(recorder.outputFile.absolutePath)
        } catch (e: Exception) {
            showIdle(R.string.tools_recorder_play_failed)
        }
    }

    private fun showIdle(statusRes: Int) {
        state = State.IDLE
        binding.tvStatus.setText(statusRes)
        binding.tvAction.setText(R.string.tools_recorder_start)
    }

    /** A running test is stopped by back (returns true); otherwise back closes the screen. */
    fun handleBackPressed(): Boolean {
        return when (state) {
            State.IDLE -> false
            State.RECORDING -> {
                recorder.stopRecording()
                showIdle(R.string.tools_recorder_idle)
                true
            }
            State.PLAYING -> {
                player.stop()
                showIdle(R.string.tools_recorder_idle)
                true
            }
        }
    }
}
