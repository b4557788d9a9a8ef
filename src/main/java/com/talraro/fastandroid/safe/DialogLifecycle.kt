package com.talraro.fastandroid.safe

import android.app.Dialog

/** Instance form of SafeDialogs.DialogLifecycle for Java callers: show/dismiss only while the host lives. */
class DialogLifecycle private constructor() {
    fun show(dialog: Dialog?) = SafeDialogs.DialogLifecycle.show(dialog)

    fun dismiss(dialog: Dialog?) = SafeDialogs.DialogLifecycle.dismiss(dialog)

    companion object {
        @JvmField
        val instance = DialogLifecycle()
    }
}
