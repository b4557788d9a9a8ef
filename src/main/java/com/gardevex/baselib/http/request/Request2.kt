package com.gardevex.baselib.http.request

import com.gardevex.baselib.http.callback.ResponseCallback

/** A built request, ready to run. */
interface Request2 {
    fun readTimeOut(millis: Long): Request2
    fun writeTimeOut(millis: Long): Request2
    fun connTimeOut(millis: Long): Request2
    fun <T> execute(callback: ResponseCallback<T>?)
}
