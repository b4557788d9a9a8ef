/*
 * Binds product search results into a RecyclerView that switches between a list row (view type 1)
 * and a two-column grid cell (view type 2), and tracks products picked for side-by-side
 * comparison. convert drives each row: bindItemView sizes the image and fills name, badges,
 * status, prices, tags, installment, rank, cross-listing prices and review counts;
 * bindItemListeners wires the row and compare clicks; updateMeasureVisibility then adjusts a
 * spacer. layoutType is shared state: onAttachedToRecyclerView and applyLayoutManager set it, and
 * getDefItemViewType, the span lookup and every sizing branch read it. Compare picks live in
 * selectedIds and are mirrored to a cookie; updateData reloads them and marks matching items
 * before handing the list to the base adapter. searchType ("1", "2", "3") decides which sections
 * and compare controls appear.
 */
package com.ch999.product.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.transition.Transition
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.ch999.commonUI.DensityUtils
import com.ch999.jiujibase.data.HintTag
import com.ch999.jiujibase.util.AgreementManager
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.GradientTagSpan
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.util.ProductNavigator
import com.ch999.jiujibase.view.RoundButton
import com.ch999.product.R
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.data.ProducListSearchEntity.ProductBean.PorductListEntity
import com.ch999.product.data.ProducListSearchEntity.ProductBean.PorductListEntity.ProTagBean
import com.ch999.util.CenterAlignImageSpan
import com.ch999.util.CookieTools
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.Tools.LogUtil
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.utils.ImageLoader
import java.net.URLDecoder

/**
 * The item view type is not taken from the entity: getDefItemViewType derives it from layoutType,
 * so every data item in the list shares one layout at a time.
 */
open class SearchListAdapter : BaseMultiItemQuickAdapter<PorductListEntity, BaseViewHolder> {

    // 3: linear layout, 4: grid layout
    private var layoutType = 0
    /**
     * Gate for row taps: openProductDetail does nothing while this is false. Changed only through
     * setContrastEnabled.
     */
    private var contrastEnabled = true
    /**
     * Captured in onAttachedToRecyclerView. While it is null, the calls on it in
     * applyLayoutManager are skipped, though that method still changes layoutType and the header.
     */
    private var attachedRecyclerView: RecyclerView? = null
    /**
     * Ids picked for comparison. LinkedHashMap keeps insertion order, so joinContrastIds writes
     * ids in pick order. Each value is the map size at the time of the pick, or the id's index in
     * the cookie after loadContrastIds.
     */
    private val selectedIds = LinkedHashMap<String, Int>()
    private lateinit var mContext: Context
    /**
     * Notified when a new list arrives and whenever the number of compared products changes; may
     * be null, and every call uses a safe call.
     */
    private var listener: ContrastListener? = null
    /**
     * Read once in the constructor, in pixels; every image size below is derived from it.
     */
    private var screenWidth = 0
    // "1": new, "2": bargain, "3": second hand
    private lateinit var searchType: String

    /**
     * Defaults searchType to "1" and installs no GridSpanSizeLookup or ContrastListener, so span
     * sizes in a grid are left to the base adapter.
     */
    constructor(context: Context) : super(null) {
        this.mContext = context
        this.screenWidth = context.resources.displayMetrics.widthPixels
        this.searchType = "1"
        // Must run before any row is created so view types 1 and 2 resolve to their layouts.
        registerItemLayouts()
    }

