/*
 * Inflates one of two layouts into itself and fills it from a DetailStaticEntity.ProTagBean in
 * bind: a rounded gradient background, the tag text, a price string whose integer part is
 * restyled, and a click handler. Layout type 1 picks item_sub_hand_layout and any other value
 * picks item_sub_hand_layout2, so both layouts need tv_name, tv_content and ll_sub_hand_content
 * for bind to find them. Clicking the content area first logs a statistics event through
 * trackProductClick, then routes to the bean's url.
 */
package com.ch999.product.customize

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.view.RoundButtonDrawable
import com.ch999.lib.statistics.StatisticsLogger
import com.ch999.product.R
import com.ch999.product.data.DetailStaticEntity
import com.gardevex.mylib.Routers.Router

class ProductDetailSubHandLayout(context: Context?,type:Int) : RelativeLayout(context) {

    init {
        LayoutInflater
                .from(context)
                .inflate(if(type==1)R.layout.item_sub_hand_layout else R.layout.item_sub_hand_layout2, this, true)
    }
    private fun trackProductClick(bean: DetailStaticEntity.ProTagBean, scene: String?) {
        val statisticsDataMap = mutableMapOf<String, String>()
        statisticsDataMap["url"] = bean.url
        // Only proType 1 and 2 log an event; any other value, including 3, logs nothing but still
        // navigates.
        when (bean.proType) {
            1 -> //一手优品
                StatisticsLogger.trackEvent("Product_OneHandClick", scene, "一手优品点击", params = statisticsDataMap)
            2 -> //二手良品
                StatisticsLogger.trackEvent("Product_SecondHandClick", scene, "二手良品点击", params = statisticsDataMap)
        }
    }
    fun bind(data: DetailStaticEntity.ProTagBean,sence:String?){
        //背景
        val background = RoundButtonDrawable().apply {
            // Eight-digit hex strings carry alpha first, so both colours are faint at 0x0F alpha,
            // and the final stop 0 fades to fully transparent.
            applyHorizontalGradient(intArrayOf(ColorUtils.string2Int("#0FFF6404"), ColorUtils.string2Int("#0FF21C1C"), 0))
            setCornerRadius(SizeUtils.dp2px(3f).toFloat())
        }
        this.setBackground(background)
        val tv_name=findViewById<TextView>(R.id.tv_name)
        val tv_content=findViewById<TextView>(R.id.tv_content)
        tv_name.text=data.tag
        val flag : String = StringUtils.getString(R.string.product_detail_price_flag, PriceUtils.formatPrice(data.price.toString()))
        var content : String = flag
        // Type 3 gets a per-day suffix; every other type gets just the trailing 起.
        content = if (data.proType == 3) {
            "$content/日 起"
        } else {
            "${content}起"
        }
        val spannableString = SpannableString(content)
        // If no ¥ is present, indexOf gives -1, so the span starts at 0.
        val flagIndex = content.indexOf("¥") + 1
        // 价格整数部分的结束位置
        val apIndex = if (content.contains(".")) {
            content.indexOf(".")
        } else if (content.contains("/")) {
            content.indexOf("/")
        } else if (content.contains("起")) {
            content.indexOf("起")
        } else {
            content.length
        }
        // The true flag makes 12 a dp size, not pixels.
        spannableString.setSpan(AbsoluteSizeSpan(12, true), flagIndex, apIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.NORMAL), flagIndex, apIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        tv_content.text=spannableString
        val viewLlSubHandContent=findViewById<View>(R.id.ll_sub_hand_content)
        viewLlSubHandContent.setOnClickListener{
            trackProductClick(data,sence)
            Router.RouterBuilder().setUrl(data.url).setContext(context).navigate()
        }
        // Zero width with weight 1 lets sibling items in a horizontal LinearLayout parent share
        // its width equally. These params are replaced on every bind.
        layoutParams= LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            weight=1F
            setMargins(0,0,SizeUtils.dp2px(11f),0)
        }

    }
}
