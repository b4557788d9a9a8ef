package com.ch999.lib.common.extension

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.DialogInterface

private fun Dialog.ownerActivity(): Activity? {
    var context = context
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Shows the dialog unless its activity is finishing or gone (showing then throws BadTokenException).
 */
fun Dialog.showSafely() {
    val activity = ownerActivity()
    if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
    if (isShowing) return
    runCatching { show() }
}

/**
 * Dismisses the dialog if it is showing; a window already detached is ignored.
 */
fun Dialog.dismissSafely() {
    if (!isShowing) return
    runCatching { dismiss() }
}

object DialogUtils {
    fun dismissDialog(dialog: DialogInterface?) {
        if (dialog is Dialog) {
            dialog.dismissSafely()
        } else {
            runCatching { dialog?.dismiss() }
        }
    }
}
