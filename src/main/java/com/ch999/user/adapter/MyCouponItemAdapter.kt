/*
 * Binds one coupon card per list row, taking its texts, images and colors from the item and
 * passing fixed default colors to PriceUtils.parseColor alongside the item's own color strings.
 * The action button either hands the item to receiveListener to claim it, or routes to the
 * coupon's usage link once the user has received it. findPositionByCode replaces the adapter's
 * data and then returns the index of the matching coupon code, so one call both loads the list and
 * yields a position for the caller.
 */
package com.ch999.user.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.ch999.commonUI.DensityUtils
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.user.R
import com.ch999.user.databinding.ItemMyCouponBinding
import com.ch999.user.model.MyCouponListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.utils.ImageLoader

class MyCouponItemAdapter : BaseQuickAdapter<MyCouponListBean.ListBean, BaseViewHolder>(R.layout.item_my_coupon) {
    /**
     * Fallback colors given to PriceUtils.parseColor next to the item's color strings;
     * defaultLabelColor also ends the claim button's gradient.
     */
    private val defaultBorderColor = Color.parseColor("#FFE5E5")
    private val defaultButtonTextColor = Color.parseColor("#F99999")
    private val defaultLabelColor = Color.parseColor("#F21C1C")
    private val gradientStartColor = Color.parseColor("#FF6404")

    /**
     * Set by the owner to handle a claim tap; while it is null, tapping the action on an
     * unreceived coupon does nothing.
     */
    var receiveListener: ((MyCouponListBean.ListBean)->Unit)? = null

