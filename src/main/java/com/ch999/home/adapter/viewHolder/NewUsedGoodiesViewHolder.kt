/*
 * Shows one product card: an image, a title with an optional gradient name tag, a price with a
 * struck-through original price, and a gradient product-type button. initViews binds the layout
 * and makes the whole card open the link kept in a field. bindData writes that link on each bind,
 * and the click reads it at click time. bindData changes nothing unless the bean's object is a
 * NewMachines.ContentBean, so any other payload leaves the previous item's content on screen.
 */
package com.ch999.home.adapter.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ColorUtils
import com.ch999.home.R
import com.ch999.home.databinding.ItemNonNewMachineBinding
import com.ch999.home.holder.base.BaseHolder
import com.ch999.home.model.bean.HomeStyleBean
import com.ch999.home.model.bean.waterfall.NewMachines
import com.ch999.jiujibase.util.GradientTagSpan
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.util.ViewClickHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.utils.ImageLoader

class NewUsedGoodiesViewHolder(itemView: View) : BaseHolder<HomeStyleBean?>(itemView){

    private var binding : ItemNonNewMachineBinding? = null
    /**
     * Overwritten by every bind whose object has the expected type, and read only when the card is
     * clicked.
     */
    private var link: String? = ""

    override fun initViews(view: View?) {
        if (view == null) {
            return
        }
        binding = ItemNonNewMachineBinding.bind(view)
        ViewClickHelper.setClickListener(binding?.root) { v -> openLink(view, this, v) }
    }

    private  fun openLink(view: View, holder: NewUsedGoodiesViewHolder, v: View?) {
        LinkHelper.route(view.context,holder.link)
    }

    /**
     * Builds the title as an optional tag followed by the plain title; a null tag or an empty tag
     * text leaves just the title.
     */
    private fun bindNameTag(productTypeBean: NewMachines.ContentBean.ProductTypeBean?, title : String?, tvText: androidx.appcompat.widget.AppCompatTextView?) {
        val spanBuilder = SpanUtils.with(tvText)
        productTypeBean?.let {
            val text = it.text
            if (text.isNullOrEmpty()) {
                return@let
            }
            spanBuilder.append(text)
            // An empty colour string becomes 0 (transparent) and a null one stays null; below,
            // null falls back to 0 for the gradient ends and to -1 (opaque white) for the text.
            val startColor = it.startColor?.let { if (it.isEmpty()) 0 else  ColorUtils.string2Int(it) }
            val endColor = it.endColor?.let { if (it.isEmpty()) 0 else ColorUtils.string2Int(it) }
            val textColor = it.textColor?.let { if (it.isEmpty()) 0 else ColorUtils.string2Int(it) }
            val gradientTagSpan = GradientTagSpan(Utils.getApp(), 12f, 4f, 5.5f, 3f, -1, 0f, 3f)
            gradientTagSpan.setGradientColors(startColor ?:0 , endColor ?: 0)
            gradientTagSpan.setTextColor(textColor ?: -1)
            // With SpanUtils the span covers only the text appended just before it, so only the
            // tag gets the gradient background.
            spanBuilder.setSpans(gradientTagSpan)
        }
        // The title follows the tag with no spans; a null title adds nothing.
        spanBuilder.append(title?:"").create()
    }

    /**
     * The price is shown as "¥" at 12sp, then the formatted price at 20sp plus a trailing space. A
     * grey, struck-through "¥" and original price at 12sp follow only when the original price is
     * non-empty and parses above 0.
     */
    private  fun bindPrice(price: String?, originPrice: String?, tvPrice: androidx.appcompat.widget.AppCompatTextView?) {
        val spanBuilder = SpanUtils.with(tvPrice).append("¥").setFontSize(12,true).append(PriceUtils.formatPrice(price)+" ").setFontSize(20,true)
       if (!(PriceUtils.isPriceEmpty(originPrice)) && (PriceUtils.parsePrice(originPrice) > 0)) {
           val oPrice = "¥"+PriceUtils.formatPrice(originPrice)
           spanBuilder.append(oPrice).setFontSize(12,true).setStrikethrough().setForegroundColor(ColorUtils.getColor(R.color.color_999))
        }
        spanBuilder.create()

    }

    override fun bindData(bean: HomeStyleBean?) {
        (bean?.`object` as? NewMachines.ContentBean)?.let {
            ImageLoader.displayImage(it.imagePath, binding?.ivProduct, R.mipmap.default_log)
            bindNameTag(it.nameTag,it.title,binding?.tvTitle)
            bindPrice(it.price,it.originPrice,binding?.tvPrice)
            // The link is stored before the early returns below, so the click target is updated
            // even when the type button is not.
            this.link = it.link;
            // If productType is null, or its textColor, startColor or endColor is null, the bind
            // ends here. In that case the type button keeps the values from the previous bind.
            binding?.btnProductType?.setTextColor(it.productType?.textColor?.let { c -> if (c.isEmpty()) 0 else ColorUtils.string2Int(c) } ?: return)
            binding?.btnProductType?.setText(it.productType?.text)
            binding?.btnProductType?.setGradient(
                it.productType?.startColor?.let { c -> if (c.isEmpty()) 0 else ColorUtils.string2Int(c) } ?: return,
                it.productType?.endColor?.let { c -> if (c.isEmpty()) 0 else ColorUtils.string2Int(c) } ?: return)
        }
    }

    override fun onViewRecycled() {

    }

    companion object {
        fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
            return NewUsedGoodiesViewHolder(layoutInflater.inflate(R.layout.item_non_new_machine,parent,false))
        }
    }
}
