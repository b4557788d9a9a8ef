/*
 * Shows filter values in the level-description child layout, one row per value with its name and
 * levelDesc. Each convert call binds the layout again from the holder's itemView before setting
 * both texts.
 */
package com.ch999.product.adapter

import com.ch999.product.R
import com.ch999.product.data.ProducListSearchEntity
import com.ch999.product.databinding.ItemProductSearchListLeveldescChildBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class colorDisplayAdapter :
    BaseQuickAdapter<ProducListSearchEntity.ScreeningBean.ValueBean, BaseViewHolder>(R.layout.item_product_search_list_leveldesc_child) {
    override fun convert(
        holder: BaseViewHolder,
        item: ProducListSearchEntity.ScreeningBean.ValueBean
    ) {
        val itemBinding = ItemProductSearchListLeveldescChildBinding.bind(holder.itemView)
        itemBinding.apply {
            tvName.text = item.name
            tvLevelDesc.text = item.levelDesc
        }
    }
}
