/*
 * Shows each after-sale warranty entry of a product as a tag holding only its title, in
 * item_warranty_tag. OrderInfoAdapter creates one of these for each product row, inside a wrapping
 * Flexbox list.
 */
package com.ch999.payment.adapter

import com.ch999.payment.R
import com.ch999.payment.model.bean.OrderAssembliesEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderWarrantyAdapter(data: MutableList<OrderAssembliesEntity.AfterSaleWarrantyData>) : BaseQuickAdapter<OrderAssembliesEntity.AfterSaleWarrantyData, BaseViewHolder>(
    R.layout.item_warranty_tag, data) {

    override fun convert(holder: BaseViewHolder, item: OrderAssembliesEntity.AfterSaleWarrantyData) {
        holder.setText(R.id.tv_warranty_title, item.title)
    }
}
