/*
 * Lists the selected filter values, each row showing only the value's name. Each convert call
 * binds the row layout again from the holder's itemView.
 */
package com.ch999.product.adapter

import com.ch999.product.R
import com.ch999.product.data.ProducListSearchEntity
import com.ch999.product.databinding.ItemProductSearchListFeaturedChildBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 已选条件
 *
 */
class SelectedParametersAdapter :
    BaseQuickAdapter<ProducListSearchEntity.ScreeningBean.ValueBean, BaseViewHolder>(R.layout.item_product_search_list_featured_child) {
    override fun convert(
        holder: BaseViewHolder,
        item: ProducListSearchEntity.ScreeningBean.ValueBean
    ) {
        val itemBinding = ItemProductSearchListFeaturedChildBinding.bind(holder.itemView)
        itemBinding.apply {
            tvName.text = item.name
        }
    }
}
