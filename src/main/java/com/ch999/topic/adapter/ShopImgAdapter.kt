/*
 * Shows one shop image per string item by handing the string, the shop_img view and
 * R.mipmap.default_log to ImageLoader.displayImage.
 */
package com.ch999.topic.adapter

import android.view.View
import android.widget.ImageView
import com.ch999.topic.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.utils.ImageLoader

/**
 * Description:店铺图片展示Adapter
 **/
class ShopImgAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_shop_img) {
    override fun convert(helper: BaseViewHolder, item: String) {
        val view = helper.getView<View>(R.id.shop_img)
        // If shop_img is not an ImageView, the cast passes null to displayImage.
        ImageLoader.displayImage(item, view as? ImageView, R.mipmap.default_log)
    }

}
