/*
 * Shows the products of a scan cart, each with its image, name, price, count and a check icon.
 * Tapping the icon flips the item's checked flag in place and redraws the list. It then calls the
 * constructor callback with the item's id and the new checked state.
 */
package com.ch999.cart.adapter

import com.ch999.cart.R
import com.ch999.cart.databinding.ItemScanCartProductBinding
import com.ch999.cart.model.ScanCartListBean
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.PriceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.utils.ImageLoader

class ScanCartListAdapter(
    val callback: (ppid: Int, add: Boolean) -> Unit
) : BaseQuickAdapter<ScanCartListBean.Basket, BaseViewHolder>(R.layout.item_scan_cart_product) {

    override fun convert(helper: BaseViewHolder, item: ScanCartListBean.Basket) {
        val binding = ItemScanCartProductBinding.bind(helper.itemView)
        ImageLoader.load(item.imagePath, binding.ivProduct)
        binding.tvName.text = item.name
        // The span starts at index 1, so only the digits after the ¥ sign get size 18. For
        // example, "¥99.00" enlarges "99.00".
        val price= "¥"+PriceUtils.formatPrice(item.price.toString())
        binding.tvPrice.text = DrawableUtils.sizeSpan(
            price,
            18,
            1,price.length
        )
        binding.tvCount.text = "x${item.count}"
        binding.ivCheck.setImageResource(if (item.checked) R.mipmap.icon_check_true_cart else R.mipmap.icon_check_false_cart)
        binding.ivCheck.setOnClickListener {
            // The flag is changed before notifyDataSetChanged, so the rebind draws the new icon.
            // The callback then receives the state after the change.
            item.checked = !item.checked
            notifyDataSetChanged()
            callback(item.id, item.checked)
        }
    }

}
