package com.ch999.lib.jiujihttp.callback

/** Receives the converted value. */
fun interface BodyCallback<T> {
    fun onSuccess(value: T)
}

/** Receives the request's error. */
fun interface ErrorCallback {
    fun onError(e: Throwable)
}

/** Told when a request has ended, whatever its outcome. */
fun interface CompleteCallback {
    fun onComplete(e: Throwable?)
}
