/*
 * Wraps another RecyclerView adapter and places fixed header views before its items and footer
 * views after them. Each header or footer gets its own view type key, 100000 plus its index for
 * headers and 200000 plus its index for footers. Positions are split into three ranges, and middle
 * positions are shifted by headerCount before they are passed to the inner adapter. On a
 * GridLayoutManager, headers and footers span the full width.
 */
package com.ch999.cart.adapter

import android.view.View
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HeaderAndFooterWrapper(
    val innerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val headerTypeOffset: Int = 100000 // header的偏移量 为了防止和 innerAdapter的type重复
    val footerTypeOffset: Int = 200000 // footer的偏移量 为了防止和 innerAdapter的type重复
    /**
     * Keys are put in ascending order, so keyAt(i) returns the i-th added view. Every header and
     * footer is one shared View instance, so none of them can appear twice.
     */
    private val headerViews: SparseArrayCompat<View> = SparseArrayCompat() // 头部View容器
    private val footerViews: SparseArrayCompat<View> = SparseArrayCompat()  //  尾部View容器

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * 头部的数量
     */
    val headerCount: Int
        get() = headerViews.size()

    /**
     * 尾部的数量
     */
    val footerCount: Int
        get() = footerViews.size()

    /**
     * 实际内容的数量
     */
    private val innerItemCount: Int
        get() = innerAdapter.itemCount

    /**
     * 添加头部的view
     * @param view View
     */
    fun addHeaderView(view: View) {
        // The first header gets key 100000 and the second gets 100001. These keys double as view
        // types in getItemViewType.
        val key = headerTypeOffset + headerViews.size()
        headerViews.put(key, view)
    }

    /**
     * 添加尾部的view
     * @param view View
     */
    fun addFooterView(view: View) {
        val key = footerTypeOffset + footerViews.size()
        footerViews.put(key, view)
    }

    override fun getItemCount(): Int {
        // For example, 2 headers, 5 inner items and 1 footer give a count of 8.
        return headerCount + footerCount + innerItemCount
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeaderPosition(position)) {
            headerViews.keyAt(position)
        } else if (isFooterPosition(position)) {
            // Continuing the example, position 7 maps to footer index 7 - 2 - 5 = 0, which is type
            // 200000. Position 3 is an inner item and becomes inner position 1.
            footerViews.keyAt(position - headerCount - innerItemCount)
        } else innerAdapter.getItemViewType(
            position - headerCount
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Header and footer types are looked up first. Any other type is treated as the inner
        // adapter's own type.
        val headerView = headerViews[viewType]
        if (headerView != null) return MyViewHolder(headerView)
        val footerView = footerViews[viewType]
        return if (footerView != null) MyViewHolder(footerView) else innerAdapter.onCreateViewHolder(
            parent,
            viewType
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and footer views are added ready-made, so there is nothing to bind for them.
        if (isHeaderPosition(position)) return
        if (isFooterPosition(position)) return
        innerAdapter.onBindViewHolder(
            holder,
            position - headerCount
        )
    }

    /**
     * 根据索引判断是否是header
     * @param position Int
     * @return Boolean
     */
    private fun isHeaderPosition(position: Int): Boolean {
        return position < headerCount
    }

    /**
     * 根据索引判断是否是footer
     * @param position Int
     * @return Boolean
     */
    private fun isFooterPosition(position: Int): Boolean {
        return position >= headerCount + innerItemCount
    }

    interface SpanSizeProvider {
        fun getSpanSize(position: Int): Int
    }

    interface PositionListener {
        fun onPosition(position: Int)
    }

    inner class WrapperSpanSizeLookup(
        val spanSizeProvider: SpanSizeProvider?,
        val gridLayoutManager: GridLayoutManager
    ) : GridLayoutManager.SpanSizeLookup() {

        /**
         * Inner positions are shifted before the provider is asked. If the inner adapter does not
         * implement SpanSizeProvider, inner items also take a full row.
         */
        override fun getSpanSize(position: Int): Int {
            if (isHeaderPosition(position)) return gridLayoutManager.spanCount
            if (isFooterPosition(position)) return gridLayoutManager.spanCount
            return  spanSizeProvider?.getSpanSize(position - headerCount) ?: gridLayoutManager.spanCount
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The layout manager is read when the adapter is attached, so a GridLayoutManager must
        // already be set on the RecyclerView. Any other layout manager is left unchanged.
        val layoutManager = (recyclerView.layoutManager as? GridLayoutManager).apply {
            this ?: return@apply
            spanSizeLookup = WrapperSpanSizeLookup(innerAdapter as? SpanSizeProvider, this)
        }
    }
}
