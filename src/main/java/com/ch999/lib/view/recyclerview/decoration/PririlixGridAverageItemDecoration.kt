/*
 * Gives every grid item half of each spacing on all four sides. Two neighbours are therefore
 * separated by the full spacing, and the outer edges get half of it. Integer division drops odd
 * pixels: a spacing of 7 gives 3 per side and 6 between items.
 */
package com.ch999.lib.view.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格布局间距
 * 间距均分
 */
internal class PririlixGridAverageItemDecoration(
    private val spanCount: Int,
    @Px private val horizontalSpacing: Int = spanCount,
    @Px private val verticalSpacing: Int = spanCount,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = horizontalSpacing / 2
        outRect.right = outRect.left
        outRect.top = verticalSpacing / 2
        outRect.bottom = outRect.top
    }
}
