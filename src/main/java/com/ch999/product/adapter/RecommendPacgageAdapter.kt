/*
 * Lists recommended product packages, showing each package's name, goods count, an optional tag
 * and, as icon, the picture of the package's second goods item on a rounded grey background.
 */
package com.ch999.product.adapter

import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.ch999.jiujibase.data.ProductNewPackageBean
import com.ch999.jiujibase.data.ProductPackageBean
import com.ch999.jiujibase.view.RoundButtonDrawable
import com.ch999.product.R
import com.ch999.product.databinding.ItemProductRecommendedPackageBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.utils.ImageLoader

class RecommendPacgageAdapter(list: MutableList<ProductPackageBean>?) :
    BaseQuickAdapter<ProductPackageBean, BaseViewHolder>(R.layout.item_product_recommended_package, list) {

    /**
     * Built once on first use and then set as the background of every bound icon.
     */
    private val backgroundDrawable by lazy {
        RoundButtonDrawable().apply {
            setColor(ColorUtils.getColor(R.color.es_gr9))
            setCornerRadius(SizeUtils.dp2px(4f).toFloat())
        }
    }

    private fun getGoodsCountText(packageBean: ProductPackageBean): CharSequence {
        // For example, three goods give "含3件商品".
        return "含${packageBean.goodsList.size}件商品"
    }

    override fun convert(holder: BaseViewHolder, item: ProductPackageBean) {
        val binding = ItemProductRecommendedPackageBinding.bind(holder.itemView)
        binding.icon.background = backgroundDrawable
        binding.name.text = item.name
        binding.goodsCount.text = getGoodsCountText(item)
        // getOrNull(1) gives null when there are fewer than two goods, and then no picture is
        // loaded; R.mipmap.default_log is passed as the default image.
        val secondGoods: ProductNewPackageBean.GoodsBean? = item.goodsList.getOrNull(1)
        secondGoods?.run {
            ImageLoader.loadImageWithDefault(picUrl, binding.icon, R.mipmap.default_log)
        }

        binding.tagText.text = item.tag
        // A null or empty tag hides the tag view.
        binding.tagText.visibility = if (item.tag.isNullOrEmpty()) View.GONE else View.VISIBLE

    }

}
