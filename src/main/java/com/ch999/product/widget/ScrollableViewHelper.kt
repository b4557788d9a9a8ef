package com.ch999.product.widget

import android.view.View

/** Finds the view that scrolls inside a page of the product detail. */
object ScrollableViewHelper {

    /** A page part that can scroll: it names its scrolling view and whether it is shown. */
    interface ScrollableContainer {
        fun isDisplayEnabled(): Boolean
        val scrollableView: View
    }

    /** True while [view] (a shown container's scrolling view) has not reached its top. */
    @JvmStatic
    fun canScrollUp(view: View?): Boolean {
        val container = view as? ScrollableContainer ?: return view?.canScrollVertically(-1) == true
        return container.isDisplayEnabled() && container.scrollableView.canScrollVertically(-1)
    }
}
