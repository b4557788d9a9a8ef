package com.ch999.jiujibase.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager that sizes every item to the list's width (or height when vertical)
 * divided by itemsPerPage, so that many items fill one screen of the list (3.43 shows three and
 * a part of the fourth).
 */
class LinearLayoutPagerManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    private val itemsPerPage: Float
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams = sized(super.generateDefaultLayoutParams())

    override fun generateLayoutParams(c: Context, attrs: android.util.AttributeSet): RecyclerView.LayoutParams =
        sized(super.generateLayoutParams(c, attrs))

    override fun generateLayoutParams(lp: android.view.ViewGroup.LayoutParams): RecyclerView.LayoutParams =
        sized(super.generateLayoutParams(lp))

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean = super.checkLayoutParams(lp) && lp != null &&
        if (orientation == HORIZONTAL) lp.width == itemSize() else lp.height == itemSize()

    private fun itemSize(): Int {
        val space = if (orientation == HORIZONTAL) width - paddingLeft - paddingRight else height - paddingTop - paddingBottom
        return Math.round(space / itemsPerPage)
    }

    private fun sized(lp: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        if (orientation == HORIZONTAL) lp.width = itemSize() else lp.height = itemSize()
        return lp
    }
}
