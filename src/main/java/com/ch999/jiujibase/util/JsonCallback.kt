package com.ch999.jiujibase.util

import android.content.Context
import com.gardevex.baselib.http.callback.HttpCallback
import okhttp3.Call
import okhttp3.Response

/**
 * The app's usual callback: the response envelope is checked as JsonResponseCallback does
 * (including the login and verify redirects), the payload is parsed into T, and onSucc receives
 * it as Any with the whole response JSON and the server message. It is a ResultCallback<T>, so
 * the requests that take a ResultCallback<T> take it.
 */
abstract class JsonCallback<T>(context: Context?, callback: HttpCallback) : ResultCallback<T>(context, callback) {
    private val envelope = object : JsonResponseCallback<Any>(context) {
        override fun parseNetworkResponse(responseString: String?, response: Response?, id: Int): Any? = null
        override fun onSucc(t: Any, extraData: String?, extraMsg: String?, id: Int) {}
        override fun onError(call: Call, e: Exception, id: Int) {}
    }

    override fun validateReponse(response: String, id: Int): String? {
        val result = envelope.validateReponse(response, id)
        validateData = envelope.validateData
        extraData = envelope.extraData
        extraMsg = envelope.extraMsg
        requestCode = envelope.requestCode
        return result
    }

    /** A cached answer also goes to the form with the server message. */
    override fun onCache(t: Any?, id: Int) {
        onCache(t, extraMsg, id)
    }

    open fun onCache(data: Any?, msg: String?, id: Int) {}
}
