/*
 * Binds each image-filter entry in product search to a row, showing its name as the title and
 * loading its picture into the image view.
 */
package com.ch999.product.adapter

import com.ch999.product.R
import com.ch999.product.data.ProducListSearchEntity
import com.ch999.product.databinding.ItemProductsearchImagescreenBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.utils.ImageLoader

class ProductSearchImageScreenAdapter : BaseQuickAdapter<ProducListSearchEntity.ImageScreenBean, BaseViewHolder>(R.layout.item_productsearch_imagescreen, null) {
    override fun convert(holder: BaseViewHolder, item: ProducListSearchEntity.ImageScreenBean) {
        // The binding wraps the holder's existing item view on each bind instead of inflating a
        // new layout.
        val binding = ItemProductsearchImagescreenBinding.bind(holder.itemView)
        binding.title.text = item.name
        ImageLoader.loadImage(item.pic, binding.image)
    }
}
