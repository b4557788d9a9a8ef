package com.ch999.product.adapter

import android.widget.TextView
import com.ch999.payment.utils.RecyclerViewAdapterCommon
import com.ch999.payment.utils.RecyclerViewHolderCommon
import com.ch999.product.R
import com.ch999.product.data.ProCityDetailEntity

/** The instalment plans listed plainly when none of them has terms to page through. */
class StageDialogList2Adapter : RecyclerViewAdapterCommon<ProCityDetailEntity.InstalmentBean.DetailBean>() {

    override fun setItemLayout() {
        setLayoutId(R.layout.item_product_stage_plan)
    }

    override fun convert(
        viewHolder: RecyclerViewHolderCommon,
        item: ProCityDetailEntity.InstalmentBean.DetailBean,
        position: Int
    ) {
        (viewHolder.getView(R.id.tv_stage_plan_name) as TextView).text = item.name
    }
}