    override fun convert(holder: BaseViewHolder, item: MyCouponListBean.ListBean) {
        val binding = ItemMyCouponBinding.bind(holder.itemView)
        if(StringUtils.isEmpty(item.largeCategoryName)){
            binding.tvLargeCategory.visibility = View.GONE
        }else{
            binding.tvLargeCategory.visibility = View.VISIBLE
            binding.tvLargeCategory.text = item.largeCategoryName
        }
        // The currency unit shows only when the price parses above zero, e.g. a price of "0" hides
        // the unit while "0" itself is still shown.
        binding.tvPriceUnit.visibility = if(PriceUtils.parseFloat(item.price) > 0f){View.VISIBLE}else{View.GONE}
        binding.tvPrice.text = item.price
        if(StringUtils.isEmpty(item.limitPrice)){
            binding.tvLimitPrice.visibility = View.GONE
        }else{
            binding.tvLimitPrice.visibility = View.VISIBLE
        }
        // The text is set even when the view is hidden, so a recycled row never keeps another
        // coupon's limit text.
        binding.tvLimitPrice.text = item.limitPrice
        binding.tvCategory.text = item.categoryName
        // Joins the limit entries with commas, e.g. ["A","B"] gives "A,B"; a null list sets null
        // text.
        binding.btnLimit.text = item.limit?.joinToString(",")
        binding.tvValidTime.text = item.validTime
        if(StringUtils.isEmpty(item.labelV1)){
            binding.ivLabel.visibility = View.GONE
        }else{
            binding.ivLabel.visibility = View.VISIBLE
            ImageLoader.loadImage(item.labelV1, binding.ivLabel)
        }
        if(StringUtils.isEmpty(item.imageUrlV2)){
            binding.ivCouponImage.visibility = View.GONE
        }else{
            binding.ivCouponImage.visibility = View.VISIBLE
            ImageLoader.loadImage(item.imageUrlV2, binding.ivCouponImage)
        }
        // The unit, price and limit texts all share the item's buttonTextColor.
        binding.tvPriceUnit.setTextColor(PriceUtils.parseColor(item.youHuiMaColorV1.buttonTextColor, defaultButtonTextColor))
        binding.tvPrice.setTextColor(PriceUtils.parseColor(item.youHuiMaColorV1.buttonTextColor, defaultButtonTextColor))
        binding.tvLimitPrice.setTextColor(PriceUtils.parseColor(item.youHuiMaColorV1.buttonTextColor, defaultButtonTextColor))
        binding.tvLargeCategory.setBackgroundColor(PriceUtils.parseColor(item.youHuiMaColorV1.labelColor, defaultLabelColor))

        // The sub-label color drives the category chip (its background goes through adjustAlpha
        // with 0.1f), the category text and the action's stroke, and is reused below as the action
        // text color.
        val labelColor = PriceUtils.parseColor(item.youHuiMaColorV1.subLabelColor, defaultLabelColor)
        binding.tvCategory.setBackgroundColor(PriceUtils.adjustAlpha(labelColor, 0.1f))
        binding.tvCategory.setTextColor(labelColor)
        binding.tvAction.setStrokeColors(labelColor)
        if(item.myRecommendTitle.isNullOrEmpty()){
            binding.tvRecommendTitle.visibility = View.GONE
        }else{
            binding.tvRecommendTitle.visibility = View.VISIBLE
            binding.tvRecommendTitle.text = item.myRecommendTitle
        }
        // Only a recommended coupon the user has not yet received gets the filled gradient "领取"
        // style; every other case gets a transparent background with the sub-label color and
        // "去使用".
        if(item.isMyRecommend && !item.isUserReceive){
            binding.tvAction.setGradient(intArrayOf(gradientStartColor, defaultLabelColor))
            binding.tvAction.setTextColor(Color.WHITE)
            binding.tvAction.text = "领取"
        }else{
            binding.tvAction.setBackgroundColor(Color.TRANSPARENT)
            binding.tvAction.setTextColor(labelColor)
            binding.tvAction.text = "去使用"
        }
        binding.borderLineView.setBgColor(PriceUtils.parseColor(item.youHuiMaColorV1.borderLineColor, defaultBorderColor))
        // The lower card color ends the top section's left-to-right gradient and fills the bottom
        // section, so the two halves meet in one color.
        val cardBgColorDown = PriceUtils.parseColor(item.youHuiMaColorV1.cardDownColor, Color.WHITE)
        binding.layoutCouponTop.background = DrawableUtils.createGradientDrawable(0,
            GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                PriceUtils.parseColor(item.youHuiMaColorV1.cardUpColor, defaultBorderColor),
                cardBgColorDown
            ))
        binding.layoutCouponBottom.setBackgroundColor(cardBgColorDown)

        // Only the last row gets a 20dp bottom margin; every other bind sets it back to 0, since
        // views are recycled between positions.
        val lp = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = if(holder.absoluteAdapterPosition >= itemCount-1){
            DensityUtils.dp2px(context, 20F)
        }else{
            0
        }
        binding.root.layoutParams = lp

        // The click checks the bound item's isUserReceive at tap time: a received coupon routes to
        // limitUrl, any other coupon goes to receiveListener.
        binding.tvAction.setOnClickListener {
            if(item.isUserReceive){
                LinkHelper.route(context, item.limitUrl)
            }else{
                receiveListener?.invoke(item)
            }
        }
        // The bottom area opens couponDetailUrl only for received coupons; for the rest the
        // listener is set but does nothing.
        binding.layoutCouponBottom.setOnClickListener {
            if(item.isUserReceive){
                LinkHelper.route(context, item.couponDetailUrl)
            }
        }
    }

    /**
     * setList runs before any check, so a null or empty list or an empty code still replaces the
     * rows and then returns -1. Otherwise it returns the first index whose code matches, e.g.
     * codes ["a","b"] with "b" give 1; nothing is scrolled here.
     */
    fun findPositionByCode(list: List<MyCouponListBean.ListBean>?, code : String?): Int{
        setList(list)
        if(StringUtils.isEmpty(code) || list.isNullOrEmpty()) return -1

        for (i in list.indices){
            if(list[i].code == code){
                return i
            }
        }
        return -1
    }

}
