/*
 * Functional interface, so a lambda taking the message can serve as a sink.
 */
package com.ch999.lib.view.toast

fun interface ToastSink {
    fun show(sequence: CharSequence?)
}
