package com.ch999.home.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A LinearLayout linked to a sibling layout: whenever this one's height changes, the sibling takes
 * the same height (the top banner and the header behind it stay level).
 */
class MyLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var otherLayout: MyLinearLayout? = null

    fun setOtherLinearLayout(layout: MyLinearLayout?) {
        otherLayout = layout
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val other = otherLayout ?: return
        val params = other.layoutParams ?: return
        if (params.height != h) {
            params.height = h
            other.layoutParams = params
        }
    }
}
