/*
 * Wraps a throwable and an optional message in a ReportedException and passes it to whichever of
 * two optional callbacks is set; logErrorWithMessage feeds the error callback first, then the
 * report callback.
 */
package com.ch999.lib.common.extension

/**
 * 错误回调提供方,注意回调没有抛出异常,因此内部需要自行try catch
 */
object ErrorReporter {
    var errorCallback: ((Throwable) -> Unit)? = null
    var reportCallback: ((Throwable) -> Unit)? = null

    private fun buildException(error: Throwable?, message: String?): ReportedException {
        // Uses the explicit message first, then the error's own message, then empty; a null error
        // still yields a wrapper, just without a cause.
        val resolvedMessage = message ?: error?.message ?: ""
        return ReportedException(resolvedMessage, error)
    }

    @JvmOverloads
    fun notifyErrorCallback(error: Throwable?, message: String? = null) {
        // runCatching swallows anything the callback throws, so it never reaches the caller.
        runCatching {
            errorCallback?.invoke(buildException(error, message))
        }
    }

    @JvmOverloads
    fun logErrorWithMessage(error: Throwable?, message: String? = null) {
        notifyErrorCallback(error, message)
        notifyReportCallback(error, message)
    }

    @JvmOverloads
    fun notifyReportCallback(error: Throwable?, message: String? = null) {
        runCatching {
            reportCallback?.invoke(buildException(error, message))
        }
    }
}
