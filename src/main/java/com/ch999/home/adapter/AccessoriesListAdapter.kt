/*
 * Binds accessory product rows from item_accessory. Each row gets a rounded white card background,
 * a promotion tag image, a product image with a fallback logo, the selling-point text, and a click
 * that routes to the item's link. One background drawable is built lazily per adapter and reused
 * for every row it binds.
 */
package com.ch999.home.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SizeUtils
import com.ch999.home.R
import com.ch999.home.model.bean.CommonProductBean
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.ViewClickHelper
import com.ch999.jiujibase.view.RoundButtonDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gcssloop.widget.RCImageView
import com.gardevex.mylib.utils.ImageLoader

class AccessoriesListAdapter: BaseQuickAdapter<CommonProductBean, BaseViewHolder>(R.layout.item_accessory) {

    /**
     * Created on first access with a 4dp corner radius, so every row of this adapter shares the
     * same drawable instance.
     */
    private val backgroundLazy = lazy {
        RoundButtonDrawable().apply {
            setCornerRadius(SizeUtils.dp2px(4f).toFloat())
            setColor(Color.WHITE)
        }
    }

    private fun getBackgroundDrawable(): Drawable {
        return backgroundLazy.value
    }



    override fun convert(holder: BaseViewHolder, item: CommonProductBean) {
        val bgIcon = holder.getView<RCImageView>(R.id.bg_ic)
        val productBg = holder.getView<View>(R.id.product_bg)
        val accessoryIcon = holder.getView<RCImageView>(R.id.accessory_ic)
        val accessoryNameTv = holder.getView<AppCompatTextView>(R.id.accessory_name_tv)
        // This is an identity check on the shared instance: a recycled row that already carries it
        // is left untouched, and only views without it get it assigned.
        if (productBg.background != getBackgroundDrawable()) {
            productBg.background = getBackgroundDrawable()
        }
        ImageLoader.loadImage(item.promotionTagImg, bgIcon)
        ImageLoader.loadImageWithDefault(item.imagePath, accessoryIcon, R.mipmap.default_log)
        accessoryNameTv.text = item.sellingPoint
        ViewClickHelper.setClickListener(holder.itemView) { openLink(item) }
    }

    private fun openLink(item: CommonProductBean) {
        LinkHelper.route(context, item.link)
    }



}
