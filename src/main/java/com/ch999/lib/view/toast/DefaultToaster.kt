/*
 * Shows a centered toast whose view is a custom text view: white 14sp text, at most two lines, on
 * a toast background drawable. The context comes from the given activity, else the current
 * activity from the context provider, else the application. A null message shows nothing.
 */
package com.ch999.lib.view.toast

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

import com.ch999.lib.common.provider.PririlixContextProvider
import com.ch999.lib.view.textview.applyTextStyle

open class DefaultToaster : Toaster {
    override val activity: Activity?
        get() {
            return PririlixContextProvider.currentActivity
        }

    override fun showOn(activity: Activity?, sequence: CharSequence?) {
        sequence?:return
        val context = activity?: this.activity?: PririlixContextProvider.application
        Toast(context).also {
            TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTextColor(Color.WHITE)
                applyTextStyle()
                maxLines = 2
                gravity = Gravity.CENTER
                setBackgroundResource(R.drawable.bg_pririlix_toast)
                text = sequence
            }.also { textView -> it.view = textView }
            it.setGravity(Gravity.CENTER, 0, 0)
            it.show()
        }
    }
}
