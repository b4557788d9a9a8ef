/*
 * Adds spacing between grid cells. Half of horizontalSpacing goes on each inner column edge, none
 * on the outer edges, and verticalSpacing goes above every row except the first.
 */
package com.ch999.jiujibase.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpaceItemDecoration(private val verticalSpacing: Int, private val horizontalSpacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The cast throws ClassCastException unless the layout manager is a GridLayoutManager. The
        // column is taken as position modulo span count, which treats every item as one span wide.
        val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
        val position = parent.getChildLayoutPosition(view)
        // With spanCount 3, position 4 lands in column 1, gets half spacing on both sides, and
        // gets top spacing because 4 is at least 3.
        val column = position % spanCount
        if (column == 0) {
            outRect.left = 0
            outRect.right = horizontalSpacing / 2
        } else if (column == spanCount - 1) {
            outRect.left = horizontalSpacing / 2
            outRect.right = 0
        } else {
            outRect.left = horizontalSpacing / 2
            outRect.right = horizontalSpacing / 2
        }
        if (position >= spanCount) {
            outRect.top = verticalSpacing
        }

    }
}
