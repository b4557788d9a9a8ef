package com.gardevex.baselib.http.callback

import okhttp3.Call
import okhttp3.Request
import okhttp3.Response

/**
 * Receives one response. validateReponse checks the raw body and leaves the payload in
 * validateData (returning an empty text or ParsingCallback.ERROR_MSG_VALIDATE_ON_SUCCESS to
 * accept it), parseNetworkResponse turns that into T, then onSucc gets T with extraData (the
 * whole response JSON) and extraMsg (the server's message). Failures go to onError.
 */
abstract class ResponseCallback<T>() {
    private var httpCallback: HttpCallback? = null

    constructor(callback: HttpCallback) : this() {
        httpCallback = callback
    }

    var validateData: String = ""
        @JvmName("putValidateData") set
    var extraData: String? = null
        @JvmName("putExtraData") set
    var extraMsg: String? = null
        @JvmName("putExtraMsg") set
    var requestCode: Int = 0
        @JvmName("putRequestCode") set

    fun setValidateData(validateData: String?) {
        this.validateData = validateData ?: ""
    }

    fun setExtraData(extraData: String?) {
        this.extraData = extraData
    }

    fun setExtraMsg(extraMsg: String?) {
        this.extraMsg = extraMsg
    }

    fun setRequestCode(requestCode: Int) {
        this.requestCode = requestCode
    }

    fun setHttpCallback(callback: HttpCallback?) {
        httpCallback = callback
    }

    /** Accepts any body as the payload. */
    open fun validateReponse(response: String, id: Int): String? {
        validateData = response
        return ParsingCallback.ERROR_MSG_VALIDATE_ON_SUCCESS
    }

    abstract fun parseNetworkResponse(responseString: String?, response: Response?, id: Int): T?

    abstract fun onSucc(t: T, extraData: String?, extraMsg: String?, id: Int)

    abstract fun onError(call: Call, e: Exception, id: Int)

    open fun onCache(t: T?, id: Int) {}

    open fun onBefore(request: Request, id: Int) {
        httpCallback?.onBefore(request, id)
    }

    open fun onAfter(id: Int) {
        httpCallback?.onAfter(id)
    }
}
