/*
 * Records microphone audio as AMR-NB in a 3GP container into a single cache file and exposes the
 * recorder's peak amplitude. startRecording builds a fresh recorder on every call, stopping any
 * earlier one first, and stopRecording releases it. Both methods keep the private flag and the
 * recorder field in step. The lifecycle owner's destroy callback stops recording and deletes the
 * file.
 */
package com.ch999.lib.tools.function.noise.helper

import android.content.Context
import android.media.MediaRecorder
import android.os.Build

import androidx.lifecycle.LifecycleOwner

import com.ch999.lib.tools.base.helper.BaseLifecycleHelper
import com.ch999.lib.tools.base.BaseTools

import java.io.File

/**
 * 录音
 */
class MediaRecorderHelper(
    private val context: Context,
    lifecycleOwner: LifecycleOwner,
    private val mediaRecorderConfig: ((MediaRecorder) -> Unit)? = null
) : BaseLifecycleHelper(lifecycleOwner) {

    val isRecording
        get() = _isRecording
    private var _isRecording: Boolean = false
    private var mediaRecorder: MediaRecorder? = null

    val outputFile: File by lazy {
        File(context.externalCacheDir, "tmp.amr")
    }

    /**
     * Reads maxAmplitude, which reports the peak since its previous call. Yields 0 when no
     * recorder exists or the call throws.
     */
    val amplitude: Int
        get() = try {
            mediaRecorder?.maxAmplitude ?: 0
        } catch (e: Throwable) {
            0
        }

    @Suppress("DEPRECATION")
    private fun createRecorder() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        MediaRecorder(context)
    } else {
        MediaRecorder()
    }

    private fun logError(throwable: Throwable) {
        BaseTools.showToast(context, throwable.localizedMessage)
    }

    /**
     * Returns true only when prepare and start both succeed. A prepare failure returns false
     * before the new recorder is stored. A start failure shows the error, clears the flag through
     * stopRecording and returns false.
     */
    fun startRecording(): Boolean {
        if (isRecording) stopRecording()
        val mediaRecorder = createRecorder()
        try {
            mediaRecorder.apply {
                // MediaRecorder needs the source first, then the format, then the file and
                // encoder. The optional config runs after these, just before prepare.
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                setOutputFile(outputFile.absolutePath)
                setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                mediaRecorderConfig?.invoke(this)
                try {
                    prepare()
                } catch (e: Exception) {
                    logError(RuntimeException("prepare failed", e))
                    return false
                }
                start()
                _isRecording = true
            }
        } catch (e: Throwable) {
            logError(RuntimeException("start failed", e))
            stopRecording()
        }
        this.mediaRecorder = mediaRecorder
        return _isRecording
    }

    fun stopRecording() {
        mediaRecorder?.apply {
            if (_isRecording) {
                // stop is called only while recording, and its exceptions are dropped so that
                // reset and release still run.
                try {
                    stop()
                } catch (e: Exception) {
                }
            }
            reset()
            release()
        }
        _isRecording = false
        mediaRecorder = null
    }

    fun deleteOutputFile() {
        outputFile.delete()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        stopRecording()
        deleteOutputFile()
    }

}
