/*
 * Shows order menu entries, each with an image that falls back to a default logo, a title and a
 * click that navigates to the entry's link through Router.
 */
package com.ch999.order.adapter

import com.ch999.jiujibase.util.ScreenUtils
import com.ch999.commonUI.DensityUtils
import com.ch999.order.R
import com.ch999.order.databinding.ItemOrderListOtherOrderBinding
import com.ch999.order.model.bean.NewMyOrderData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.utils.ImageLoader

class MyOrderMenusAdapter : BaseQuickAdapter<NewMyOrderData.MenusBean, BaseViewHolder>(R.layout.item_order_list_other_order) {
    override fun convert(helper: BaseViewHolder, item: NewMyOrderData.MenusBean) {
        val binding = ItemOrderListOtherOrderBinding.bind(helper.itemView)
        ImageLoader.loadImage(item.imagePath, binding.imageView, R.mipmap.default_log)
        binding.titleView.text = item.title
        binding.root.setOnClickListener {
            Router.RouterBuilder().setUrl(item.link).setContext(context).navigate()
        }
        // Each entry takes a third of the screen width less 20dp: on a 1080px screen at 3x
        // density, (1080 − 60) / 3 = 340px.
        binding.root.layoutParams.width = (ScreenUtils.getScreenWidth(context) -DensityUtils.dp2px(context, 20f))/3
    }
}
