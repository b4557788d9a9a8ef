/*
 * Forwards text to one replaceable sink, dropping it if the context is null, the message is null
 * or empty, or no sink is set.
 */
package com.ch999.lib.common.extension

import android.content.Context

object MessageSink {
    var sink: ((Context, String) -> Unit)? = null

    fun send(context: Context?, message: String?) {
        if (context == null) {
            return
        }
        if (message.isNullOrEmpty()) {
            return
        }
        sink?.invoke(context, message)
    }
}
