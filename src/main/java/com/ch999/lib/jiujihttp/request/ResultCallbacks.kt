/*
 * Both extensions return the receiver so calls can chain. onSuccess casts getOrNull to T, and
 * onFailure runs only when an exception is present.
 */
package com.ch999.lib.jiujihttp.request

/**
 * 判断Result是否成功，成功则执行action
 */
inline fun <T> Result<T>.onSuccess(action: (value: T) -> Unit): Result<T> {
    if(this.isSuccess) action(this.getOrNull() as T)
    return this
}


/**
 * 判断Result是否失败，失败则执行action
 */
inline fun <T> Result<T>.onFailure(errorCallback: ((exception: Throwable) -> Unit)): Result<T> {
    exceptionOrNull()?.let {
        errorCallback.invoke(it)
    }
    return this
}
