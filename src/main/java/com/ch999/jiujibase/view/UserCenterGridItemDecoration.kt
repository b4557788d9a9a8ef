package com.ch999.jiujibase.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a 2-column grid whose full-width rows come first and whose half-width items (the
 * product cards) follow: the first itemCount rows get none, each card gets a gap around it.
 */
class UserCenterGridItemDecoration : RecyclerView.ItemDecoration() {
    private var itemCount = 0
    private var dataSize = Int.MAX_VALUE

    /** The number of full-width rows before the cards. */
    fun setItemCount(count: Int) {
        itemCount = count
    }

    /** The number of items the list holds (the order detail tells it on each reload). */
    fun setDataSize(size: Int) {
        dataSize = size
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val lp = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        if (position < itemCount || position >= dataSize || lp.spanSize != 1) return
        val gap = (5 * view.resources.displayMetrics.density).toInt()
        outRect.top = gap * 2
        if (lp.spanIndex == 0) {
            outRect.left = gap * 2
            outRect.right = gap
        } else {
            outRect.left = gap
            outRect.right = gap * 2
        }
    }
}
