/*
 * Global entry point; replacing toaster redirects every ToastHelper.show call.
 */
package com.ch999.lib.view.toast

import kotlin.jvm.JvmStatic

object ToastHelper {
    var toaster: ToastSink = DefaultToaster()
    @JvmStatic
    fun show(sequence: CharSequence?) {
        toaster.show(sequence)
    }
}
