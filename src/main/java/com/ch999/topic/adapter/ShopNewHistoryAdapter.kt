/*
 * Draws history entries as a vertical timeline: each row shows a time and its content, and the
 * connecting lines are hidden at the two ends of the list.
 */
package com.ch999.topic.adapter

import android.view.View
import com.ch999.topic.R
import com.ch999.topic.databinding.ItemShopHistoryBinding
import com.ch999.topic.model.ShopdetailData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShopNewHistoryAdapter :
    BaseQuickAdapter<ShopdetailData.HistoryBean, BaseViewHolder>(R.layout.item_shop_history) {
    override fun convert(holder: BaseViewHolder, item: ShopdetailData.HistoryBean) {
        // 获取ViewBinding
        val binding = ItemShopHistoryBinding.bind(holder.itemView)

        // 设置底部线条可见性（隐藏最后一项的底部线）
        binding.bottomLine.visibility = if (getItemPosition(item) == data.lastIndex) View.INVISIBLE else View.VISIBLE
        // With three items, the first has no top line and the third no bottom line, while a single
        // item has neither. getItemPosition looks the item up in data, so equal items all take the
        // first match's index.
        binding.topLine.visibility = if (getItemPosition(item) == 0) View.GONE else View.VISIBLE
        binding.tvTime.text = item.time
        binding.tvContent.text = item.content
    }

}
