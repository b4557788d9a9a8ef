/*
 * Shows each forecast tag's content as one item of the horizontal suggestion row, whose clicks the
 * review adapter handles.
 */
package com.ch999.order.adapter

import com.ch999.order.R
import com.ch999.order.model.bean.ForecastTagData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GoodsEvaluateForecastAdapter(data: MutableList<ForecastTagData>) :
    BaseQuickAdapter<ForecastTagData, BaseViewHolder>(
        R.layout.item_goods_evaluate_forecast,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: ForecastTagData) {
        holder.setText(R.id.rb_goods_evaluate_forecast_name, item.content)
    }
}
