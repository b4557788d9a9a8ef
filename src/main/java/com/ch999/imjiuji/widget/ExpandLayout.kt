package com.ch999.imjiuji.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A panel that is either expanded to its content or collapsed to a fixed height (0 hides it).
 */
class ExpandLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var expanded = true
    private var collapsedHeight = 0

    fun initExpand(expand: Boolean, collapsedHeight: Int) {
        this.collapsedHeight = collapsedHeight
        expanded = expand
        applyHeight()
    }

    fun isExpanded(): Boolean = expanded

    fun expand() {
        expanded = true
        applyHeight()
    }

    fun collapse() {
        expanded = false
        applyHeight()
    }

    private fun applyHeight() {
        val params = layoutParams ?: return
        params.height = if (expanded) ViewGroup.LayoutParams.WRAP_CONTENT else collapsedHeight
        layoutParams = params
        visibility = if (expanded || collapsedHeight > 0) VISIBLE else GONE
    }
}
