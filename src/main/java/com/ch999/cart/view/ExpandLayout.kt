package com.ch999.cart.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A box that shows its content either folded to a set height or at full height. initExpand sets
 * both heights and the starting state; toggleExpand switches between them.
 */
class ExpandLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var expanded = true
    private var collapsedHeight = 0
    private var fullHeight = 0

    fun initExpand(expand: Boolean, collapsedHeight: Int, fullHeight: Int) {
        this.collapsedHeight = collapsedHeight
        this.fullHeight = fullHeight
        expanded = expand
        applyHeight()
    }

    fun toggleExpand() {
        expanded = !expanded
        applyHeight()
    }

    fun isExpand(): Boolean = expanded

    private fun applyHeight() {
        val params = layoutParams ?: return
        params.height = if (expanded) fullHeight.coerceAtLeast(collapsedHeight) else collapsedHeight
        layoutParams = params
    }
}
