package com.ch999.product.helper

import android.view.View
import com.ch999.jiujibase.util.AgreementManager
import com.ch999.product.R

/**
 * Switches of the product detail.
 */
class ActionHelper {

    private var toolbar1: View? = null
    private var toolbar2: View? = null

    /** The detail screen's two toolbars (over the picture and solid), kept for [handleClick]. */
    fun bindToolbars(toolbar1: View, toolbar2: View) {
        this.toolbar1 = toolbar1
        this.toolbar2 = toolbar2
    }

    /** The screen's own back button does what the back button of the shown toolbar does. */
    fun handleClick() {
        val back = toolbar1?.findViewById<View>(R.id.back)?.takeIf { it.visibility == View.VISIBLE }
            ?: toolbar2?.findViewById(R.id.back)
        back?.performClick()
    }

    companion object {
        /** Whether the detail's layouts pass touches to their children (off while a popup is open). */
        @Volatile
        private var childTouchAllowed = true

        @JvmStatic
        fun isChildTouchAllowed(): Boolean = childTouchAllowed

        @JvmStatic
        fun setChildTouchAllowed(allowed: Boolean) {
            childTouchAllowed = allowed
        }
    }

    /** Whether personal features (recommendations) may run: only once the privacy policy is agreed. */
    object FlagChecker {
        @JvmStatic
        fun isEnabled(): Boolean = AgreementManager.isAgreed

        private var lastClick = 0L

        /** False for a second tap within 500 ms of the last accepted one. */
        @JvmStatic
        fun canClick(): Boolean {
            val now = android.os.SystemClock.elapsedRealtime()
            if (now - lastClick < 500) return false
            lastClick = now
            return true
        }
    }
}