    /**
     * Full constructor: also installs a span lookup that reads layoutType at lookup time, so
     * switching layouts with applyLayoutManager changes span sizes without reinstalling it.
     */
    constructor(context: Context, searchType: String, listener: ContrastListener?) : super(null) {
        this.mContext = context
        this.screenWidth = context.resources.displayMetrics.widthPixels
        this.searchType = searchType
        this.listener = listener
        registerItemLayouts()
        setGridSpanSizeLookup(object : GridSpanSizeLookup {
            // Example: with a GridLayoutManager of spanCount 2 and layoutType 4, a type 1 or 2 row
            // returns 1, so two products share a row, while a header returns 2 and fills the row.
            override fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int): Int {
                // product items take one cell in grid mode, everything else spans the whole row
                return when (viewType) {
                    1, 2 -> if (layoutType == 4) {
                        1
                    } else {
                        gridLayoutManager.spanCount
                    }
                    else -> gridLayoutManager.spanCount
                }
            }
        })
    }

    /**
     * Takes effect at the next bind; rows already on screen keep what they were bound with.
     */
    fun setSearchType(searchType: String) {
        this.searchType = searchType
    }

    /**
     * Adds a 20dp gray strip above the items. applyLayoutManager calls this when it switches to a
     * grid and calls removeAllHeaderView when it switches back.
     */
    fun addHeaderDivider() {
        var headerDivider = View(context)
        headerDivider.setBackgroundColor(ColorUtils.getColor(R.color.es_gr9))
        headerDivider.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            SizeUtils.dp2px(20f)
        )
        addHeaderView(headerDivider)
    }

    /**
     * data.indexOf searches the list by equality and yields -1 if the entity is not found.
     * bindItemView must run before updateMeasureVisibility, which reads the compare button
     * visibility set during the bind.
     */
    override fun convert(baseViewHolder: BaseViewHolder, porductListEntity: PorductListEntity) {
        bindItemView(baseViewHolder, porductListEntity, data.indexOf(porductListEntity))
        bindItemListeners(baseViewHolder, porductListEntity)
        updateMeasureVisibility(baseViewHolder)
    }

    /**
     * Rows are recycled, so nearly every section below sets its views both visible and gone on
     * opposite branches; otherwise a row would keep what a previous product showed.
     */
    protected fun bindItemView(holder: BaseViewHolder, itemEntity: PorductListEntity, i: Int) {
        val llTopRightContent = holder.getViewOrNull<View>(R.id.ll_top_right_content)
        val imageView = holder.getView<ImageView>(R.id.product_image)
        val imageMark = holder.getView<ImageView>(R.id.product_image_mark)
        val mAdImageView = holder.getView<ImageView>(R.id.product_promotion_image)
        val name = holder.getView<TextView>(R.id.product_name)
        val productStatus = holder.getView<RoundButton>(R.id.tv_product_status)
        val layoutPingjia = holder.getView<LinearLayout>(R.id.ll_evaluate)
        val tvEvaluate = holder.getView<TextView>(R.id.evaluate)
        val zixunPingjia = holder.getView<TextView>(R.id.consult)
        val tvAppPrice = holder.getView<TextView>(R.id.tv_isAppPrice)
        val mLLRank = holder.getView<LinearLayout>(R.id.llRank)
        val mTvRank = holder.getView<TextView>(R.id.rank)
        val price = holder.getView<TextView>(R.id.product_price)
        val rbDiamond = holder.getView<RoundButton>(R.id.member_discount_tv)
        val tag_container = holder.getView<LinearLayout>(R.id.list_discount_tag)
        // Works because RecyclerView row layout params extend MarginLayoutParams; both layout
        // branches clear the top, left and right margins.
        val itemLayoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // 10dp gutter that the grid branch subtracts from half the screen width.
        val minWidthHeight = DensityUtils.dp2px(mContext, 10.0f)

        val rlProduct = holder.getView<View>(R.id.rl_product)
        val mTvStockName = holder.getView<TextView>(R.id.tv_stock_name)

        // Grid: a square image of half the screen minus the gutter plus 3dp. Example at 1080px
        // width and density 3: 540 - 30 + 9 = 519px per side.
        if (layoutType == 4) {
            val dp3 = DensityUtils.dp2px(mContext, 3.0f)
            itemLayoutParams.topMargin = 0
            itemLayoutParams.leftMargin = 0
            itemLayoutParams.rightMargin = 0
            val mImageLayoutParam = rlProduct.layoutParams as ViewGroup.MarginLayoutParams
            val width = screenWidth / 2 - minWidthHeight + dp3
            mImageLayoutParam.height = width
            mImageLayoutParam.width = width
            rlProduct.layoutParams = mImageLayoutParam
        } else {
            itemLayoutParams.topMargin = 0
            itemLayoutParams.leftMargin = 0
            itemLayoutParams.rightMargin = 0
            val mImageLayoutParam = rlProduct.layoutParams as ViewGroup.MarginLayoutParams
            // Linear: a square image about 34.7% of the screen width, e.g. 1080 * 0.34722 =
            // 374.99, truncated to 374px.
            val width = (screenWidth * 0.34722).toInt()
            mImageLayoutParam.width = width
            mImageLayoutParam.height = width
            rlProduct.layoutParams = mImageLayoutParam
            // The top-right block is made 8dp taller than the image, e.g. 374 + 24 = 398px at
            // density 3. Present only in layouts that contain it, hence the nullable lookup.
            val lp = llTopRightContent?.layoutParams
            lp?.apply { height = width + SizeUtils.dp2px(8f) }
            // Assigning the same params object back makes the view request a new layout, so the
            // changed height takes effect.
            llTopRightContent?.let { it.layoutParams = it.layoutParams }
        }
        // May finish later: when the name comes from a promotion image, the text is set once the
        // image has loaded.
        bindProductName(itemEntity, name)
        ImageLoader.load(itemEntity.imagePath, imageView, R.mipmap.default_log)
        // An overlay mark on the main image, shown only when the special-price data carries a
        // non-empty mark path.
        val mainImageMark = itemEntity.spaciaPriceEntity?.mainImageMark ?: ""
        if (!StringUtils.isEmpty(mainImageMark)) {
            imageMark.visibility = View.VISIBLE
            ImageLoader.loadImage(mainImageMark, imageMark)
        } else {
            imageMark.visibility = View.GONE
        }
        if (itemEntity.productAd == null || itemEntity.productAd.isEmpty()) {
            mAdImageView.visibility = View.GONE
        } else {
            mAdImageView.visibility = View.VISIBLE
            // Badge side is 27% of the image width. In grid mode it is computed from the screen,
            // e.g. (1080 - 45) / 2 * 0.27 = 139px. In linear mode it uses the image container
            // width set above.
            val width: Double = if (layoutType == 4) {
                ((screenWidth - DensityUtils.dp2px(mContext, 15f)) / 2.0f).toDouble()
            } else {
                rlProduct.layoutParams.width.toDouble()
            }
            // Despite its name, radius holds the side length of the square badge in pixels.
            val radius = (width * 0.27).toInt()
            LogUtil.log("width:$radius")
            val imageLp = RelativeLayout.LayoutParams(radius, radius)
            // Corner priority: upper-left first, then upper-right, then the right corner inset by
            // 10dp; with none of them the fallback image gets no alignment rule.
            if (!StringUtils.isEmpty(itemEntity.productAd.upperLeftCorner)) {
                imageLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                ImageLoader.loadImage(itemEntity.productAd.upperLeftCorner, mAdImageView)
            } else if (!StringUtils.isEmpty(itemEntity.productAd.upperRightCorner)) {
                imageLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                ImageLoader.loadImage(itemEntity.productAd.upperRightCorner, mAdImageView)
            } else if (!StringUtils.isEmpty(itemEntity.productAd.rightCorner)) {
                imageLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                ImageLoader.loadImage(itemEntity.productAd.rightCorner, mAdImageView)
                imageLp.rightMargin = DensityUtils.dp2px(mContext, 10f)
            } else {
                // trim with it <= ' ' strips spaces and control characters, so a whitespace-only
                // path loads nothing.
                if (!TextUtils.isEmpty(itemEntity.promotionImage2.trim { it <= ' ' })) {
                    ImageLoader.loadImage(itemEntity.promotionImage2, mAdImageView)
                }
            }
            // Fresh params are built for every bind so alignment rules from a previous product
            // cannot carry over on a recycled view.
            mAdImageView.layoutParams = imageLp
        }
        if (itemEntity.productStatus == null || StringUtils.isEmpty(itemEntity.productStatus.text)) {
            productStatus.visibility = View.GONE
        } else {
            productStatus.visibility = View.VISIBLE
            productStatus.setGradient(itemEntity.productStatus.gradientColor())
            // Splits around the currency sign to size the parts separately, e.g. "Now¥1999" shows
            // "Now¥" at 12sp and "1999" at 18sp. Only the first two pieces are used.
            if (itemEntity.productStatus.text.contains("¥")) {
                val textStatus = itemEntity.productStatus.text.split("¥").toTypedArray()
                SpanUtils.with(productStatus).append(textStatus[0] + "¥")
                    .setFontSize(12, true)
                    .append(textStatus[1])
                    .setFontSize(18, true)
                    .create()
            } else {
                productStatus.text = itemEntity.productStatus.text
            }
        }
        // Fills the main price and the tag row below it; the diamond button it uses is inflated
        // inside the price area, separate from rbDiamond.
        bindPriceArea(price, tag_container, itemEntity)
        if (itemEntity.spaciaPriceEntity != null) {
            // rbDiamond is the row's own member button, shown or hidden from the special-price
            // data's member discount tag.
            bindMemberDiscountTag(itemEntity.spaciaPriceEntity.memberDiscountTag, rbDiamond)
        }

        val stockNameValue = itemEntity.stockName
        // The text is set even when the view is hidden, so a null stockName would read "null"
        // after the prefix if shown.
        mTvStockName.visibility =
            if (stockNameValue == null || stockNameValue.isEmpty()) View.GONE else View.VISIBLE
        mTvStockName.text = "库存位置：" + itemEntity.stockName

        val stageText = holder.getView<TextView>(R.id.by_stage)
        val stageInfo = holder.getView<TextView>(R.id.stage_info)
        val stageLayout = holder.getView<View>(R.id.stage_layout)
        val tags = itemEntity.tag
        val llProductTag = holder.getView<LinearLayout>(R.id.product_tag)
        val hsvTag = holder.getView<HorizontalScrollView>(R.id.hsv_tag)
        if (tags != null && !tags.isEmpty()) {
            llProductTag.visibility = View.VISIBLE
            hsvTag.visibility = View.VISIBLE
            // Taps on the tag strip are forwarded to the row, so they open the product detail like
            // any other row tap.
            llProductTag.setOnClickListener { performHolderClick(holder, it) }
            // Cleared first so a recycled row does not pile up tags from earlier products.
            llProductTag.removeAllViews()
            for (t in tags) {
                // Inflated with no parent, so the tag's root layout params are dropped and addView
                // supplies defaults.
                val view = LayoutInflater.from(mContext).inflate(R.layout.view_tag, null)
                val tv = view.findViewById<View>(R.id.tv_tag) as TextView
                val textColor = Color.parseColor("#f5f5f5")
                val bgColor = ColorUtils.getColor(R.color.es_gr9)
                val gd = GradientDrawable()
                gd.setColor(bgColor) // 背景颜色

                gd.cornerRadius = 100f // 半径高

                gd.setStroke(1, textColor)
                tv.background = gd
                tv.text = t
                llProductTag.addView(view)
            }
            // The app-price chip is handled only inside the non-empty tags branch; it is inserted
            // at index 0 so it leads the strip, and tapping it opens the share flow.
            if (itemEntity.isHasAppPrice) {
                tvAppPrice.visibility = View.VISIBLE
                val textColor = Color.parseColor("#F9D5D5")
                val gd = GradientDrawable()
                gd.setColor(textColor) // 背景颜色

                gd.cornerRadius = 5f // 半径高

                tvAppPrice.background = gd
                tvAppPrice.setOnClickListener { shareProductClick(itemEntity, it) }
                llProductTag.addView(tvAppPrice, 0)
            }
        } else {
            llProductTag.visibility = View.GONE
            hsvTag.visibility = View.GONE
        }
        // Installment info appears only for searchType "1" and a non-empty installment text.
        if (!TextUtils.isEmpty(itemEntity.installment)
            && "1" == searchType
        ) {
            val gd = GradientDrawable()
            gd.cornerRadius = DensityUtils.dp2px(mContext, 100f).toFloat()
            gd.setColor(mContext.resources.getColor(R.color.es_red1))
            stageText.setBackgroundDrawable(gd)
            stageText.setTextColor(mContext.resources.getColor(R.color.es_w))
            stageText.setTextColor(mContext.resources.getColor(R.color.es_red1))
            stageText.background = mContext.resources.getDrawable(R.drawable.cornerbg_red)
            stageText.visibility = View.VISIBLE
            stageInfo.visibility = View.VISIBLE
            stageInfo.text = itemEntity.installment
            stageLayout.visibility = View.VISIBLE
        } else {
            stageText.visibility = View.GONE
            stageInfo.visibility = View.GONE
            stageLayout.visibility = View.GONE
        }

        // getRankBean() is the same property that openRankLink reads as rankBean; the row is
        // hidden when it is absent or its isHas flag is false.
        if (itemEntity.getRankBean() == null || !itemEntity.getRankBean().isHas) {
            mLLRank.visibility = View.GONE
        } else {
            mLLRank.visibility = View.VISIBLE
            mTvRank.text = itemEntity.getRankBean().text
            mLLRank.setOnClickListener { openRankLink(itemEntity, it) }
        }

        val secondhandtv = holder.getView<TextView>(R.id.ershou)
        val boughttv = holder.getView<TextView>(R.id.bargain)
        val contrastBtn = holder.getView<CheckedTextView>(R.id.btn_contrast)

        // setCompoundDrawables needs explicit bounds, so the arrow is sized to 12dp square before
        // both price links use it.
        val drawable = mContext.resources.getDrawable(R.mipmap.ic_right_arrow_black)
        val drawableSize = DensityUtils.dp2px(mContext, 12f)
        drawable.setBounds(0, 0, drawableSize, drawableSize)
        secondhandtv.setCompoundDrawables(null, null, drawable, null)
        boughttv.setCompoundDrawables(null, null, drawable, null)

        // Fills the links to the same product in the other two catalogues, hiding whichever are
        // unused.
        bindSecondaryPrices(boughttv, secondhandtv, itemEntity)
        contrastBtn.isChecked = itemEntity.isChecked
        contrastBtn.text = if (itemEntity.isChecked) "取消" else "对比"
        // The compare button appears only in second-hand search ("3") and only for items not sold;
        // its checked state and label follow the entity's isChecked.
        if ("3" != searchType || itemEntity.isSoldFlag) {
            contrastBtn.visibility = View.GONE
        } else {
            contrastBtn.visibility = View.VISIBLE
        }

        // Grid cells restructure the cross-link area: in second-hand search the two links stack
        // vertically and the hook centres, otherwise they sit side by side with 8dp right margins
        // and the hook aligns right.
        if (layoutType == 4) {
            val btnHook = holder.getView<View>(R.id.btn_contrast_hook)
            val hookLp = btnHook.layoutParams as RelativeLayout.LayoutParams
            val leftLp = (boughttv.parent as View).layoutParams as LinearLayout.LayoutParams
            val rightLp = (secondhandtv.parent as View).layoutParams as LinearLayout.LayoutParams
            if ("3" == searchType) {
                (((boughttv.parent as View).parent) as LinearLayout).orientation =
                    LinearLayout.VERTICAL
                leftLp.rightMargin = 0
                rightLp.rightMargin = 0
                hookLp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                hookLp.addRule(RelativeLayout.CENTER_IN_PARENT)
            } else {
                val margin = DensityUtils.dp2px(mContext, 8f)
                leftLp.rightMargin = margin
                rightLp.rightMargin = margin
                (((boughttv.parent as View).parent) as LinearLayout).orientation =
                    LinearLayout.HORIZONTAL
                hookLp.removeRule(RelativeLayout.CENTER_IN_PARENT)
                hookLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            // Params are assigned back so the changed rules and margins are applied on the next
            // layout.
            btnHook.layoutParams = hookLp
            val parent = boughttv.parent as View
            parent.layoutParams = leftLp
        }

        // The review count shows only in searchType "1" with a count other than "0"; the text
        // below is set either way.
        tvEvaluate.visibility = View.VISIBLE
        if ("1" != searchType || "0" == itemEntity.commentCount) {
            tvEvaluate.visibility = View.GONE
        }
        if ("0" == itemEntity.commentCount) {
            tvEvaluate.text = "暂无评论"
        } else {
            val contentString = mContext.resources.getString(R.string.evaluate)
            // Fills the count into the resource's format string.
            val content = java.lang.String.format(contentString, itemEntity.commentCount)
            tvEvaluate.text = content
        }

        if (StringUtils.isEmpty(itemEntity.praiseRate)) {
            zixunPingjia.visibility = View.GONE
        } else {
            zixunPingjia.visibility = View.VISIBLE
            // Adds the percent sign only when missing, e.g. "98" and "98%" both become "好评98%"; %%
            // is the escaped percent in the format.
            if (itemEntity.praiseRate.contains("%")) {
                zixunPingjia.text = java.lang.String.format("好评%s", itemEntity.praiseRate)
            } else {
                zixunPingjia.text = java.lang.String.format("好评%s%%", itemEntity.praiseRate)
            }
        }

        // The review container is hidden only when both its children are gone, so no empty strip
        // is left.
        if (zixunPingjia.visibility == View.GONE && tvEvaluate.visibility == View.GONE) {
            layoutPingjia.visibility = View.GONE
        } else {
            layoutPingjia.visibility = View.VISIBLE
        }
    }

    /**
     * The row tap goes through PriceUtils.setSafeOnClickListener; the compare button toggles the
     * selection.
     */
    protected fun bindItemListeners(holder: BaseViewHolder, itemEntity: PorductListEntity) {
        PriceUtils.setSafeOnClickListener(holder.itemView) { openProductDetail(itemEntity, it) }
        holder.getView<View>(R.id.btn_contrast)
            .setOnClickListener { onContrastToggle(itemEntity, it) }
    }

    /**
     * Builds the title in order: an optional active tag, then either an optional source tag plus
     * the name tag and the name, or a promotion image before the name, or the plain name.
     */
    private fun bindProductName(itemEntity: PorductListEntity, name: TextView) {
        val stringBuilder = SpannableStringBuilder()
        // The active tag is added only when PriceUtils enables it and the tag exists and is not
        // empty.
        if (PriceUtils.isActiveTagEnabled() && itemEntity.activeTag != null && !itemEntity.activeTag.isEmpty) {
            val tagString = SpannableString(itemEntity.activeTag.tagDes)
            val spanText = GradientTagSpan(
                mContext,
                10f,
                5f,
                5f,
                1f,
                ContextCompat.getColor(mContext, R.color.es_red1),
                0.5f,
                8f
            )
            spanText.setGradientColors(Color.parseColor("#FF6404"), Color.parseColor("#F21C1C"))
            spanText.setTextColor(ColorUtils.getColor(R.color.white))
            tagString.setSpan(spanText, 0, tagString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            stringBuilder.append(tagString)
        }
        if (!StringUtils.isEmpty(itemEntity.nameTag)) {
            var isSecond = false
            if (!StringUtils.isEmpty(itemEntity.secondSourceTag)) {
                isSecond = true
                val sourceTagString = SpannableString(itemEntity.secondSourceTag)
                val length = itemEntity.secondSourceTag.length
                // The source tag sets the first and last corner flags true and the middle two
                // false, while the name tag below keeps its middle two true and clears its first
                // and last when a source tag precedes it.
                val rightArrow = GradientTagSpan(mContext, 10f, 0f, 5f, 1f, 0, 0f, 2f).apply {
                    setCorners(booleanArrayOf(true, false, false, true))
                    setFillColor(Color.parseColor("#C9FFDFA8"))
                    setGradientColors(Color.parseColor("#C981745E"), Color.parseColor("#C9333333"))
                    setTextColor(Color.parseColor("#FFFFFF"))
                }
                sourceTagString.setSpan(
                    rightArrow,
                    0,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                stringBuilder.append(sourceTagString)
            }
            // The span covers only the tag part, e.g. nameTag "Hot" and name "Phone" give
            // "HotPhone" with the tag drawn over indexes 0 to 3.
            val tagString = SpannableString(itemEntity.nameTag + itemEntity.name)
            val length = itemEntity.nameTag.length
            val spanText = GradientTagSpan(mContext, 10f, 5f, 5f, 1f, 0, 0f, 2f).apply {
                setCorners(
                    booleanArrayOf(
                        !isSecond,
                        true,
                        true,
                        !isSecond
                    )
                )
                setFillColor(Color.parseColor("#C9FFDFA8"))
                setTextColor(Color.parseColor("#9C4605"))
            }
            tagString.setSpan(spanText, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            stringBuilder.append(tagString)
            name.text = stringBuilder
        } else if (!StringUtils.isEmpty(itemEntity.promotionImage)) {
            // name.text is not set here; PriceImageTarget sets it when the image arrives.
            ImageLoader.loadTarget(
                itemEntity.promotionImage,
                PriceImageTarget(itemEntity, name, stringBuilder)
            )
        } else {
            stringBuilder.append(itemEntity.name)
            name.text = stringBuilder
        }
    }

    /**
     * Rebuilds the tag row from scratch on each bind: an optional price-area strip, then hint
     * tags.
     */
    private fun bindPriceArea(
        price: TextView,
        tag_container: LinearLayout,
        itemEntity: PorductListEntity
    ) {
        tag_container.removeAllViews()
        // Inflated against the container with attach false so it gets params of the container's
        // type, then forced to 16dp tall.
        val priceArea = LayoutInflater.from(mContext).inflate(R.layout.item_product_list_price_area, tag_container, false)
        priceArea.layoutParams.height = DensityUtils.dp2px(mContext, 16f)
        val blackPrice = priceArea.findViewById<ImageView>(R.id.img_black_price)
        val diamondPriceBt = priceArea.findViewById<RoundButton>(R.id.diamond_price_bt)
        bindSpecialPrice(price, diamondPriceBt, blackPrice, itemEntity)
        // The price strip is added only when bindSpecialPrice made its icon visible, i.e. when a
        // diamond-level price applies.
        if (blackPrice.visibility == View.VISIBLE) {
            tag_container.addView(priceArea)
        }
        // Tag order is trade-in first (when its type is above 0), then hint tags, then discount
        // tags.
        val hintTagList = ArrayList<HintTag>()
        if (itemEntity.spaciaPriceEntity != null && itemEntity.spaciaPriceEntity.tradeIn != null && itemEntity.spaciaPriceEntity.tradeIn.type > 0) {
            hintTagList.add(itemEntity.spaciaPriceEntity.tradeIn)
        }
        if (itemEntity.hintTags != null && itemEntity.hintTags.size > 0) {
            hintTagList.addAll(itemEntity.hintTags)
        }
        if (itemEntity.discountTags != null && itemEntity.discountTags.size > 0) {
            hintTagList.addAll(itemEntity.discountTags)
        }
        if (hintTagList.size > 0) {
            DrawableUtils.addTags(
                mContext, hintTagList, tag_container, ViewGroup.LayoutParams.WRAP_CONTENT, 10, 10, 10,
                2, 2, 5, 0, 3
            )
            tag_container.visibility = View.VISIBLE
        } else {
            tag_container.visibility = View.GONE
        }
    }

    /**
     * Chooses which price to show and whether the diamond-level price strip appears, then hands
     * the values to showPriceText.
     */
    private fun bindSpecialPrice(
        tvPrice: TextView,
        rbDiamond: RoundButton,
        blackPriceImg: ImageView,
        itemEntity: PorductListEntity
    ) {
        var areaPrice = ""
        var diamondPrice = ""
        if (itemEntity.spaciaPriceEntity != null) {
            val specialPriceEntity = itemEntity.spaciaPriceEntity
            areaPrice = specialPriceEntity.areaPrice
            // Example: special pricing set, no area price and checkIsSpecialPrice true: the
            // special price is shown, the regular price becomes the struck diamond price and the
            // strip is labelled "钻级价".
            if (itemEntity.spaciaPriceEntity.isIsSetSpecial && !PriceUtils.hasPrice(areaPrice)) {
                if (itemEntity.spaciaPriceEntity.checkIsSpecialPrice()) {
                    areaPrice = specialPriceEntity.specialPrice
                    diamondPrice = itemEntity.price
                    blackPriceImg.setImageResource(R.mipmap.ic_diamond_small_price)
                    setPairVisibility(View.VISIBLE, rbDiamond, blackPriceImg)
                    rbDiamond.setText("钻级价")
                } else {
                    areaPrice = itemEntity.price
                    setPairVisibility(View.GONE, rbDiamond, blackPriceImg)
                }
            } else {
                areaPrice = specialPriceEntity.areaPrice
                setPairVisibility(View.GONE, rbDiamond, blackPriceImg)
            }
            val buyPrice = specialPriceEntity.limitBuyPrice
            val limitBuyPricePlus = specialPriceEntity.memberPrice
            val limitBuyText = specialPriceEntity.limitBuyText
            val marketPrice = specialPriceEntity.marketPrice
            // The area price is passed twice, as the main price and as the fallback display text;
            // limit-buy price, member price, limit-buy text and market price feed the discount
            // line.
            showPriceText(
                tvPrice,
                areaPrice,
                areaPrice,
                buyPrice,
                limitBuyPricePlus,
                limitBuyText,
                diamondPrice,
                marketPrice
            )
        } else {
            // Without special-price data, priceText is the fallback text and all discount inputs
            // are empty, so only the plain or per-day price can appear.
            areaPrice = itemEntity.price
            val priceText = itemEntity.priceText
            showPriceText(tvPrice, areaPrice, priceText, "", "", "", "", "")
            setPairVisibility(View.GONE, rbDiamond, blackPriceImg)
        }
    }

    /**
     * The current search type's own catalogue is skipped, so in searches "1", "2" or "3" at most
     * two links can appear; the new-product link only needs a non-empty price, the other two also
     * need a parsed price above 0.
     */
    private fun bindSecondaryPrices(
        mTvBought: TextView,
        mTvSecond: TextView,
        itemEntity: PorductListEntity
    ) {
        val map = LinkedHashMap<String, ProTagBean>()

        if ("1" != searchType
            && itemEntity.newProduct != null
            && !TextUtils.isEmpty(itemEntity.newProduct.price)
        ) {
            map["新机"] = itemEntity.newProduct
        }

        if ("2" != searchType
            && itemEntity.bargain != null
            && !TextUtils.isEmpty(itemEntity.bargain.price)
            && PriceUtils.parsePrice(itemEntity.bargain.price) > 0
        ) {
            map["优品"] = itemEntity.bargain
        }

        if ("3" != searchType
            && itemEntity.secondHand != null
            && !TextUtils.isEmpty(itemEntity.secondHand.price)
            && PriceUtils.parsePrice(itemEntity.secondHand.price) > 0
        ) {
            map["良品"] = itemEntity.secondHand
        }

        // Entries fill the views in insertion order, e.g. searchType "1" with both listings shows
        // "优品" in the first view and "良品" in the second; a third entry would be ignored.
        if (map.size >= 1) {
            var idx = 0
            for ((key, value) in map) {
                if (idx == 0) {
                    bindTagPrice(mTvBought, key, value)
                } else if (idx == 1) {
                    bindTagPrice(mTvSecond, key, value)
                }
                idx++
            }
            // bindTagPrice makes the first view visible, so with one entry only the second view
            // has to be hidden.
            if (map.size < 2) {
                mTvSecond.visibility = View.GONE
            }
        } else {
            mTvBought.visibility = View.GONE
            mTvSecond.visibility = View.GONE
        }

    }

    private fun performHolderClick(holder: BaseViewHolder, view: View) {
        // The view argument is ignored; the tap is replayed as a tap on the whole row.
        holder.itemView.performClick()
    }

    private fun shareProductClick(itemEntity: PorductListEntity, view: View) {
        ProductNavigator.shareProduct(
            mContext,
            itemEntity.ppid,
            itemEntity.imagePath,
            itemEntity.name,
            itemEntity.price,
            itemEntity.profile
        )
    }

    private fun openRankLink(itemEntity: PorductListEntity, view: View) {
        Router.RouterBuilder().url(itemEntity.rankBean.link).context(mContext).open()
    }
    /**
     * In searchType "1" the detail screen receives name, image and price, with the tags appended
     * to the name, e.g. "Phone" with tags ["5G", "128G"] gives "Phone 5G 128G". Other types open
     * the link with an empty bundle.
     */
    private fun openProductDetail(itemEntity: PorductListEntity, it: View) {
        if (contrastEnabled) {
            val bundle = Bundle()
            if ("1" == searchType) {
                val tags = StringBuilder()
                for (t in itemEntity.tag.orEmpty()) {
                    tags.append(" ").append(t)
                }
                bundle.putString("product_name", itemEntity.name + tags)
                bundle.putString("product_image", itemEntity.imagePath)
                bundle.putString("product_price", itemEntity.price)
            }
            Router.RouterBuilder().url(itemEntity.url).bundle(bundle).context(mContext).open()
        }
    }

    /**
     * Ignored until AgreementManager reports agreement. The button is updated in place without
     * notifying the adapter, then the cookie and the listener get the new selection.
     */
    private fun onContrastToggle(itemEntity: PorductListEntity, v: View) {
        if (!AgreementManager.isAgreed) {
            return
        }
        itemEntity.isChecked = !itemEntity.isChecked
        val checkedTextView = v as CheckedTextView
        checkedTextView.isChecked = itemEntity.isChecked
        checkedTextView.text = if (itemEntity.isChecked) "取消" else "对比"
        if (itemEntity.isChecked) {
            // Re-picking an id after removal puts it at the end of the order, e.g. picks A, B,
            // then unpick and repick A give "B,A".
            selectedIds[itemEntity.id] = selectedIds.size
        } else {
            selectedIds.remove(itemEntity.id)
        }
        // The whole selection is rewritten on each toggle, so the cookie always matches
        // selectedIds after the call.
        CookieTools.setCookie(
            mContext,
            ".mall.example",
            "contrast_lpids=" + joinContrastIds()
        )
        listener?.onContrastCountChanged(selectedIds.size)
    }

    /**
     * 3 maps to the linear layout; any other value, including the initial 0 before attachment,
     * maps to the grid layout.
     */
    override fun getDefItemViewType(position: Int): Int {
        return if (layoutType == 3) {
            1
        } else {
            2
        }
    }

    protected fun registerItemLayouts() {
        addItemType(1, R.layout.item_product_search_list_linear)
        addItemType(2, R.layout.item_product_search_list_grid)
    }

    /**
     * Shows or hides the diamond-price button and its icon together.
     */
    private fun setPairVisibility(i: Int, diamondPriceBt: RoundButton, blackPrice: ImageView) {
        diamondPriceBt.visibility = i
        blackPrice.visibility = i
    }

    /**
     * Linear rows only: the measure view keeps its space (INVISIBLE) while the compare button
     * shows and collapses (GONE) otherwise.
     */
    private fun updateMeasureVisibility(holder: BaseViewHolder) {
        if (layoutType == 3) {
            val bargainMeasure = holder.getView<TextView>(R.id.bargain_measure)
            if (holder.getView<CheckedTextView>(R.id.btn_contrast).visibility == View.VISIBLE) {
                bargainMeasure.visibility = View.INVISIBLE
            } else {
                bargainMeasure.visibility = View.GONE
            }

        }
    }

    /**
     * Switches between grid and list: installs the manager, reassigns this adapter so the
     * RecyclerView drops its current views, toggles the gray divider header and background, and
     * sets layoutType to 4 for a GridLayoutManager or 3 for anything else.
     */
    fun applyLayoutManager(layoutManager: RecyclerView.LayoutManager?) {
        attachedRecyclerView?.layoutManager = layoutManager
        attachedRecyclerView?.adapter = this
        if (layoutManager is GridLayoutManager) {
            addHeaderDivider()
            attachedRecyclerView?.setBackgroundColor(ColorUtils.getColor(R.color.es_gr9))
            layoutType = 4
        } else {
            removeAllHeaderView()
            attachedRecyclerView?.setBackgroundColor(Color.WHITE)
            layoutType = 3
        }
        // Returns to the top so the user does not land mid-list in the new layout.
        attachedRecyclerView?.scrollToPosition(0)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.attachedRecyclerView = recyclerView
        // layoutType comes from the manager present at attach time; with no manager yet it becomes
        // 3.
        layoutType = if (recyclerView.layoutManager is GridLayoutManager) {
            4
        } else {
            3
        }
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Returns 3 for list mode, 4 for grid mode, or 0 before the adapter is attached.
     */
    fun getLayoutMode(): Int = layoutType

    /**
     * Order matters: compare ids are loaded from the cookie and isChecked flags synced before
     * setList, so the rows bind with the correct compare state.
     */
    open fun updateData(dataList: List<PorductListEntity>) {
        listener?.onDataChanged()
        loadContrastIds()
        syncCheckedState(dataList)
        super.setList(dataList)
    }

    fun setContrastEnabled(enabled: Boolean) {
        contrastEnabled = enabled
    }

    /**
     * Joins ids in selection order with commas, e.g. {"11", "25"} gives "11,25"; an empty
     * selection gives an empty string.
     */
    fun joinContrastIds(): String {
        var joinedIds = ""
        var index = 0
        for ((key) in selectedIds) {
            joinedIds += key
            if (index != selectedIds.size - 1) {
                joinedIds += ","
            }
            index++
        }
        return joinedIds
    }

    /**
     * Only for second-hand search. Rebuilds selectedIds from the cookie while holding the
     * adapter's monitor, e.g. "a=1; contrast_lpids=11%2C25; b=2" gives "11%2C25; b=2", decodes to
     * "11,25; b=2", is cut at ";" to "11,25" and yields 11 at 0 and 25 at 1.
     */
    @Synchronized
    private fun loadContrastIds() {
        if ("3" != searchType) {
            return
        }
        selectedIds.clear()
        val cookieText = CookieTools.getCookie(mContext, ".mall.example")
        if (cookieText.contains("contrast_lpids=")) {
            var contrastIds = cookieText.substring(cookieText.indexOf("contrast_lpids="))
            contrastIds = contrastIds.substring(contrastIds.indexOf("=") + 1)
            // The single-argument URLDecoder.decode uses the platform's default charset.
            contrastIds = URLDecoder.decode(contrastIds)
            if (!StringUtils.isEmpty(contrastIds)) {
                var endIndex = contrastIds.indexOf(";")
                if (endIndex < 0) {
                    endIndex = contrastIds.length
                }
                val idText = contrastIds.substring(0, endIndex)
                if (!StringUtils.isEmpty(idText)) {
                    contrastIds = idText
                    val ids = contrastIds.split(",").toTypedArray()
                    var index = 0
                    while (index < ids.size) {
                        selectedIds[ids[index]] = index
                        index++
                    }
                }
            }
        }
    }

    /**
     * Only for second-hand search: marks each item checked when its id is in selectedIds and
     * reports the count, which may include ids not in this page.
     */
    private fun syncCheckedState(dataList: List<PorductListEntity>) {
        if ("3" != searchType) {
            return
        }
        for (item in dataList) {
            item.isChecked = selectedIds.containsKey(item.id)
        }
        listener?.onContrastCountChanged(selectedIds.size)
    }

    /**
     * onDataChanged fires at the start of updateData; onContrastCountChanged fires after each
     * toggle and after each sync.
     */
    interface ContrastListener {
        fun onDataChanged()
        fun onContrastCountChanged(count: Int)
    }

    /**
     * Tries each format in turn: a valid main price shown bold at es_font14, then the discount
     * line, then per-day text, then a large price with an optional struck diamond price.
     */
    private fun showPriceText(
        mTvPrice: TextView,
        originalPrice: String,
        songqi_price: String,
        xianshiPrice: String,
        lijijiandanPrice: String,
        preBuyPrice: String,
        diamondPrice: String,
        basicPrice: String
    ) {
        if (PriceUtils.hasPrice(originalPrice)) {
            val sp = SpannableString("¥" + PriceUtils.formatPrice(originalPrice))
            // The bold span starts at 1, skipping the leading currency sign.
            sp.setSpan(StyleSpan(Typeface.BOLD), 1, sp.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mTvPrice.text = sp
            mTvPrice.textSize = DensityUtils.getDimension(mContext, R.dimen.es_font14)
        } else {
            if (bindDiscountPrice(xianshiPrice, lijijiandanPrice, preBuyPrice, basicPrice, mTvPrice)) {
                // the discount price has already been shown
            } else if (songqi_price.contains("/天起")) {
                bindDisplayPrice(songqi_price, mTvPrice)
            } else {
                val builder = SpanUtils.with(mTvPrice).append("¥").setFontSize(15, true)
                    .setBold().append(songqi_price).setBold().setFontSize(20, true)
                    .append(" ")
                if (!TextUtils.isEmpty(diamondPrice)) {
                    builder.append("¥" + diamondPrice).setStrikethrough()
                        .setFontSize(12, true)
                        .setForegroundColor(ColorUtils.getColor(R.color.color_999))
                        .create()
                } else {
                    builder.create()
                }
            }
        }
    }

    /**
     * The label and price run together, e.g. label "良品" with price "1999" becomes "良品¥1999" once
     * formatted; a tap opens the listing's own url.
     */
    private fun bindTagPrice(mTvPrice: TextView, label: String, tag: ProTagBean) {
        mTvPrice.visibility = View.VISIBLE
        val price = PriceUtils.formatDisplayPrice(tag.price)
        val mPriceStr = "¥$price"
        val sp = SpannableString("$label$mPriceStr")
        mTvPrice.text = sp
        mTvPrice.setOnClickListener { openTagRoute(tag, it) }
    }

    private fun openTagRoute(tag: ProTagBean, it: View) {
        Router.RouterBuilder().url(tag.url).context(mContext).open()
    }

    /**
     * Returns false and draws nothing unless the limit-buy price is a positive number, e.g. "1999"
     * or "12.5" pass while "0" fails. Callers pass the limit-buy price, member price, limit-buy
     * text and market price in that order.
     */
    private fun bindDiscountPrice(
        xianshiPrice: String,
        lijijiandanPrice: String,
        preBuyPrice: String,
        basicPrice: String,
        mTvPrice: TextView
    ): Boolean {
        if (!RegexUtils.isMatch("^[1-9]\\d*$", xianshiPrice)
            && !RegexUtils.isMatch("^[1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*$", xianshiPrice)
        ) {
            return false
        }

        // The struck price is the formatted market price when that parses above 0, otherwise the
        // member price as given.
        val hasBasicPrice = PriceUtils.parsePrice(basicPrice) > 0

        SpanUtils.with(mTvPrice).append("¥").setForegroundColor(ColorUtils.getColor(R.color.es_r))
            .setFontSize(12, true)
            .setBold().append(xianshiPrice).setForegroundColor(ColorUtils.getColor(R.color.es_r))
            .setFontSize(16, true)
            .setBold()
            .append(" $preBuyPrice ")
            .setForegroundColor(ColorUtils.string2Int("#bfF21C1C"))
            .setFontSize(10, true)
            .append("¥" + if (hasBasicPrice) PriceUtils.formatDisplayPrice(basicPrice) else lijijiandanPrice)
            .setForegroundColor(ColorUtils.getColor(R.color.es_gr)).setFontSize(10, true).setStrikethrough()
            .create()
        return true
    }

    private fun bindMemberDiscountTag(
        memberDiscountTag: DetailNoCacheEntity.MemberDiscountTagBean?,
        rbDiamond: RoundButton
    ) {
        // Colours come from the tag's colour strings, as a left-to-right gradient from start to
        // end colour.
        if (memberDiscountTag != null && memberDiscountTag.isDisplay) {
            rbDiamond.setGradient(
                0,
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    ColorUtils.string2Int(memberDiscountTag.startColor),
                    ColorUtils.string2Int(memberDiscountTag.endColor)
                )
            )
            rbDiamond.setText(memberDiscountTag.text)
            rbDiamond.setTextColor(ColorUtils.string2Int(memberDiscountTag.textColor))
            rbDiamond.setVisibility(View.VISIBLE)
        } else {
            rbDiamond.setVisibility(View.GONE)
        }
    }

    /**
     * Example: "9.9/天起" becomes "¥9.9/天起" with the sign and the last three characters at 12sp, the
     * suffix in es_b, and everything before the suffix bold.
     */
    private fun bindDisplayPrice(showPrice: String, mTvPrice: TextView) {
        val mPriceStr = "¥$showPrice"
        val sp = SpannableString(mPriceStr)
        sp.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        sp.setSpan(
            AbsoluteSizeSpan(12, true),
            mPriceStr.length - 3,
            mPriceStr.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        sp.setSpan(
            ForegroundColorSpan(mContext.resources.getColor(R.color.es_b)),
            mPriceStr.length - 3,
            mPriceStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp.setSpan(StyleSpan(Typeface.BOLD), 0, mPriceStr.length - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mTvPrice.text = sp
        mTvPrice.textSize = DensityUtils.getDimension(mContext, R.dimen.es_font16)
    }

    /**
     * Receives the promotion image for a product title and sets the text once it loads.
     */
    class PriceImageTarget(
        private val entity: PorductListEntity,
        private val view: TextView,
        private val builder: SpannableStringBuilder
    ) : ImageLoader.ImageTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // The first five characters, "image", are replaced by the drawable, sized twice the
            // text size wide and the text size tall, e.g. 84 by 42 pixels for 42px text.
            val imageSpan = SpannableString("image " + entity.name)
            val size = view.textSize.toInt()
            resource.setBounds(0, 0, size * 2, size)
            imageSpan.setSpan(CenterAlignImageSpan(resource), 0, "image".length, Spanned.SPAN_MARK_MARK)
            builder.append(imageSpan)
            view.text = imageSpan
        }
    }
}
