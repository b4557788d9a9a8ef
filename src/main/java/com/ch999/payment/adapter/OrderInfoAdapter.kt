/*
 * Binds a mixed list of order summary rows: view type 1 rows are product beans shown with an
 * image, a price, a type tag and warranty chips, and type 2 rows are title and amount lines.
 * convert picks the layout binding by itemType and passes the cast bean to bindProductInfo or
 * bindSingleInfo. If an item's class does not match its type, convert returns without binding it.
 * Product rows build a nested OrderWarrantyAdapter inside a wrapping Flexbox list. Tapping the
 * warranty area opens a WarrantyDialog with the same warranty list.
 */
package com.ch999.payment.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.view.View

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.RegexUtils
import com.ch999.commonUI.DensityUtils
import com.ch999.jiujibase.view.RoundButtonDrawable
import com.ch999.payment.R
import com.ch999.payment.databinding.ItemOrderInfoSingleBinding
import com.ch999.payment.databinding.ItemPayGoodsBinding
import com.ch999.payment.model.bean.OrderAssembliesEntity
import com.ch999.payment.view.WarrantyDialog
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.gardevex.mylib.utils.ImageLoader

class OrderInfoAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {

    init {
        // 1: product row, 2: single info row
        addItemType(1, R.layout.item_pay_goods)
        addItemType(2, R.layout.item_order_info_single)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            1 -> {
                // bind() wraps the row view that is already inflated, so each call only looks up
                // views. The safe cast plus ?: return skips binding when the bean type does not
                // fit.
                ItemPayGoodsBinding.bind(holder.itemView).let { bind ->
                    (item as? OrderAssembliesEntity.ProductInfoBean)?.apply {
                        bindProductInfo(bind, this)
                    } ?: return
                }
            }
            2 -> {
                ItemOrderInfoSingleBinding.bind(holder.itemView).let { bind ->
                    (item as? OrderAssembliesEntity.PayInfoBean)?.apply {
                        bindSingleInfo(bind, this)
                    } ?: return
                }
            }
        }
    }

    private fun bindSingleInfo(bind: ItemOrderInfoSingleBinding, it: OrderAssembliesEntity.PayInfoBean) {
        bind.tvName.text = it.title

        // A null content leaves the price text untouched. Otherwise, content holding the
        // placeholder digits is swapped for the fixed label, and any other content is shown as is.
        it.content?.let { content ->
            // a placeholder price means the product is not released yet
            if (content.contains("1234567"))
                bind.tvSinglePrice.text = "¥待发布"
            else
                bind.tvSinglePrice.text = content
        }
        // Bold is the style for titled rows. Untitled rows switch back to normal below, and only
        // their styled price pieces are made bold.
        bind.tvSinglePrice.typeface = Typeface.defaultFromStyle(Typeface.BOLD);

        if (it.title.isNullOrEmpty()) {
            bind.tvSinglePrice.typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
            // The label is first split on the full-width ￥ and, if that yields one piece, on the
            // half-width ¥. For example, "Total¥99.00" becomes ["Total", "99.00"] and renders as
            // plain "Total" followed by a red bold 16sp "¥99.00". Pieces after the second are
            // dropped. A null content returns here.
            val priceParts = it.content?.let { c -> if (c.contains("1234567")) "¥待发布" else c }?.split("￥")?.let { prices ->
                if (prices.size == 1) prices[0].split("¥") else prices
            } ?: return
            SpanUtils.with(bind.tvSinglePrice)
                .append(priceParts.getOrNull(0).orEmpty())
                .append("¥").setFontSize(16, true).setBold().setForegroundColor(ColorUtils.getColor(R.color.es_red1))
                .append(priceParts.getOrNull(1).orEmpty())
                .setBold().setFontSize(16, true).setForegroundColor(ColorUtils.getColor(R.color.es_red1)).create()
        }
    }

    private fun bindProductInfo(bind: ItemPayGoodsBinding, it: OrderAssembliesEntity.ProductInfoBean) {

        ImageLoader.loadImageWithDefault(it.productImg, bind.ivGoodsImage, R.mipmap.default_log)
        bind.tvGoodsName.text = it.productName
        bind.tvGoodsCount.text = it.productNumbes
        bind.tvGoodsInfo.text = it.productDescriptions
        bind.tvGoodsInfo.visibility = View.VISIBLE

        // Every product row gets 16dp of top padding. Rows flagged line also get 8dp of bottom
        // padding and a visible divider; the other rows sit flush and hide it.
        DensityUtils.dip2px(context, 16f).let { topPadding ->
            if (it.line) {
                bind.root.setPadding(0, topPadding, 0, SizeUtils.dp2px(8f))
                bind.divider.visibility = View.VISIBLE
            } else {
                bind.root.setPadding(0, topPadding, 0, 0)
                bind.divider.visibility = View.GONE
            }
        }
        // The pattern accepts zero, decimals containing a dot such as "12.50" or "0.5", and
        // dot-zero forms, each optionally negative. A match gets a 12sp ¥ prefix and a 16sp bold
        // amount. Anything else, for instance "12" without a dot or plain text, is shown grey as
        // is.
        if (RegexUtils.isMatch("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)\$", it.productPrice)) {
            SpanUtils.with(bind.tvPrice)
                .append("¥").setFontSize(12, true).setBold()
                .append("${it.productPrice}").setFontSize(16, true).setBold()
                .create()
        } else {
            bind.tvPrice.setTextColor(ColorUtils.getColor(R.color.color_999))
            bind.tvPrice.text = it.productPrice
        }
        SpanUtils.with(bind.tvGoodsCount)
            .append("${it.productNumbes}")
            .setForegroundColor(ColorUtils.getColor(R.color.font_dark))
        //类型人服务sku
        val gradientDrawable = RoundButtonDrawable().apply {
            // The tag background is a 1dp red outline with 2dp corners. TagImageSpan sizes and
            // draws it.
            updateStroke(SizeUtils.dp2px(1f), ColorUtils.getColor(R.color.es_red1))
            cornerRadius = SizeUtils.dp2px(2f).toFloat()
        }
        // The type name is prefixed to the product name, and only its characters carry the tag
        // span. This text replaces the plain name set earlier.
        val span = SpannableString("${it.typeName.orEmpty()}${it.productName}").apply {
            setSpan(
                TagImageSpan(gradientDrawable),
                0,
                it.typeName?.length ?: 0,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        bind.tvGoodsName.text = span
        // A null or empty warranty list hides both the tappable warranty area and the chip list.
        if (it.afterSaleWarranty.isNullOrEmpty()) {
            bind.flWarranty.visibility = View.GONE
            bind.recyclerView.visibility = View.GONE
        } else {
            bind.flWarranty.visibility = View.VISIBLE
            bind.recyclerView.visibility = View.VISIBLE
            // Chips flow left to right and wrap onto new lines. A fresh layout manager and adapter
            // are attached on every bind.
            val layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
            val adapter = OrderWarrantyAdapter(it.afterSaleWarranty ?: arrayListOf())
            bind.recyclerView.apply {
                this.layoutManager = layoutManager
                this.adapter = adapter
            }
        }
        // The listener is attached even when the area is hidden. The dialog receives an empty list
        // when the warranty list is null.
        bind.flWarranty.setOnClickListener { view -> showWarrantyDialog(this, it, view) }
    }

    private fun showWarrantyDialog(
        adapter: OrderInfoAdapter,
        productInfoBean: OrderAssembliesEntity.ProductInfoBean,
        it: View?
    ) {
        WarrantyDialog(adapter.context, productInfoBean.afterSaleWarranty ?: arrayListOf()).show()
    }
}
