/*
 * Binds parking entries into item_parking_shop rows, starting from an empty list. Each row gets a
 * recommend flag, name, price and feature spans and detail text. A location control opens
 * MapStoresActivity only when coordinates exist.
 */
package com.ch999.topic.adapter

import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.topic.R
import com.ch999.topic.databinding.ItemParkingShopBinding
import com.ch999.topic.model.ParkingInfoNew
import com.ch999.topic.view.page.MapStoresActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NewParkingAdapter : BaseQuickAdapter<ParkingInfoNew.ParkingInfoBean, BaseViewHolder>(R.layout.item_parking_shop,
    ArrayList<ParkingInfoNew.ParkingInfoBean>()) {
    override fun convert(holder: BaseViewHolder, item: ParkingInfoNew.ParkingInfoBean) {
        val binding  = ItemParkingShopBinding.bind(holder.itemView);
        binding.apply {
            // o shows only for recommended entries.
            o.visibility = if (item.isRecommend) View.VISIBLE else View.GONE
            j.text = item.parkingName
            // Visible only when both latitude and longitude are non-empty; one missing coordinate
            // hides it.
            i.visibility = if (item.latitude.isNullOrEmpty() || item.longitude.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Passes the adapter's whole data list together with the tapped item.
            PriceUtils.setOnClick(i){//查看位置
                MapStoresActivity.start(context,data,item)
            }
            // A null or empty price is replaced by the no-price text.
            SpanUtils.with(n).append("价格：")
                .setForegroundColor(ColorUtils.getColor(R.color.color_999))
                .append(if (item.parkingPrice.isNullOrEmpty()) "暂无价格信息" else item.parkingPrice)
                .create()
            // setForegroundColor applies to the span just appended, so the label and the feature
            // get separate colors.
            SpanUtils.with(h).append("特点：").setForegroundColor(ColorUtils.getColor(R.color.color_999))
                .append(item.feature).setForegroundColor(ColorUtils.getColor(R.color.font_sub))
                .create()
            f.text = item.detail
            // Only g depends on detail being empty; f still receives the text, even null.
            g.visibility = if (item.detail.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
