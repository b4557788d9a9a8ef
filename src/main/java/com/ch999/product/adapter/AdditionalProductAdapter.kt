/*
 * Binds one product entity to a reused item view through view binding. It loads the product image,
 * falling back to a default mipmap, and shows the formatted price after a yuan sign.
 */
package com.ch999.product.adapter

import com.ch999.jiujibase.util.PriceUtils
import com.ch999.product.R
import com.ch999.product.data.ProducListSearchEntity
import com.ch999.product.databinding.ItemProductSearchListBargainChildBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.utils.ImageLoader

class AdditionalProductAdapter : BaseQuickAdapter<ProducListSearchEntity.ProductBean.PorductListEntity, BaseViewHolder>(R.layout.item_product_search_list_bargain_child) {

    override fun convert(holder: BaseViewHolder, item: ProducListSearchEntity.ProductBean.PorductListEntity) {
        // bind wraps the holder's existing view rather than inflating a new one, so the same views
        // are overwritten each time a holder is recycled.
        val binding = ItemProductSearchListBargainChildBinding.bind(holder.itemView)
        ImageLoader.loadImageWithDefault(item.imagePath, binding.ivProduct, R.mipmap.default_log)
        binding.tvPrice.text = "¥" + PriceUtils.formatPrice(item.priceText)
    }
}
