/*
 * Shows and hides the soft keyboard for a view or an activity's focused view. Every method is
 * null-tolerant: a null view, context or manager makes the call a no-op. hideFromActivity does
 * nothing when no view holds focus.
 */
package com.ch999.lib.tools.function.common.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils2 {

    fun getInputMethodManager(context: Context?): InputMethodManager? =
        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    fun hideFromActivity(activity: Activity?) {
        hide(activity?.currentFocus)
    }

    fun hide(view: View?) {
        view ?: return
        getInputMethodManager(view.context)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun show(view: View?) {
        view ?: return
        // The keyboard is requested only when the view accepts focus, since showSoftInput targets
        // the focused view.
        if (view.requestFocus()) {
            getInputMethodManager(view.context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

}
