/*
 * Shows customer-service staff as cards from a mutable copy of the given list. Each bind resizes
 * and spaces the card, then fills rating, name and served count. Tapping g opens a mini program
 * with the staff id, and tapping f follows the staff link.
 */
package com.ch999.topic.adapter

import android.view.ViewGroup
import com.ch999.commonUI.DensityUtils
import com.ch999.jiujibase.data.CustomerServiceBean
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.util.ViewClickHelper
import com.ch999.topic.R
import com.ch999.topic.databinding.ItemShopCustomerServiceBannerBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.utils.ImageLoader
import kotlin.math.roundToInt

class ShopCustomerServiceAdapter(data: List<CustomerServiceBean>):
    BaseQuickAdapter<CustomerServiceBean,BaseViewHolder>(R.layout.item_shop_customer_service_banner,data.toMutableList()) {
    override fun convert(holder: BaseViewHolder, data: CustomerServiceBean) {
        ItemShopCustomerServiceBannerBinding.bind(holder.itemView).apply {
            val lp = root.layoutParams as ViewGroup.MarginLayoutParams
            val space = DensityUtils.dp2px(context, 5f)
            val topSpace = space * 2
            // A single item fills the parent. Otherwise the width is 305/375 of screen width; for
            // example, 305 × 1080 / 375 = 878.4 rounds to 878 px.
            lp.width =
                if (itemCount == 1) ViewGroup.LayoutParams.MATCH_PARENT else (305f * context.resources.displayMetrics.widthPixels / 375).roundToInt()
            // The first card gets a 10dp start margin and the last a 10dp end margin. Inner sides
            // get 5dp, so neighbouring cards sit 10dp apart.
            lp.marginEnd =
                if (holder.absoluteAdapterPosition < (itemCount - 1)) space else topSpace
            lp.marginStart = if (holder.absoluteAdapterPosition == 0) topSpace else space
            root.layoutParams = lp

            // A null or non-numeric score shows 0 stars.
            i.rating = data.avgScore?.toFloatOrNull()?:0f
            e.text = data.username
            // A null serviceNum shows 0.
            h.text = "服务 ${data.serviceNum?:"0"}人"
            ViewClickHelper.setClickListener(g){
                // A null or empty miniPath falls back to the default staff page. A missing or
                // non-integer userId is sent as 0.
                val query = data.miniPath.takeIf { !it.isNullOrEmpty() }?:"pages/member/staff/index"
                PriceUtils.openMiniProgram(context,query,data.userId?.toIntOrNull()?:0,0,"")

            }
            ImageLoader.loadImage(data.avatar, f, com.ch999.jiujibase.R.mipmap.ic_default_avator)
            ViewClickHelper.setClickListener(f){
                LinkHelper.route(context,data.link)
            }
        }
    }
}
