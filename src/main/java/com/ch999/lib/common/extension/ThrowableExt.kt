/*
 * Null-safe shortcuts into ErrorReporter: forwardError and notifyError reach only the error
 * callback, while logError and logException reach both callbacks.
 */
package com.ch999.lib.common.extension

/**
 * 错误扩展
 */

@JvmOverloads
fun Throwable?.forwardError(message: String? = null) {
    ErrorReporter.notifyErrorCallback(this, message)
}

@JvmOverloads
fun Throwable?.logError(message: String? = null) {
    ErrorReporter.logErrorWithMessage(this, message)
}

@JvmOverloads
fun Throwable?.notifyError(message: String? = null) {
    forwardError(message)
}

@JvmOverloads
fun Throwable?.logException(message: String? = null) {
    logError(message)
}
