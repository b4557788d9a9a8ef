/*
 * Lets a LinearLayout decide for each touch stream whether its children get touches.
 * ActionHelper.isChildTouchAllowed() is asked on every intercept check, and while it returns false
 * the layout claims the gesture itself.
 */
package com.ch999.product.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import com.ch999.product.helper.ActionHelper

class CustomLinearLayout : LinearLayout {

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    // Touches are intercepted unless the helper lets them through to the children
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return !ActionHelper.isChildTouchAllowed()
    }
}
