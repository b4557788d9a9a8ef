package com.ch999.user.adapter

import android.widget.ImageView
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.user.R
import com.ch999.user.model.MemberDiscountProductEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.utils.ImageLoader

/** The welfare products of the selected sale tab, loaded page by page; a tap opens the product. */
class VipSaleMoreAdapter :
    BaseQuickAdapter<MemberDiscountProductEntity, BaseViewHolder>(R.layout.item_vip_sale_more), LoadMoreModule {

    init {
        setOnItemClickListener { _, _, position -> LinkHelper.route(context, getItem(position).link) }
    }

    override fun convert(holder: BaseViewHolder, item: MemberDiscountProductEntity) {
        ImageLoader.load(item.imagePath, holder.getView<ImageView>(R.id.iv_sale_product))
        holder.setText(R.id.tv_sale_product_name, item.name)
        holder.setText(R.id.tv_sale_product_price, if (item.price.isNullOrEmpty()) "" else "¥${item.price}")
    }
}
