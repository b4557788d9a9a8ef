/*
 * Binds customer-service staff rows with rating, name, number served and avatar. The consult
 * button opens a mini program page for that staff member, and tapping the avatar follows the
 * item's link through LinkHelper.
 */
package com.ch999.jiujibase.adapter

import com.ch999.jiujibase.R
import com.ch999.jiujibase.data.CustomerServiceBean
import com.ch999.jiujibase.databinding.ItemWechatCustomerServiceBinding
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.util.ViewClickHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.utils.ImageLoader

class WechatServiceAdapter : BaseQuickAdapter<CustomerServiceBean, BaseViewHolder>(R.layout.item_wechat_customer_service,null) {


    override fun convert(holder: BaseViewHolder, item: CustomerServiceBean) {
        val binding = ItemWechatCustomerServiceBinding.bind(holder.itemView)

        // A missing or non-numeric avgScore shows zero stars, e.g. "4.5" gives 4.5 and "abc" gives
        // 0; a null serviceNum shows as 0 people.
        binding.ratingBar.rating = item.avgScore?.toFloatOrNull() ?: 0f
        binding.tvUsername.text = item.username
        binding.tvServiceNum.text = "服务 ${item.serviceNum?:"0"}人"

        ViewClickHelper.setClickListener(binding.tvConsult) {
            context.run {
                // userId becomes 0 when it is absent or not an integer, and a null or empty
                // miniPath falls back to the staff index page path.
                val userId = item.userId?.toIntOrNull() ?: 0
                PriceUtils.openMiniProgram(this, item.miniPath.takeUnless { it.isNullOrEmpty() }
                    ?: "pages/member/staff/index", userId, 0, "")
            }
        }

        ImageLoader.loadImage(item.avatar,binding.ivAvatar,R.mipmap.ic_default_avator)

        ViewClickHelper.setClickListener(binding.ivAvatar) {
            LinkHelper.route(context, item.link)
        }

    }
}
