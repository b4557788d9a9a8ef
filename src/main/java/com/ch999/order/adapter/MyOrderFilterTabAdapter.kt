/*
 * Drives a row or grid of order filter tabs and highlights one by its tab value. selectTabAt turns
 * a position into that value and redraws every item. The layout manager of the RecyclerView that
 * the adapter is attached to decides each item's width and margin.
 */
package com.ch999.order.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.commonUI.DensityUtils
import com.ch999.order.R
import com.ch999.order.model.bean.NewMyOrderData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyOrderFilterTabAdapter : BaseQuickAdapter<NewMyOrderData.TabsBean, BaseViewHolder>(R.layout.item_order_filter_tab, ArrayList()) {

    /**
     * Holds the selected tab's tabVal, not its position. It starts at 0 and can be changed only
     * through selectTabAt.
     */
    var selectedTab = 0
        private set

    private var attachedRecyclerView: RecyclerView? = null

    override fun convert(helper: BaseViewHolder, item: NewMyOrderData.TabsBean) {
        val layoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams
        val position = helper.adapterPosition
        // In a grid each tab fills its cell with no margin. In a list tabs wrap their text, and
        // only the last gets a 10dp right margin.
        val isgrid = attachedRecyclerView?.layoutManager is GridLayoutManager
        if (isgrid) {
            layoutParams.rightMargin = 0
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }else{
            layoutParams.rightMargin = if (position == itemCount - 1) DensityUtils.dp2px(context, 10.0f) else 0
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val titleView = helper.getView<TextView>(R.id.tv_order_filter_tab)
        titleView.text = item.tabText
        // The selected state compares tab values, so it stays correct when tabs are reordered.
        titleView.isSelected = selectedTab == item.tabVal
    }

    /**
     * For tabs with values 0, 3 and 5, position 2 stores 5. Every row is redrawn, since the row
     * selected before is not tracked.
     */
    fun selectTabAt(position: Int) {
        this.selectedTab = data[position].tabVal
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.attachedRecyclerView = recyclerView
    }
}
