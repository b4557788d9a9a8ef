/*
 * Toaster turns show into showOn, using its own activity property as the target.
 */
package com.ch999.lib.view.toast

import android.app.Activity

interface Toaster : ToastSink {
    val activity: Activity?

    override fun show(sequence: CharSequence?) {
        showOn(activity, sequence)
    }

    fun showOn(activity: Activity?, sequence: CharSequence?)
}
