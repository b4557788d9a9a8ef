/*
 * Binding extensions that fill product detail list items: a step bar for deposit stages, a row of
 * promotion tags with a coupon action label, and a product name with an inline image. Each
 * extension works on the generated view binding it extends. The bar and tag helpers clear their
 * container first, so rebinding the same item replaces old child views rather than adding to them.
 * The image helpers hand loading to ImageLoader, and ImageSpanTarget fills in the name once the
 * drawable arrives.
 */
package com.ch999.product.helper

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.view.RoundButton
import com.ch999.jiujibase.view.RoundButtonDrawable
import com.ch999.product.R
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.data.ProCityDetailEntity
import com.ch999.product.databinding.ItemProductDetailAppointmentBinding
import com.ch999.product.databinding.ItemProductDetailProductNameBinding
import com.ch999.product.databinding.ItemProductDetailPromotionBinding
import com.ch999.product.databinding.LayoutReservationInfoBinding
import com.ch999.product.databinding.LayoutSubsidyStyleBinding
import com.gardevex.mylib.utils.ImageLoader

fun ItemProductDetailAppointmentBinding.bindDepositBar(list: List<DetailNoCacheEntity.CityStockBean.DepositBar.BarItem>?) {
    // Hidden first, so a null or empty list leaves the bar hidden even if an earlier bind had
    // shown it.
    llDepositBar.visibility = View.GONE
    if (list.isNullOrEmpty()) return

    llDepositBar.visibility = View.VISIBLE
    llBarItems.removeAllViews()

    var text: CharSequence? = null
    val orientations = GradientDrawable.Orientation.LEFT_RIGHT
    val colors = intArrayOf(Color.parseColor("#0AFF6404"), Color.parseColor("#0AF21C1C"))

    val backgroundDrawable = RoundButtonDrawable(orientations, colors)
    val cornerRadius = SizeUtils.dp2px(4f)
    backgroundDrawable.setPerCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
    llDepositBar.background = backgroundDrawable

    // Ends as the index of the last selected item, or 0 when none is selected; it decides which
    // connecting lines below are solid.
    var maxSelectedIndex = 0
    for ((idx, item) in list.withIndex()) {
        if (item.isSelected) maxSelectedIndex = idx
    }

    for ((index, item) in list.withIndex()) {
        val itemBinding = LayoutReservationInfoBinding.inflate(LayoutInflater.from(llBarItems.context), llBarItems, true)

        itemBinding.tvStepName.text = item.text
        // When several items are selected, the info of the last one wins.
        if (item.isSelected) {
            text = item.info
        }

        val colorResId = if (item.isSelected) R.color.color_fe6316 else R.color.color_80FE6316
        val color = ColorUtils.getColor(colorResId)
        itemBinding.rbStepDot.setStrokeColors(color)
        itemBinding.tvStepName.setTextColor(color)

        // The first step has no line before it, and the last step has none after it.
        itemBinding.vStartLine.visibility = if (index == 0) View.GONE else View.VISIBLE
        if (index == list.size - 1) {
            itemBinding.vEndLine.visibility = View.GONE
        }

        // The segment after an item is solid only before the last selected step, and the segment
        // into it is solid up to and including that step. Example with 3 items and index 1 selected: item 0's
        // end line and item 1's start line are solid, and the rest are faded.
        itemBinding.vEndLine.setBackgroundColor(ColorUtils.getColor(if (maxSelectedIndex > index) R.color.color_fe6316 else R.color.color_80FE6316))
        itemBinding.vStartLine.setBackgroundColor(ColorUtils.getColor(if (maxSelectedIndex >= index) R.color.color_fe6316 else R.color.color_80FE6316))
    }

    // The info text shows only when a selected item carried non-empty info.
    tvDepositInfo.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    if (!text.isNullOrEmpty()) {
        tvDepositInfo.text = text
    }
}

fun ItemProductDetailPromotionBinding.bindPromotions(promotions: List<ProCityDetailEntity.PromotionsBean>) {
    llPromotionTags.removeAllViews()

    // Copied into a mutable list, which the loop reads in the given order.
    val promotionList = mutableListOf<ProCityDetailEntity.PromotionsBean>().apply {
        addAll(promotions)
    }

    // Hides the whole item when there are no promotions; the action label is then left unchanged.
    root.isVisible = promotionList.isNotEmpty()

    var maxPrice: ProCityDetailEntity.PromotionsBean? = null

    for (promotion in promotionList) {
        val type = promotion.promotionType

        // Types 3 and 10 get the subsidy layout, whose text puts the formatted price before the
        // title when the price parses above 0 and otherwise shows only the title.
        if (type == 3 || type == 10) {
            promotion.price = promotion.price

            LayoutSubsidyStyleBinding.inflate(LayoutInflater.from(llPromotionTags.context), llPromotionTags, true).apply {
                val text = if (!promotion.price.isNullOrEmpty() && PriceUtils.parsePrice(promotion.price) > 0) {
                    PriceUtils.formatPrice(promotion.price) + promotion.title
                } else {
                    promotion.title
                }
                tvSubsidy.text = text
            }
        } else {
            val promoTag = RoundButton(llPromotionTags.context).apply {
                val padding = SizeUtils.dp2px(4f)
                val spacing = SizeUtils.dp2px(0f)
                text = promotion.title
                setBackgroundColor(ColorUtils.string2Int("#1AF21C1C"))
                setRadius(SizeUtils.dp2px(3f))
                setPadding(padding, spacing, padding, spacing)
                setTextColor(ColorUtils.getColor(R.color.es_red1))
                setTextSize(12f)
                gravity = Gravity.CENTER
            }
            // Added before the params are adjusted because LinearLayout supplies its own params in
            // addView; -2 and -1 are WRAP_CONTENT and MATCH_PARENT, giving a content-width tag as
            // tall as the row with a 10dp left gap.
            llPromotionTags.addView(promoTag)

            (promoTag.layoutParams as? LinearLayout.LayoutParams)?.apply {
                width = -2
                height = -1
                setMargins(SizeUtils.dp2px(10f), 0, 0, 0)
            }

            // Among the tag-style promotions, types 7 and 13 compete for the highest parsed price,
            // and ties keep the earlier one. For example, prices 5 then 20 leave the 20 one as
            // maxPrice.
            if (promotion.promotionType == 7 || promotion.promotionType == 13) {
                if (maxPrice == null || PriceUtils.parsePrice(promotion.price) > PriceUtils.parsePrice(maxPrice.price)) {
                    maxPrice = promotion
                }
            }
        }

        // Set on every pass, so the final label reflects the highest price over all promotions:
        // the coupon text with the formatted amount when it is above 0, otherwise the fallback
        // text.
        tvPromotionAction.text = if (maxPrice != null && PriceUtils.parsePrice(maxPrice.price) > 0) {
            "领${PriceUtils.formatPrice(maxPrice.price)}元券"
        } else {
            "查看活动"
        }
    }
}

/**
 * Starts an asynchronous load; the view keeps its previous text until ImageSpanTarget sets the
 * name with or without the image.
 */
fun ItemProductDetailProductNameBinding.bindProductName(text: String?, imageUrl: String?) {
    ImageLoader.loadResource(imageUrl,  ImageSpanTarget(text, this));
}

/**
 * Skips loading for null or empty URLs, leaving whatever the view already shows.
 */
fun ImageView.loadImage(url: String?) {
    if (!url.isNullOrEmpty() && url.isNotEmpty()) {
        ImageLoader.displayImage(url, this)
    }
}
