package com.ch999.user.biometric

/**
 * Outcome of a biometric check: onSuccess gets this device's biometric token; onError gets the
 * system's error code (7 = locked out after too many tries, 13 = cancelled by the user).
 */
interface BiometricCallback {
    fun onFailed()

    fun onChange()

    fun onSuccess(s: String?)

    fun onError(code: Int, errorMsg: String)
}
