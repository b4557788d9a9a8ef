/*
 * Screen for testing the microphone, reached through its route. All detection UI and logic live in
 * RecorderDetectHelper, which gets the view binding and a callback that asks for RECORD_AUDIO.
 * When the permission is granted, the activity starts detection. When it is denied, a toast tells
 * the user to enable it in the system settings.
 */
package com.ch999.lib.tools.function.recorder.view

import android.Manifest
import android.view.LayoutInflater
import router.Route
import app.statistics.BaseActivityContract
import com.ch999.lib.tools.base.BaseViewBindingActivity
import com.ch999.lib.tools.base.helper.permission.SinglePermissionHelper
import com.ch999.lib.tools.function.databinding.ActivityRecorderDetectBinding
import com.ch999.lib.tools.function.recorder.helper.RecorderDetectHelper

@Route("app/native/tools/function/microphone")
class RecorderDetectActivity : BaseViewBindingActivity<ActivityRecorderDetectBinding>(),
    BaseActivityContract {

    override val screenUrl: String = "app/native/tools/function/microphone"

    private val permissionRequester = SinglePermissionHelper(
        activity = this,
        permission = Manifest.permission.RECORD_AUDIO,
        onPermissionDenied = ::showPermissionDenied,
        onPermissionGranted = ::onPermissionGranted
    )

    /**
     * Lazy, so it is built on first use from initBackButton, once the binding is available.
     */
    private val helper: RecorderDetectHelper by lazy {
        RecorderDetectHelper(this, binding) {
            requestRecordPermission()
        }
    }

    override fun initBackButton(){
        super.initBackButton()
        helper.initialize()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityRecorderDetectBinding {
        return ActivityRecorderDetectBinding.inflate(inflater)
    }

    private fun requestRecordPermission() {
        permissionRequester.requestPermission()
    }

    private fun showPermissionDenied() {
        showToast("请前往设置-系统权限管理中打开录音权限")
    }

    private fun onPermissionGranted() {
        helper.startDetection()
    }

    override fun onBackPressed() {
        // The helper gets the first chance at the back press. Returning true consumes it, so the
        // activity does not finish.
        if (!helper.handleBackPressed()) {
            super.onBackPressed()
        }
    }
}
