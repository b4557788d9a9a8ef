/*
 * Flow-layout adapter that builds one spec chip per SKU option. Each chip's look comes from the
 * option's selected and enabled flags plus helper.isOutOfStock for its ppid, which shows the stock
 * tag and picks its images. A nonzero rank adds a No. label. Every chip built is written into
 * views at its position for the caller.
 */
package com.ch999.product.helper

import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.ch999.jiujibase.data.ProductSkusBean
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.product.R
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.data.ProductSpecEntity
import com.ch999.product.databinding.ItemTipsBinding
import com.example.library.FlowAdapter
import com.gardevex.mylib.Tools.StringUtils

internal class SkuTagAdapter(
    private val list: List<ProductSpecEntity.SkuBean.ListBeanX>,
    private val helper: ProductChosenDialogHelper,
    private val skus: List<ProductSkusBean>?,
    private val entity: DetailNoCacheEntity?,
    private val views: Array<View?>
) : FlowAdapter<ProductSpecEntity.SkuBean.ListBeanX?>(list) {

    override fun getView(position: Int): View {
        val binding = ItemTipsBinding.inflate(helper.layoutInflater)
        val data = list[position]
        val rank = data.rank
        val value = data.value
        // True marks the option as out of stock; it shows the tag text and both tag images.
        val show = helper.isOutOfStock(data.ppid, skus)
        binding.tvTag.visibility = if (show) View.VISIBLE else View.GONE
        binding.ivTagLeft.visibility = if (show) View.VISIBLE else View.GONE
        binding.ivTagRight.visibility = if (show) View.VISIBLE else View.GONE
        if (data.isSelected) {
            binding.root.isSelected = true
            binding.tvSpec.background = ContextCompat.getDrawable(helper.context, R.drawable.product_spec_selected)
            if (show) {
                binding.ivTagLeft.setImageResource(R.drawable.bg_product_sku_tag_left_selected)
                binding.ivTagRight.setImageResource(R.mipmap.bg_product_sku_tag_right_selected)
            }
        } else if (!data.isEnable) {
            binding.root.isEnabled = false
            binding.tvSpec.isEnabled = false
            // Assigning flags replaces the paint's existing flags with strike-through alone.
            binding.tvSpec.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvSpec.setBackgroundResource(R.drawable.product_spec_normal)
        } else {
            binding.root.isEnabled = true
            binding.tvSpec.isEnabled = true
            binding.tvSpec.background = ContextCompat.getDrawable(helper.context, R.drawable.product_spec_normal)
        }
        // This covers both the disabled and the enabled branches, so any unselected out-of-stock
        // chip gets the backorder images.
        if (!data.isSelected) {
            if (show) {
                binding.ivTagLeft.setImageResource(R.drawable.bg_product_sku_tag_left_backorder)
                binding.ivTagRight.setImageResource(R.mipmap.bg_product_sku_tag_right_backorder)
            }
        }
        val spec = helper.getBuyTypeTips(value, entity)
        if (StringUtils.isEmpty(spec)) {
            binding.tvSpec.text = value
        } else {
            val sub = value + spec
            binding.tvSpec.text = DrawableUtils.sizeSpan(sub, 10, value.length + 1, sub.length)
        }
        binding.tvSpec.text = data.value
        if (rank != 0) {
            binding.tvRank.visibility = View.VISIBLE
            binding.tvRank.text = "No.$rank"
        } else {
            // INVISIBLE rather than GONE keeps the rank's space, so chips with and without a rank
            // take the same layout.
            binding.tvRank.visibility = View.INVISIBLE
        }
        // The text is red when selected, dark when enabled and in stock, and grey otherwise; an
        // enabled option whose ppid is out of stock is therefore grey.
        binding.tvSpec.setTextColor(
            ContextCompat.getColor(
                helper.context,
                if (binding.root.isSelected) R.color.es_red1 else if (data.isEnable && !helper.isOutOfStock(
                        data.ppid,
                        skus
                    )
                ) R.color.font_dark else R.color.gray_999999
            )
        )
        // views must hold at least list.size entries, or this write throws.
        views[position] = binding.root
        return binding.root
    }
}
