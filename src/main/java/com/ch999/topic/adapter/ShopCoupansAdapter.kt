/*
 * Binds shop coupons into item_shop_coupons rows from a mutable copy of the given list. It fills
 * limit price, title, validity and a price, and switches the row between received and unreceived
 * states by isReceiveFlag.
 */
package com.ch999.topic.adapter

import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.ch999.topic.R
import com.ch999.topic.databinding.ItemShopCouponsBinding
import com.ch999.topic.model.ShopdetailData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShopCoupansAdapter(dataList: List<ShopdetailData.CouponsBean>) :
    BaseQuickAdapter<ShopdetailData.CouponsBean, BaseViewHolder>(R.layout.item_shop_coupons,dataList.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: ShopdetailData.CouponsBean) {
        var binding = ItemShopCouponsBinding.bind(holder.itemView)
        binding.apply {
            i.text =item.limitPrice
            n.text =item.title
            g.text =item.effectiveTime
            // The true argument makes 20 a dp size, so only the ¥ sign is enlarged and the price
            // keeps its default size.
            SpanUtils.with(j)
                .append("¥").setFontSize(20,true)
                .append(item.price)
                .create()
            // A received coupon shows f and the use-now label. Otherwise f is hidden and the label
            // offers claiming.
            f.visibility = if (item.isReceiveFlag) View.VISIBLE else View.GONE
            h.text = if (item.isReceiveFlag) "立即使用" else "立即领取"

        }
    }
}
