/*
 * Base adapter for coupon cards that all share one layout. convert sets the last item's bottom
 * margin, binds the layout and passes the binding to the subclass's bindItem. Subclasses call
 * applyCouponColors to color the label, code, action button, border and card gradient from server
 * color fields. Each color falls back to red, light red or white.
 */
package com.ch999.user.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ch999.commonUI.DensityUtils
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.user.R
import com.ch999.user.databinding.ItemMyExchangeCouponBinding
import com.ch999.user.model.MyCouponListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.utils.ImageLoader

abstract class CouponItemBaseAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_my_exchange_coupon, mutableListOf()) {
    protected val redColor by lazy {Color.parseColor("#F21C1C")}
    protected val lightRedColor by  lazy {Color.parseColor("#FFE5E5")}
    /**
     * Lazy so that the adapter's context is read only on first use, during binding.
     */
    protected val spacingPx by lazy { DensityUtils.dp2px(context, 20f) }

    fun applyCouponColors(binding: ItemMyExchangeCouponBinding, labelV1: String?, data: MyCouponListBean.ListBean.YouHuiMaColorBean) {
        if (StringUtils.isEmpty(labelV1)) {
            binding.ivLabel.visibility = View.GONE
        }
        else {
            binding.ivLabel.visibility = View.VISIBLE
            ImageLoader.load(labelV1, binding.ivLabel)
        }
        // Each PriceUtils.parseColor call takes the default colour that applies when the server
        // value can't be used.
        val buttonTextColor = PriceUtils.parseColor(data.buttonTextColor, redColor)
        binding.tvCodeTitle.setTextColor(buttonTextColor)
        binding.tvCode.setTextColor(buttonTextColor)
        // Button colors are applied only while the button is visible. Subclasses must therefore
        // set its visibility before calling this, and a hidden recycled button keeps whatever
        // colors it had before.
        if (binding.btnAction.visibility == View.VISIBLE) {
            binding.btnAction.setTextColor(buttonTextColor)
            binding.btnAction.setStrokeColors(PriceUtils.parseColor(data.buttonBackColor, redColor))
        }
        binding.borderLine.setBgColor(PriceUtils.parseColor(data.borderLineColor, lightRedColor))
        val cardDownColor = PriceUtils.parseColor(data.cardDownColor, Color.WHITE)
        // The card fades left to right from cardUpColor into cardDownColor. cardBottom reuses
        // cardDownColor, so the gradient's right edge and the bottom strip share one color.
        binding.cardBackground.background = DrawableUtils.createGradientDrawable(
            0,
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(PriceUtils.parseColor(data.cardUpColor, lightRedColor), cardDownColor)
        )
        binding.cardBottom.setBackgroundColor(cardDownColor)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        // The margin is assigned on every bind, including 0 for other rows, because recycled views
        // would otherwise keep the last row's spacing.
        holder.itemView.layoutParams.let {
            it as RecyclerView.LayoutParams
            // extra bottom spacing only under the last item
            it.bottomMargin = if (holder.absoluteAdapterPosition == itemCount - 1) {
                 spacingPx
            }else 0
        }
        bindItem(ItemMyExchangeCouponBinding.bind(holder.itemView), item)
    }

    /**
     * Called after layout spacing is set. Implementations fill texts and then apply colors.
     */
    abstract fun bindItem(binding: ItemMyExchangeCouponBinding, data: T)
}
