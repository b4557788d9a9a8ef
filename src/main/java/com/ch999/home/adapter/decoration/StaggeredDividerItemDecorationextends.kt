/*
 * Spaces and colors the gaps of a two-column staggered grid backed by a BaseMultiItemQuickAdapter
 * of HomeStyleBean. getItemOffsets gives items flagged isDecoration a top gap and side gaps that
 * are wider on the outer edge than toward the middle, chosen by span index parity. onDraw paints,
 * for items with style 999 and a background color, a frame of strips around the child in that
 * color. Both methods map a child view to its bean through findBean.
 */
package com.ch999.home.adapter.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.home.R
import com.ch999.home.model.bean.HomeStyleBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class StaggeredDividerItemDecorationextends : RecyclerView.ItemDecoration() {
    /**
     * Inner gap is 5dp and outer and top gaps are 10dp.
     */
    private var smallSpacing = SizeUtils.dp2px(5f)
    private var largeSpacing = SizeUtils.dp2px(10f)
    private var gap = 0
    /**
     * One Paint is shared across all children; onDraw overwrites its color for each child before
     * drawing.
     */
    private var paint = Paint().apply {
        isAntiAlias = true
        color = ColorUtils.getColor(R.color.color_f7f8)
    }

    /**
     * Returns null when the adapter is of another type or the position is out of range. For
     * example, NO_POSITION (-1) for a view being removed gives null through getOrNull.
     */
    private fun findBean(view: View, parent: RecyclerView): HomeStyleBean? {
        val position = parent.getChildAdapterPosition(view)
        return parent.adapter?.let {
            if (it is BaseMultiItemQuickAdapter<*, *>)
                it.data.getOrNull(position) as HomeStyleBean?
            else null
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Views without staggered-grid params keep the offsets RecyclerView passed in.
        val p =
            view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        val position = p.spanIndex
        val bean = findBean(view, parent)
        if (bean?.isDecoration == true) {
            // An even span index is the left column, so it gets 10dp left and 5dp right, and an
            // odd index is mirrored. Two neighbors therefore leave 5+5=10dp between them, equal to
            // the outer edges.
            if (position % 2 == 0) {
                outRect.left = largeSpacing
                outRect.right = smallSpacing
            } else {
                outRect.right = largeSpacing
                outRect.left = smallSpacing
            }
            outRect.top = largeSpacing
        }

    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val count = parent.childCount
        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            val bean = findBean(child, parent)
            if (bean?.style == 999 && !TextUtils.isEmpty(bean.backgroundColor)) {
                paint.color = ColorUtils.string2Int(bean.backgroundColor)
                // Falls back to span 0, treated as the left column, when the params are not
                // staggered.
                val position = child.layoutParams.let { p ->
                    (p as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex ?: 0
                }
                // Strips above and below the child are each 5dp tall and as wide as the child.
                c.drawRect(
                    child.left.toFloat(),
                    (child.top - smallSpacing).toFloat(),
                    child.right.toFloat(),
                    child.top.toFloat(),
                    paint
                )
                c.drawRect(
                    child.left.toFloat(),
                    child.bottom.toFloat(),
                    child.right.toFloat(),
                    (child.bottom + smallSpacing).toFloat(),
                    paint
                )
                // The left strip is 10dp wide for an even span and 5dp for an odd one, and runs
                // 5dp past the top and bottom to close the frame's corners.
                c.drawRect(
                    (child.left - if (position % 2 == 0) largeSpacing else smallSpacing).toFloat(),
                    (child.top - smallSpacing).toFloat(),
                    child.left.toFloat(),
                    (child.bottom + smallSpacing).toFloat(),
                    paint
                )
                // The right strip mirrors the left, 5dp for an even span and 10dp for an odd one,
                // matching the horizontal offsets from getItemOffsets.
                c.drawRect(
                    child.right.toFloat(),
                    (child.top - smallSpacing).toFloat(),
                    (child.right + if (position % 2 == 0) smallSpacing else largeSpacing).toFloat(),
                    (child.bottom + smallSpacing).toFloat(),
                    paint
                )
            }
        }

    }


}
