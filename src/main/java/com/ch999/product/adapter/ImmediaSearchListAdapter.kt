package com.ch999.product.adapter

import com.ch999.product.R
import com.ch999.product.data.ImmediateSearchEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The suggestions listed under the search box while the user types, one name a row.
 */
class ImmediaSearchListAdapter(data: MutableList<ImmediateSearchEntity>) :
    BaseQuickAdapter<ImmediateSearchEntity, BaseViewHolder>(R.layout.item_immediate_search, data) {

    override fun convert(holder: BaseViewHolder, item: ImmediateSearchEntity) {
        holder.setText(R.id.tv_name, item.name)
    }
}
