package com.ch999.lib.jiujihttp.callback

/** Passes the value and the error on to separate callbacks, either of which may be missing. */
class SuccessErrorWrapperCallback<T>(
    private var successCallback: BodyCallback<T>? = null,
    private var errorCallback: ErrorCallback? = null
) : ResponseCallback<T> {
    fun setSuccessCallback(callback: BodyCallback<T>) {
        successCallback = callback
    }

    fun setErrorCallback(callback: ErrorCallback) {
        errorCallback = callback
    }

    override fun onSuccess(value: T) {
        successCallback?.onSuccess(value)
    }

    override fun onError(e: Throwable) {
        errorCallback?.onError(e)
    }
}
