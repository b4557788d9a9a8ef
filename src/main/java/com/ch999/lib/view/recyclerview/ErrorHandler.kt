/*
 * Turns an error, or a message wrapped in a RuntimeException, into stack-trace text for the
 * optional callback, and does nothing while callback is null.
 */
package com.ch999.lib.view.recyclerview

internal object ErrorHandler {
    /**
     * 接收异常的堆栈文本
     */
    var callback: ((String?) -> Unit)? = null

    fun reportMessage(message: String?) {
        reportError(RuntimeException(message))
    }

    fun reportError(error: Throwable?) {
        callback?.invoke(error?.stackTraceToString())
    }
}
