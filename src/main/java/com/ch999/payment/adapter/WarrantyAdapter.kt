/*
 * Shows each after-sale warranty entry as a row with both its title and its description in
 * item_warranty. It is the fuller counterpart of the tag-only OrderWarrantyAdapter.
 */
package com.ch999.payment.adapter

import com.ch999.payment.R
import com.ch999.payment.model.bean.OrderAssembliesEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WarrantyAdapter(data: MutableList<OrderAssembliesEntity.AfterSaleWarrantyData>) : BaseQuickAdapter<OrderAssembliesEntity.AfterSaleWarrantyData, BaseViewHolder>(
    R.layout.item_warranty, data) {

    override fun convert(holder: BaseViewHolder, item: OrderAssembliesEntity.AfterSaleWarrantyData) {
        holder.setText(R.id.tv_warranty_title, item.title)
            .setText(R.id.tv_warranty_desc, item.description)
    }
}
