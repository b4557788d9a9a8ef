package com.ch999.home.view.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider between the cells of a grid: on the right of every cell but the last in its
 * row, and below every cell but those of the last row.
 */
class RecyclerViewGridDecoration(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    private fun spanCount(parent: RecyclerView): Int =
        (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spans = spanCount(parent)
        val count = parent.adapter?.itemCount ?: 0
        val lastInRow = (position + 1) % spans == 0
        val lastRow = position >= count - (if (count % spans == 0) spans else count % spans)
        outRect.set(0, 0, if (lastInRow) 0 else d.intrinsicWidth, if (lastRow) 0 else d.intrinsicHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val right = child.right + params.rightMargin
            d.setBounds(right, child.top, right + d.intrinsicWidth, child.bottom)
            d.draw(c)
            val bottom = child.bottom + params.bottomMargin
            d.setBounds(child.left, bottom, child.right + d.intrinsicWidth, bottom + d.intrinsicHeight)
            d.draw(c)
        }
    }
}
