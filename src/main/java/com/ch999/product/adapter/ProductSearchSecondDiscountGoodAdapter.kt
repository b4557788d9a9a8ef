/*
 * Shows second-hand discount goods from product search as tiles with name, image and a price line,
 * and opens the item's second-hand detail page when a tile is tapped.
 */
package com.ch999.product.adapter

import com.blankj.utilcode.util.SpanUtils
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.product.R
import com.ch999.product.data.ProducListSearchEntity
import com.ch999.product.databinding.ItemProductsearchPreferredRecommendBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.utils.ImageLoader

class ProductSearchSecondDiscountGoodAdapter : BaseQuickAdapter<ProducListSearchEntity.SecondDiscountGoodBean, BaseViewHolder>(R.layout.item_productsearch_preferred_recommend, null) {
    override fun convert(holder: BaseViewHolder, item: ProducListSearchEntity.SecondDiscountGoodBean) {
        val binding = ItemProductsearchPreferredRecommendBinding.bind(holder.itemView)
        binding.title.text = item.name

        // Only the formatted price with its ¥ prefix is bold; the following " 到手价" label keeps the
        // normal style.
        SpanUtils.with(binding.price).append("¥${PriceUtils.formatPrice(item.price)}").setBold().append(" 到手价").create()
        ImageLoader.loadImage(item.img, binding.image)

        binding.root.setOnClickListener {
            // The detail link is built from the item id at the moment of each tap.
            LinkHelper.route(context,"https://m.shop.example/secondHand/detail/${item.id}")
        }
    }
}
