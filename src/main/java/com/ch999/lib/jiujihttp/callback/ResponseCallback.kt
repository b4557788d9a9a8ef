package com.ch999.lib.jiujihttp.callback

/** The request's life: onStart, then onSuccess or onError, then onComplete. */
interface ResponseCallback<T> {
    fun onStart() {}

    fun onSuccess(value: T)

    fun onError(e: Throwable)

    fun onComplete() {}
}

abstract class ResponseCallbackAdapter<T> : ResponseCallback<T>
