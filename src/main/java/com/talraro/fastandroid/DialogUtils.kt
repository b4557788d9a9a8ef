/*
 * Nullable Dialog extensions that hand showing and dismissing to SafeDialogs.DialogLifecycle.
 */
package com.talraro.fastandroid

import android.app.Dialog
import com.talraro.fastandroid.safe.SafeDialogs

fun Dialog?.safeShow() {
    SafeDialogs.DialogLifecycle.show(this)
}

fun Dialog?.safeDismiss() {
    SafeDialogs.DialogLifecycle.dismiss(this)
}
