/*
 * Binds one home-feed product card from a HomeStyleBean whose payload is a CommonProductBean,
 * filling the cover image, optional promotion tag, title, price and text rows. The views are
 * looked up once when the holder is built, and bindData fills them each time an item is bound.
 * bindData ends by setting a click listener that calls openLink. openLink records a click
 * statistic and then routes to the product link. It adds the image, name and price to the route
 * bundle only when the router can resolve the link. Because holders are reused, bindData sets each
 * optional row to visible or gone on every bind.
 */
package com.ch999.home.adapter.baseadapter

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.home.R
import com.ch999.home.holder.base.BaseHolder
import com.ch999.home.model.bean.CommonProductBean
import com.ch999.home.model.bean.HomeStyleBean
import com.ch999.jiujibase.util.AgreementManager
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.statistics.Statistics
import com.github.mzule.activityrouter.router.Routers
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.utils.ImageLoader

import java.util.HashMap

class HomeProductViewHolder(
    itemView: View
) : BaseHolder<HomeStyleBean>(itemView) {

    /**
     * Each lookup is asserted non-null, so a layout missing any of these ids fails when the holder
     * is constructed, not later at bind time.
     */
    private val titleView: TextView = itemView.findViewById(R.id.tv_title)!!
    private val priceView: TextView = itemView.findViewById(R.id.tv_price)!!
    private val descView: TextView = itemView.findViewById(R.id.tv_desc)!!
    private val hintView: TextView = itemView.findViewById(R.id.tv_hint)!!
    private val coverImage: ImageView = itemView.findViewById(R.id.iv_cover)!!
    private val tagImage: ImageView = itemView.findViewById(R.id.iv_tag)!!
    private val productCard = itemView.findViewById<LinearLayout>(R.id.cv_product)!!
    private val productCardParams = productCard.layoutParams as FrameLayout.LayoutParams
    private val sellingPointView = itemView.findViewById<TextView>(R.id.tv_sellingPoint)!!

    private val productNameLayout: LinearLayout = itemView.findViewById(R.id.product_name_layout)!!

    private var itemWidth: Int = 0
    private var roundRadius: Int = 0
    private var tagRadius: Int = 0


    private fun openLink(bean: CommonProductBean) {
        // An empty link records no statistic and does not navigate.
        if (StringUtils.isEmptyString(bean.link)) {
            return
        }

        val eventData: MutableMap<String, String> = HashMap<String, String>()
        eventData.put("tag", "homeAD")
        eventData.put("name", "首页广告")
        eventData.put("value", bean.id.toString())
        // The click is logged against the current top activity, with the link as target and the
        // bean id as the value.
        Statistics.getInstance().recordClickView(ActivityUtils.getTopActivity(), bean.link, eventData)
        //跳转链接，链接可被路由解析时带上产品图片、名称、价格
        val bundle = Bundle()
        // A non-null resolve result means the router knows the link. Otherwise the bundle stays
        // empty, but the link is still handed to LinkHelper.
        if (Routers.resolve(ActivityUtils.getTopActivity(), bean.link) != null) {
            bundle.putString("product_image", bean.imagePath)
            bundle.putString("product_name", bean.title)
            bundle.putString("product_price", bean.price)
        }
        LinkHelper.routeWithParams(ActivityUtils.getTopActivity(), bean.link, bundle)
    }

    override fun initViews(view: View?) {
        tagRadius = SizeUtils.dp2px(3f)
        roundRadius = SizeUtils.dp2px(12f)
        itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(27F)) / 2
    }

    override fun bindData(data: HomeStyleBean?) {
        // A null item or a payload that is not a CommonProductBean returns before any view is
        // updated.
        val homeBean = data?.`object` as? CommonProductBean ?: return
        val coverUrl = homeBean.imagePath
        // Any image path not starting with "http" gets "https:" prefixed, which turns a
        // protocol-relative path beginning with "//" into a full https URL.
        ImageLoader.loadWithPlaceholder(
            if (coverUrl.startsWith("http")) homeBean.imagePath
            else "https:" + homeBean.imagePath,
            coverImage,
            R.mipmap.default_log,
        )
        titleView.text = homeBean.title
        // When PriceUtils says the price needs formatting, plain text is used with no unit and no
        // spans. Otherwise "¥", price and unit are styled separately below.
        if (PriceUtils.needsFormat(homeBean.price)) {
            priceView.text = "¥" + PriceUtils.formatPrice(homeBean.price)
        } else {
            val priceText = "¥" + homeBean.price + homeBean.unit
            val spText = SpannableString(priceText)
            spText.apply {
                // Shrinks only the "¥" at index 0 to 11dp; the true flag makes the size
                // density-independent.
                setSpan(
                    AbsoluteSizeSpan(11, true),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                if (!StringUtils.isEmptyString(homeBean.unit)) {
                    // The unit range is measured from the end of the string. For example, price
                    // "1299" and unit "/pc" give "¥1299/pc" of length 8, so the unit spans indices
                    // 5 to 8.
                    setSpan(
                        AbsoluteSizeSpan(11, true),
                        priceText.length - homeBean.unit.length,
                        priceText.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    // Gives the same unit range the es_b color, so the unit differs from the
                    // number in both size and color.
                    setSpan(
                        ForegroundColorSpan(ColorUtils.getColor(R.color.es_b)),
                        priceText.length - homeBean.unit.length,
                        priceText.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
            priceView.text = spText
        }

        // 促销标签
        val tagUrl = homeBean.promotionTagImg
        // The tag image is loaded only when a URL exists and AgreementManager.isAgreed is true.
        // Otherwise it is hidden and nothing is fetched.
        if (!TextUtils.isEmpty(tagUrl) && AgreementManager.isAgreed) {
            tagImage.visibility = View.VISIBLE
            ImageLoader.load(tagUrl, tagImage)
        } else {
            tagImage.visibility = View.GONE
        }
        val sellingPoint = homeBean.sellingPoint

        // Type 8 shows the selling point in its own view, keeps the title to one line and lowers
        // the name area's minimum height to 28dp. Every other type puts the selling point in
        // descView, with a two-line title and 45dp.
        if (homeBean.type == 8) {
            descView.visibility = View.GONE
            if (TextUtils.isEmpty(sellingPoint)) {
                sellingPointView.visibility = View.GONE
            } else {
                sellingPointView.visibility = View.VISIBLE
                sellingPointView.text = sellingPoint
            }
            productNameLayout.minimumHeight = SizeUtils.dp2px(28f)
            titleView.maxLines = 1
        } else {
            sellingPointView.visibility = View.GONE
            if (TextUtils.isEmpty(sellingPoint)) {
                descView.visibility = View.GONE
            } else {
                descView.visibility = View.VISIBLE
                descView.text = sellingPoint
            }
            productNameLayout.minimumHeight = SizeUtils.dp2px(45f)
            titleView.maxLines = 2
        }
        // hintView shows only for types 5 and 6; other types hide it.
        if (homeBean.type == 5 || homeBean.type == 6
        ) {
            if (!TextUtils.isEmpty(homeBean.hint)) {
                hintView.text = homeBean.hint
                hintView.visibility = View.VISIBLE
            } else {
                hintView.visibility = View.GONE
            }
        } else {
            hintView.visibility = View.GONE
        }
        // The listener is replaced on every bind, so a click always opens the bean most recently
        // bound to this reused view.
        getContentView().setOnClickListener {
            openLink(homeBean)
        }
    }


    override fun recycle() {
    }
}
