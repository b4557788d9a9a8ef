/*
 * Bottom dialog that lists product packages for purchase. setPackages builds one row for each
 * package that has goods, showing its total price, its saving, its name and tag, and one nested
 * row per product. Each shown package's product ppids are stored in packageGoodsPpids. The buy
 * button later hands them, with the package id, to the listener set by setOnPackageClickListener
 * and then closes the dialog. Tapping a product opens its detail page unless it is the product
 * currently viewed, and prices treat reducedPrice as the amount saved rather than the final price.
 */
package com.ch999.product.helper

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.ch999.commonUI.BaseDialog
import com.ch999.jiujibase.data.ProductNewPackageBean
import com.ch999.jiujibase.data.ProductPackageBean
import com.ch999.jiujibase.util.GradientTagSpan
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.util.ProductNavigator
import com.ch999.jiujibase.util.ViewClickHelper
import com.ch999.jiujibase.view.DrawableTextView
import com.ch999.jiujibase.view.RoundButtonDrawable
import com.ch999.lib.statistics.StatisticsLogger
import com.ch999.product.R
import com.ch999.product.databinding.DialogPurchasePackageBinding
import com.ch999.product.databinding.ItemPurchasePackageBinding
import com.ch999.product.databinding.ItemPurchaseProductBinding
import com.talraro.fastandroid.safeDismiss
import com.talraro.fastandroid.safeShow
import com.gardevex.mylib.utils.ImageLoader

