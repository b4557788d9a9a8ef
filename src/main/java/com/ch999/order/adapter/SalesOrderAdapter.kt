/*
 * Binds service content items, always setting the title and setting the description only when
 * showDescription is true.
 */
package com.ch999.order.adapter

import com.ch999.order.R
import com.ch999.order.model.bean.NewOrderData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager

class SalesOrderAdapter(layoutResId: Int, data:MutableList<NewOrderData.ServiceContentBean>, private val showDescription: Boolean = false)
    : BaseQuickAdapter<NewOrderData.ServiceContentBean, BaseViewHolder>(layoutResId, data) {


    override fun convert(holder: BaseViewHolder, info: NewOrderData.ServiceContentBean) {
        holder.setText(R.id.tv_service_title,info.title)
        (holder.itemView.layoutParams as? FlexboxLayoutManager.LayoutParams)?.let {
            it.flexGrow = 1.0f
        }
        if(showDescription){
            holder.setText(R.id.tv_service_content,info.description)
        }
    }

}
