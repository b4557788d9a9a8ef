/*
 * Shows a grid of recharge amounts backed by the list passed in, where each entry's select flag
 * picks either the highlighted background with red texts or the plain background with black and
 * grey texts. Selection is only read here, so whoever changes select must notify the adapter for
 * the look to update.
 */
package com.ch999.user.adapter

import com.blankj.utilcode.util.ColorUtils
import com.ch999.user.R
import com.ch999.user.model.RechargeListEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RechargePhoneAdapter(dataList: MutableList<RechargeListEntity.RechargeListBean>) :
    BaseQuickAdapter<RechargeListEntity.RechargeListBean, BaseViewHolder>(
        R.layout.item_recharge_record, dataList
    ) {

    override fun convert(holder: BaseViewHolder, item: RechargeListEntity.RechargeListBean) {
        holder.setText(R.id.original_price_tv, item.label)
        // Puts a label and the yuan sign before the value, e.g. a value of 50 shows "售价：¥50".
        holder.setText(R.id.preferential_price_tv, "售价：¥${item.value}")
        holder.itemView.setBackgroundResource(
            if (item.select) {
                R.drawable.bg_red_corner3_white
            } else {
                R.drawable.bg_upgrade_content
            }
        )
        // Both branches set both text colors, so a recycled view never keeps the previous row's
        // selected look.
        if (item.select) { // 选中
            holder.setTextColor(R.id.original_price_tv, ColorUtils.getColor(R.color.es_red1))
            holder.setTextColor(R.id.preferential_price_tv, ColorUtils.getColor(R.color.es_red1))
        } else { // 未选中
            holder.setTextColor(R.id.original_price_tv, ColorUtils.getColor(R.color.black))
            holder.setTextColor(R.id.preferential_price_tv, ColorUtils.getColor(R.color.es_gr))
        }
    }
}
