package com.ch999.jiujibase.util

import android.content.Context
import com.gardevex.baselib.http.callback.HttpCallback

/**
 * The app's usual callback: the response envelope is checked as JsonResponseCallback does
 * (including the login and verify redirects), the payload is parsed into T, and onSucc receives
 * it as Any with the whole response JSON and the server message.
 */
abstract class JsonCallback<T>(context: Context?, callback: HttpCallback) : JsonResponseCallback<Any>(context) {
    init {
        setHttpCallback(callback)
    }

    /** A cached answer also goes to the form with the server message. */
    override fun onCache(t: Any?, id: Int) {
        onCache(t, extraMsg, id)
    }

    open fun onCache(data: Any?, msg: String?, id: Int) {}
}
