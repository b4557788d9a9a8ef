package com.ch999.lib.tools.function.noise.view

import android.Manifest
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.statistics.BaseActivityContract
import com.ch999.lib.tools.base.BaseViewBindingActivity
import com.ch999.lib.tools.base.helper.permission.SinglePermissionHelper
import com.ch999.lib.tools.function.R
import com.ch999.lib.tools.function.databinding.ActivityNoiseDetectBinding
import com.ch999.lib.tools.function.noise.helper.MediaRecorderHelper
import com.ch999.lib.tools.function.noise.view.adapter.NoiseDetectDescAdapter
import kotlin.math.log10
import kotlin.math.roundToInt
import router.Route

/**
 * 噪音检测: the microphone's level in dB, sampled while measuring, beside the legend of bands.
 */
@Route("app/native/tools/function/noise")
class NoiseDetectActivity : BaseViewBindingActivity<ActivityNoiseDetectBinding>(),
    BaseActivityContract {

    override val screenUrl: String = "app/native/tools/function/noise"

    private val handler = Handler(Looper.getMainLooper())

    private val recorder by lazy { MediaRecorderHelper(this, this) }

    private val permissionRequester = SinglePermissionHelper(
        activity = this,
        permission = Manifest.permission.RECORD_AUDIO,
        onPermissionDenied = { showToast("请前往设置-系统权限管理中打开录音权限") },
        onPermissionGranted = { startMeasuring() }
    )

    private val sampler = object : Runnable {
        override fun run() {
            showDecibel(decibelOf(recorder.amplitude))
            handler.postDelayed(this, SAMPLE_INTERVAL)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityNoiseDetectBinding =
        ActivityNoiseDetectBinding.inflate(inflater)

    override fun onContentReady() {
        super.onContentReady()
        activityTitle = "噪音检测"
        recorder.initialize()
        binding.rvLevels.layoutManager = LinearLayoutManager(this)
        binding.rvLevels.adapter = NoiseDetectDescAdapter()
        showDecibel(0)
        binding.tvAction.setOnClickListener {
            if (recorder.isRecording) stopMeasuring() else permissionRequester.requestPermission()
        }
    }

    private fun startMeasuring() {
        if (!recorder.startRecording()) return
        binding.tvAction.setText(R.string.tools_noise_stop)
        handler.post(sampler)
    }

    private fun stopMeasuring() {
        handler.removeCallbacks(sampler)
        recorder.stopRecording()
        binding.tvAction.setText(R.string.tools_noise_start)
    }

    private fun showDecibel(decibel: Int) {
        binding.tvDecibel.text = getString(R.string.tools_noise_decibel_format, decibel)
    }

    override fun onPause() {
        super.onPause()
        if (recorder.isRecording) stopMeasuring()
    }

    companion object {
        private const val SAMPLE_INTERVAL = 200L

        /** The recorder's peak amplitude (0..32767) as dB: 20·log10(amplitude), 0 for silence. */
        fun decibelOf(amplitude: Int): Int =
            if (amplitude <= 1) 0 else (20 * log10(amplitude.toDouble())).roundToInt()
    }
}
