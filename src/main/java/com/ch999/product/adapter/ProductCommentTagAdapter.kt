/*
 * Renders comment tag chips that show each tag's content and count. Each chip is styled by the
 * bean's selected flag: selected chips get a tinted background, a 0.5dp stroke and text in one
 * accent color, and unselected chips get a plain background, no stroke and font_dark text.
 */
package com.ch999.product.adapter

import com.blankj.utilcode.util.ColorUtils
import com.ch999.commonUI.DensityUtils
import com.ch999.jiujibase.view.RoundButton
import com.ch999.product.R
import com.ch999.product.data.ProductDetailCommentDataEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ProductCommentTagAdapter(data: MutableList<ProductDetailCommentDataEntity.ProductCommentTagBean>) :
    BaseQuickAdapter<ProductDetailCommentDataEntity.ProductCommentTagBean, BaseViewHolder>(
        R.layout.item_product_comment_tag,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: ProductDetailCommentDataEntity.ProductCommentTagBean) {
        val rb = helper.getView<RoundButton>(R.id.rb_product_comment_tag)
        // The count follows the content after a single space.
        rb.text = "${item.content} ${item.num}"
        rb.setBackgroundColor(if (item.selected) ColorUtils.string2Int("#0AF21C1C") else ColorUtils.string2Int("#F7F8FA"))
        // Unselected chips get a stroke width of 0, so no border is drawn even though a stroke
        // color is still passed.
        rb.setStroke(if (item.selected) DensityUtils.dip2px(context, 0.5f) else 0, ColorUtils.string2Int("#F21C1C"))
        rb.setTextColor(
            if (item.selected) ColorUtils.string2Int("#F21C1C") else ColorUtils.getColor(
                R.color.font_dark
            )
        )
    }
}
