/*
 * Gives each item in a two-column product grid its spacing: 8dp above every item, 8dp on the
 * column's outer edge and 3.5dp on the inner edge, so that neighbouring columns sit 7dp apart.
 */
package com.ch999.product.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.ch999.product.R

/**
 *商品搜索间距修饰类
 */
class ProductSearchItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Views not laid out by a GridLayoutManager, or lacking rl_product, return before any
        // offset is set here.
        val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val spanIndex = layoutParams.spanIndex
        val productView = view.findViewById<View>(R.id.rl_product) ?: return
        val overlapping = SizeUtils.dp2px(3.5f)
        val insetLeft = SizeUtils.dp2px(8f)
        outRect.top = SizeUtils.dp2px(8f)
        // two-column grid: the outer side of each column gets the wider inset
        val column = spanIndex % 2
        // For example, spanIndex 3 gives column 1, so the left offset is 3.5dp and the right
        // offset is 8dp.
        outRect.left = if (column == 0) insetLeft else overlapping
        outRect.right = if (column == 1) insetLeft else overlapping
    }

}
