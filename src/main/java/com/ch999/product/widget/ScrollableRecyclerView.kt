/*
 * A RecyclerView exposed as a ScrollableViewHelper.ScrollableContainer that reports itself as the
 * scrollable view. Its display flag starts true and changes only through setDisplay, and
 * isDisplayEnabled returns that value unchanged.
 */
package com.ch999.product.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ScrollableRecyclerView : RecyclerView, ScrollableViewHelper.ScrollableContainer {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var display = true

    override fun isDisplayEnabled(): Boolean {
        return display
    }

    override val scrollableView: View
        get() = this

    fun setDisplay(display: Boolean) {
        this.display = display
    }
}
