/*
 * Shows recommended products in a two-column grid with load-more support. setNewInstance only
 * hands an incoming list to setList when FlagChecker is enabled and appending is not suppressed.
 * convert then sets each item's side margins from its position in data, fills in the title, price
 * span and cover image, and attaches two click handlers. Tapping the add-cart button reports the
 * first SKU's ppid to itemClickListener, while tapping the item opens the product detail page
 * through ProductNavigator. Every step reads sku[0], so each bean must carry at least one SKU.
 */
package com.ch999.product.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.commonUI.DensityUtils
import com.ch999.jiujibase.adapter.CustomLoadMoreModule
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.util.ProductNavigator
import com.ch999.jiujibase.view.RoundButtonDrawable
import com.ch999.product.R
import com.ch999.product.data.ProCityDetailEntity
import com.ch999.product.helper.ActionHelper.FlagChecker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.utils.ImageLoader

class DetailLookProductAdapter(context: Context, list: MutableList<ProCityDetailEntity.ListBean>?) :
    BaseQuickAdapter<ProCityDetailEntity.ListBean, DetailLookProductAdapter.ItemViewHolder>(R.layout.product_detail_recommend_product_item, list), LoadMoreModule {

    /**
     * Five dp converted to pixels; it is lazy because it needs the context's resources, and it is
     * first read when a holder or item is bound.
     */
    private val spacing by lazy { DensityUtils.dip2px(context, 5f) }
    /**
     * Half of what is left of the screen width after five spacings, truncated by integer division;
     * for example, a 1080px screen with a 15px spacing gives (1080 - 75) / 2 = 502px.
     */
    private val columnWidth by lazy { (context.resources.displayMetrics.widthPixels - 5 * spacing) / 2 }

    /**
     * While true, setNewInstance ignores every list passed to it.
     */
    var isSuppressAppend = false

    ///设置item的点击监听
    var itemClickListener: ItemClickListener? = null

    ///暴露出来提供外部调用
    interface ItemClickListener {
        fun onProductSelected(ppid: Int)
    }

    /**
     * Forwards only the first SKU's ppid, and does nothing when no listener is set.
     */
    private fun onAddCartClicked(listBean: ProCityDetailEntity.ListBean, view: View) {
        itemClickListener?.onProductSelected(
            listBean.sku[0].ppid
        )
    }


    /**
     * The ppid and price are passed as strings, and the trailing source tag is detail_recommend
     * only for beans marked isRecommend.
     */
    private fun onRecommendClicked(listBean: ProCityDetailEntity.ListBean, view: View) {
        ProductNavigator.toProductDetail(
            context,
            listBean.sku[0].ppid.toString() + "",
            listBean.sku[0].imagePath,
            listBean.name,
            listBean.sku[0].price.toString() + "",
            "", if (listBean.isRecommend) "detail_recommend" else ""
        )
    }

    /**
     * The list reaches setList only when FlagChecker is enabled and appending is not suppressed;
     * otherwise it is dropped.
     */
    override fun setNewInstance(list: MutableList<ProCityDetailEntity.ListBean>?) {
        // When the gate is closed, the adapter keeps whatever data it already held.
        if (FlagChecker.isEnabled() && !isSuppressAppend) {
            super.setList(list)
        }

    }

    override fun convert(helper: ItemViewHolder, listBean: ProCityDetailEntity.ListBean) {
        // indexOf is a linear search by equality, so equal beans share the first match's position;
        // a bean that is not found yields -1, and -1 % 2 is -1, so it takes the right-column
        // branch.
        val position = data.indexOf(listBean)
        // The cast throws if the item root's layout params are not MarginLayoutParams.
        val llp_left: ViewGroup.MarginLayoutParams =
            helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Even positions are the left column, with a double outer margin on the left; odd
        // positions mirror this. With a 15px spacing, a left item gets 30/15 and a right item gets
        // 15/30.
        if (position % 2 == 0) {
            llp_left.leftMargin = spacing * 2
            llp_left.rightMargin = spacing
        } else {
            llp_left.leftMargin = spacing
            llp_left.rightMargin = spacing * 2
        }
        helper.setText(R.id.tv_title, listBean.name + " " + listBean.sku[0].name)
        // In SpanUtils each setter styles the segment appended just before it, so only the yuan
        // sign is 13sp and the price keeps the view's own size.
        SpanUtils.with(helper.getView(R.id.tv_price))
            .append("¥")
            .setFontSize(13, true)
            .append(PriceUtils.formatPrice(listBean.sku[0].price))
            .create()

        ImageLoader.loadImage(listBean.sku[0].imagePath, helper.coverImage)
        //添加到购物车
        val shape2 = RoundButtonDrawable()
        shape2.setColor(ColorUtils.getColor(R.color.color_f8f8f8))
        shape2.setCornerRadius(SizeUtils.dp2px(14f).toFloat())
        helper.getView<View>(R.id.iv_addcart)
            .background = shape2
        // Both listeners are reassigned on every bind, so they capture the current bean and not
        // one left over from a recycled holder.
        helper.getView<View>(R.id.iv_addcart).setOnClickListener { view ->
            onAddCartClicked(
                listBean,
                view
            )
        }
        helper.getView<View>(R.id.llItemRecommend).setOnClickListener { view ->
            onRecommendClicked(
                listBean,
                view
            )
        }


    }

    /**
     * Load-more uses the project's CustomLoadMoreModule instead of the base adapter's default
     * module.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return CustomLoadMoreModule(baseQuickAdapter)
    }


    /**
     * The cover is sized once per holder in init, so recycled holders keep a square cover of
     * columnWidth, for example 502 by 502 pixels.
     */
    inner class ItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var coverImage: ImageView

        init {
            coverImage = itemView.findViewById(R.id.iv_cover)
            val itemCoverParams = coverImage.layoutParams
            itemCoverParams.width = columnWidth
            itemCoverParams.height = columnWidth
        }
    }

    /**
     * Same as assigning itemClickListener directly; passing null removes the callback.
     */
    fun setOnItemClickListener(listener: DetailLookProductAdapter.ItemClickListener?) {
        itemClickListener = listener
    }
}