internal class PurchasePackagePopup(
    val context: Context
) : BaseDialog(context) {

    /**
     * Inflated on first use from init; the root gets a white background rounded by 15 dp on two
     * corners, with the other two left square.
     */
    private val binding by lazy {
        DialogPurchasePackageBinding.inflate(LayoutInflater.from(context)).also { binding ->
            val drawable = RoundButtonDrawable().apply {
                setColor(Color.WHITE)
                val radius = SizeUtils.dp2px(15f)
                setPerCornerRadii(radius, radius, 0, 0)
            }
            binding.root.background = drawable
        }
    }

    /**
     * Filled by setPackages and read by onPackageClick; if a package is absent from it, the buy
     * click does nothing and the dialog stays open.
     */
    private val packageGoodsPpids = mutableMapOf<ProductPackageBean, List<String>>()

    private var onPackageClickListener: ((goodsPpids: List<String>, packageId: String?) -> Unit)? = null

    init {
        setWidth(ScreenUtils.getScreenWidth())
        setHeight(ScreenUtils.getScreenHeight() - SizeUtils.dp2px(244f))
        setCustomView(binding.root)
        setBackgroundColor(0)
        hideTitleBar()
        binding.tvTitle.setOnDrawableClickListener(object : DrawableTextView.OnDrawableClickListener {
            override fun onRightDrawableClick() {
                dialog.safeDismiss()
            }
        })
    }

    fun setOnPackageClickListener(onClickListener: (goodsPpids: List<String>, packageId: String?) -> Unit) {
        onPackageClickListener = onClickListener
    }

    /**
     * Each call first clears the rows and the ppid map, so calling it again replaces the list
     * instead of adding to it; it then shows the dialog and logs an exposure event for
     * currentPpid.
     */
    fun setPackages(packList: List<ProductPackageBean>, currentPpid: String?) {
        binding.purchasePackageLayout.removeAllViews()
        packageGoodsPpids.clear()
        packList.forEachIndexed { index, packageBean ->
            if (packageBean.goodsList.isNullOrEmpty()) return@forEachIndexed
            packageGoodsPpids[packageBean] = packageBean.goodsPPidList
            val itemBinding = ItemPurchasePackageBinding.inflate(LayoutInflater.from(context), binding.purchasePackageLayout, true)
            // Example with 3 goods, original 300 and reduced 50: 共 3 件，总价 then ¥ and the formatted
            // 250 in bold red 18sp, then ，已省 with the formatted 50 元, since 50 parses above zero;
            // with no saving the suffix is empty.
            SpanUtils.with(itemBinding.tvPackagePrice)
                .append("共 ${packageBean.goodsList.size} 件，总价")
                .append("¥" + formatReducedPrice(packageBean.reducedPrice, packageBean.originalPrice)).setBold()
                .setForegroundColor(ColorUtils.getColor(R.color.es_red1)).setFontSize(18, true)
                .append(
                    if (!packageBean.reducedPrice.isNullOrEmpty() && PriceUtils.parsePrice(packageBean.reducedPrice!!) > 0)
                        "，已省${PriceUtils.formatPrice(packageBean.reducedPrice!!)}元"
                    else ""
                )
                .create()
            bindGoodsViews(currentPpid, packageBean.goodsList, itemBinding.purchaseProductLayout)
            ViewClickHelper.setClickListener(itemBinding.btnBuy) {
                onPackageClick(packageBean)
            }
            if (!packageBean.name.isNullOrEmpty()) {
                SpanUtils.with(itemBinding.tvPackageName)
                    .append(packageBean.name + " ").apply {
                        if (!packageBean.tag.isNullOrEmpty()) {
                            append(packageBean.tag!!)
                            // The tag text gets a gradient tag span between these two colours,
                            // with its text drawn in the red used for prices.
                            val colorStart = ColorUtils.string2Int("#0FFF6404")
                            val colorEnd = ColorUtils.string2Int("#0ff21c1c")
                            val backColor = ColorUtils.getColor(R.color.es_red1)
                            val spanGradient = GradientTagSpan(Utils.getApp(), 11f, 4f, 5.5f, 3f, Color.WHITE, 0f, 4f)
                            spanGradient.setGradientColors(colorStart, colorEnd)
                            spanGradient.setTextColor(backColor)
                            setSpans(spanGradient)
                        }
                    }
                    .create()
            }
            // The divider is hidden only on the row built from the final entry of packList.
            itemBinding.divider.visibility = if (index == packList.lastIndex) View.GONE else View.VISIBLE
        }
        dialog.safeShow()
        StatisticsLogger.onEvent("Product_RecommendPackagePopup", currentPpid, "推荐套餐弹窗曝光")
    }

    private fun bindGoodsViews(
        currentPpid: String?,
        goodsList: List<ProductNewPackageBean.GoodsBean>?,
        container: LinearLayout
    ) {
        // One rounded grey drawable is made per call and set as the image background of every
        // product row in this package.
        val drawableGoodsImage = RoundButtonDrawable().apply {
            setColor(ColorUtils.getColor(R.color.es_gr9))
            setCornerRadius(SizeUtils.dp2px(4f).toFloat())
        }
        goodsList?.forEach { goods ->
            val itemBinding = ItemPurchaseProductBinding.inflate(LayoutInflater.from(context), container, true)
            ImageLoader.load(goods.picUrl, itemBinding.ivProduct)
            itemBinding.tvProductName.text = goods.name
            // Empty unless the product has a saving; in that case it holds the formatted original
            // price for the struck-through second line.
            val originalPrice = formatOriginalPrice(goods.reducedPrice.orEmpty(), goods.originalPrice.toString())
            // Renders ¥ at 13sp and the price paid at 16sp in bold red, then a new line with the
            // grey struck-through original price; without a saving, only the line break is added.
            SpanUtils.with(itemBinding.tvProductPrice)
                .append("¥").setFontSize(13, true).setForegroundColor(ColorUtils.getColor(R.color.es_red1)).setBold()
                .append(formatReducedPrice(goods.reducedPrice.orEmpty(), goods.originalPrice.toString()))
                .setForegroundColor(ColorUtils.getColor(R.color.es_red1)).setBold().setFontSize(16, true)
                .append(if (originalPrice.isEmpty()) "\n" else "\n¥${originalPrice}").setFontSize(11, true)
                .setForegroundColor(ColorUtils.getColor(R.color.es_9c)).setStrikethrough().create()
            itemBinding.ivProduct.background = drawableGoodsImage
            itemBinding.root.setOnClickListener { view ->
                onGoodsClick(currentPpid, goods, view)
            }
        }
    }

    private fun onGoodsClick(
        currentPpid: String?,
        goods: ProductNewPackageBean.GoodsBean,
        view: View
    ) {
        // Tapping the product already shown on the detail page does nothing; the ppids are
        // compared as strings.
        if (currentPpid != goods.ppid.toString()) {
            ProductNavigator.openProductDetail(context, goods.ppid.toString(), false)
        }
    }

    private fun formatOriginalPrice(reducedPrice: String, originalPrice: String): CharSequence {
        return if (PriceUtils.parsePrice(reducedPrice) > 0) PriceUtils.formatPrice(originalPrice) else ""
    }

    /**
     * reducedPrice is the saving: with original 100 and reduced 20 the result is the formatted 80.
     * When reducedPrice does not parse above zero, the original price is returned formatted.
     */
    private fun formatReducedPrice(reducedPrice: String, originalPrice: String): CharSequence {
        return if (PriceUtils.parsePrice(reducedPrice) > 0) {
            PriceUtils.formatPrice((PriceUtils.parsePrice(originalPrice) - PriceUtils.parsePrice(reducedPrice)).toString())
        } else {
            PriceUtils.formatPrice(originalPrice)
        }
    }

    private fun onPackageClick(packageBean: ProductPackageBean) {
        // The elvis return skips both the callback and the dismiss when no ppid list is stored for
        // this package.
        onPackageClickListener?.invoke(packageGoodsPpids[packageBean] ?: return, packageBean.id.toString())
        dialog.safeDismiss()
    }

}
