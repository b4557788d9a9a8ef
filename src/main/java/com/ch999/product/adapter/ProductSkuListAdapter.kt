/*
 * Fills rows of a SKU table with name, price, stock and trade-in subsidy, sizing the stock and
 * subsidy columns from widths passed in by the caller. Rows are striped by position, and the row
 * whose ppid matches the one set through setSelectedPpid gets a highlight colour instead.
 */
package com.ch999.product.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.ch999.commonUI.DensityUtils
import com.ch999.jiujibase.data.ProductSkusBean
import com.ch999.product.R
import com.ch999.product.databinding.ItemProductModelInfoListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ProductSkuListAdapter(private val stockWidth: Int, private val subsidyWidth: Int) : BaseQuickAdapter<ProductSkusBean, BaseViewHolder>(R.layout.item_product_model_info_list, null) {
    private var ppid: Int? = null
    /**
     * The stock text's original colours, taken from the first bound row before any override, so
     * rows without stockColor are reset after a recycled view showed a custom colour.
     */
    private var defaultStockColors: ColorStateList? = null
    override fun convert(holder: BaseViewHolder, item: ProductSkusBean) {
        val binding = ItemProductModelInfoListBinding.bind(holder.itemView)
        binding.run {
            name.text = item.name
            price.text = "¥${item.price}"
            stock.text = item.stock
            val defaultColors = defaultStockColors ?: stock.textColors.also { defaultStockColors = it }

            val params: ConstraintLayout.LayoutParams = stock.layoutParams as ConstraintLayout.LayoutParams
            params.width = stockWidth + DensityUtils.dp2px(context, 10f)
            if (!item.stockColor.isNullOrEmpty()) {
                // Color.parseColor throws IllegalArgumentException when stockColor is not a valid
                // colour string.
                stock.setTextColor(Color.parseColor(item.stockColor))
            } else {
                stock.setTextColor(defaultColors)
            }

            if (item.replacementSubsidy.isNullOrEmpty()) {
                // A missing subsidy shows a dash placeholder with the background cleared, so a
                // recycled row does not keep the subsidy badge.
                subsidy.text = "——"
                subsidy.setTextColor(ColorUtils.getColor(R.color.es_b))
                subsidy.setBackgroundResource(0)
            } else {
                subsidy.text = item.replacementSubsidy
                subsidy.setTextColor(ColorUtils.getColor(R.color.es_r))
                subsidy.setBackgroundResource(R.mipmap.bg_product_sku_subsidy)
                subsidy.setPadding(DensityUtils.dp2px(context, 8f),0,DensityUtils.dp2px(context, 8f),0)
            }
            // A subsidy width of zero hides the whole subsidy column.
            if (subsidyWidth == 0) {
                subsidyContainer.visibility = View.GONE
            } else {
                subsidyContainer.visibility = View.VISIBLE
                val params: ConstraintLayout.LayoutParams = subsidyContainer.layoutParams as ConstraintLayout.LayoutParams
                params.width = subsidyWidth + DensityUtils.dp2px(context, 16f)
            }
            // Even positions get es_w and odd ones es_gr8; the selected-ppid check runs
            // afterwards, so it overrides the stripe.
            root.setBackgroundColor(ColorUtils.getColor(if (holder.layoutPosition % 2 == 0) R.color.es_w else R.color.es_gr8))
            ppid?.let {
                if (item.ppid == it) {
                    root.setBackgroundColor(ColorUtils.getColor(R.color.color_model_bg))
                }
            }
        }
    }


    /**
     * A value that is not an integer clears the selection; rows already shown keep their look
     * until they are bound again.
     */
    fun setSelectedPpid(ppid: String) {
        this.ppid = ppid.toIntOrNull()
    }

}
