/*
 * Binds rows of package goods with name, image and current price. When the original price is
 * higher, it also shows the original price struck through. Tapping a row at any position other
 * than the first opens the product detail page for that item's ppid.
 */
package com.ch999.jiujibase.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import androidx.core.view.isVisible
import com.ch999.jiujibase.R
import com.ch999.jiujibase.data.ProductNewPackageBean
import com.ch999.jiujibase.databinding.ItemProductPackageChosenItemBinding
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.util.ProductNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.utils.ImageLoader

class PackagesGroupAdapter : BaseQuickAdapter<ProductNewPackageBean.GoodsBean, BaseViewHolder>(R.layout.item_product_package_chosen_item,null) {
    override fun convert(holder: BaseViewHolder, item: ProductNewPackageBean.GoodsBean) {
        val bind = ItemProductPackageChosenItemBinding.bind(holder.itemView)
        bind.tvName.text = item.name
        val selPrice = item.price
        val originPrice = item.originalPrice
        bind.tvPrice.text = DrawableUtils.getPriceSpan("¥" + PriceUtils.formatPrice(selPrice.toString()), 13)
        // Hidden first so a recycled row drops any earlier value; e.g. price 99 and originalPrice
        // 129 show ¥129 struck through, while equal prices keep it hidden.
        bind.tvOriginalPrice.isVisible = false
        if (originPrice > selPrice) {
            val span = SpannableStringBuilder("¥" + PriceUtils.formatPrice(originPrice.toString()))
            span.setSpan(StrikethroughSpan(), 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            bind.tvOriginalPrice.isVisible = true
            bind.tvOriginalPrice.text = span
        }
        ImageLoader.loadImage(item.picUrl,bind.ivPicture,R.mipmap.default_log)
        // No click listener is set here for position 0, so the first row does not open a detail
        // page from this binding.
        if (holder.layoutPosition !=0) {
            bind.root.setOnClickListener { view ->
                ProductNavigator.toProductDetail(context,item.ppid.toString(),"","","","")
            }
        }

    }
}
