package com.ch999.user.biometric

import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import java.util.UUID

/**
 * Biometric (fingerprint/face) check through the system prompt. A passed check hands over this
 * device's biometric token, made once and kept, which the server stores for biometric login.
 */
object BiometricHelper {
    private const val TOKEN_KEY = "biometric_token"

    /** The device has a fingerprint or face sensor and the system prompt (Android 9+). */
    @JvmStatic
    fun isSupport(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        val pm = Utils.getApp().packageManager
        return pm.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) || pm.hasSystemFeature(PackageManager.FEATURE_FACE)
    }

    /** login: the check signs in (true) or turns biometric login on (false); only the title differs. */
    @JvmStatic
    fun authenticate(login: Boolean, activity: FragmentActivity, callback: BiometricCallback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            callback.onError(BiometricPrompt.BIOMETRIC_ERROR_HW_NOT_PRESENT, "")
            return
        }
        val prompt = BiometricPrompt.Builder(activity)
            .setTitle(if (login) "生物识别登录" else "开启生物识别")
            .setNegativeButton("取消", activity.mainExecutor) { _, _ ->
                callback.onError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "")
            }
            .build()
        prompt.authenticate(CancellationSignal(), activity.mainExecutor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                callback.onSuccess(token())
            }

            override fun onAuthenticationFailed() {
                callback.onFailed()
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                callback.onError(errorCode, errString.toString())
            }
        })
    }

    private fun token(): String {
        val sp = SPUtils.getInstance()
        var token = sp.getString(TOKEN_KEY, "")
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString()
            sp.put(TOKEN_KEY, token)
        }
        return token
    }
}
