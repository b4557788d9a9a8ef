/*
 * Shows one home-feed card: a title, a local label, a top price, a description and an action
 * button, above a horizontal product list whose load-more footer opens a link. initViews binds the
 * layout once, styles the backgrounds and attaches click handlers; bindData fills the text and
 * stores the three links that those handlers read when clicked, so a click always uses the latest
 * bind's links. initViews must run before bindData, because every view is reached through binding
 * and the safe calls do nothing while it is null.
 */
package com.ch999.home.adapter.viewHolder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.ch999.home.R
import com.ch999.home.adapter.AccessoriesListAdapter
import com.ch999.home.databinding.ItemHomestyleMachineRecommendedBinding
import com.ch999.home.holder.base.BaseHolder
import com.ch999.home.model.bean.CommonProductBean
import com.ch999.home.model.bean.HomeStyleBean
import com.ch999.home.model.bean.waterfall.RecyclingRecommendEntity
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.util.ViewClickHelper
import com.ch999.jiujibase.view.RoundButtonDrawable
import com.ch999.jiujibase.view.ScSlideToLoadMoreFooter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NewThisMachineViewHolder(itemView: View) : BaseHolder<HomeStyleBean?>(itemView) {

    /**
     * Stays null until initViews, so any view update made before that is silently skipped.
     */
    private var binding: ItemHomestyleMachineRecommendedBinding? = null
    /**
     * These links are read only at click or load-more time and are overwritten on every successful
     * bind; a missing source value becomes an empty string.
     */
    private var moreLink: String = ""
    private var changeLink: String = ""
    private var homeBtnLink: String = ""

    /**
     * 10dp converted to pixels once on first use, then used for the card's side and top margins.
     */
    private val spacing: Int by lazy {
        SizeUtils.dp2px(10f)
    }

    /**
     * One adapter per holder, reused across binds so only its contents change.
     */
    private val accessoriesAdapter: AccessoriesListAdapter by lazy {
        AccessoriesListAdapter()
    }

    private fun initRecyclerView() {
        // The layout manager and adapter are attached only the first time, so rebinding swaps data
        // without rebuilding the list.
        if (binding?.rvProduct?.adapter == null) {
            binding?.rvProduct?.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            binding?.rvProduct?.adapter = accessoriesAdapter
        }
    }

    /**
     * Writes a background image into each product bean's promotionTagImg by cycling through
     * bgImgList; with 5 products and 2 images the indices used are 0, 1, 0, 1, 0. The beans are
     * changed in place.
     */
    private fun bindProducts(listAccessories: List<CommonProductBean>, bgImgList: List<CommonProductBean>?) {
        var tmpBgImgList = bgImgList
        // A null list is treated as empty, and then the products keep whatever promotionTagImg
        // they already had.
        if (tmpBgImgList == null) {
            tmpBgImgList = mutableListOf()
        }
        // 循环为商品分配背景图
        if (tmpBgImgList.isNotEmpty() && listAccessories.isNotEmpty()) {
            var index = 0
            listAccessories.forEach { bean ->
                if ( index >= tmpBgImgList.size) {
                    index = 0
                }
                bean.promotionTagImg = tmpBgImgList[index].imagePath
                index++
            }
        }
        // setList replaces the adapter contents, so an empty list clears the row.
        accessoriesAdapter.setList(listAccessories)
    }

    /**
     * The layout is used only for its footer: pull-to-refresh is off and load-more is manual, so
     * dragging past the end of the list opens moreLink instead of loading data.
     */
    private fun initRefreshLayout() {
        binding?.refreshLayout?.setRefreshFooter(ScSlideToLoadMoreFooter(itemView.context))
        binding?.refreshLayout?.isEnabled = true
        binding?.refreshLayout?.setEnableRefresh(false)
        binding?.refreshLayout?.setEnableLoadMore(true)
        binding?.refreshLayout?.setEnableAutoLoadMore(false)
        binding?.refreshLayout?.setOnLoadMoreListener {
            LinkHelper.route(itemView.context, moreLink)
            // Ends the load-more state right away so the footer springs back; nothing is actually
            // loaded.
            binding?.refreshLayout?.finishLoadMore()
        }
    }

    private fun openHomeLink(view: View, holder: NewThisMachineViewHolder, v: View?) {
        LinkHelper.route(view.context, holder.homeBtnLink)
    }

    private fun openChangeLink(view: View, holder: NewThisMachineViewHolder, v: View?) {
        LinkHelper.route(view.context, holder.changeLink)
    }

    private fun openMoreLink(view: View, holder: NewThisMachineViewHolder, v: View?) {
        LinkHelper.route(view.context, holder.moreLink)
    }

    override fun initViews(view: View?) {
        if (view == null) return
        binding = ItemHomestyleMachineRecommendedBinding.bind(view)
        // Nested scrolling is turned off on the horizontal product list.
        binding?.rvProduct?.isNestedScrollingEnabled = false
        initRefreshLayout()
        // White card background with 4dp corners.
        binding?.viewContentBg?.background = RoundButtonDrawable().apply {
            cornerRadius = SizeUtils.dp2px(4f).toFloat()
            setColor(Color.WHITE)
        }
        // Diagonal gradient from top-left to bottom-right between two fixed colours, with 5dp
        // corners.
        binding?.ivTopBg?.background = RoundButtonDrawable().apply {
            configureGradient(GradientDrawable.RECTANGLE, GradientDrawable.Orientation.TL_BR,
                intArrayOf(ColorUtils.string2Int("#FFB9B3"), ColorUtils.string2Int("#FFF1DB")))
            cornerRadius = SizeUtils.dp2px(5f).toFloat()
        }
        // Each handler is handed this holder, so it routes to the link stored by the most recent
        // bindData.
        binding?.btnAction?.let { ViewClickHelper.setClickListener(it) { v -> openHomeLink(view, this, v) } }
        binding?.btnChange?.let { ViewClickHelper.setClickListener(it) { v -> openChangeLink(view, this, v) } }
        binding?.tvTitle?.let { ViewClickHelper.setClickListener(it) { v -> openMoreLink(view, this, v) } }
    }

    override fun bindData(bean: HomeStyleBean?) {
        // Hidden by default; only an object of type RecyclingRecommendEntity makes the card
        // visible, so a null bean or any other payload leaves it gone.
        setItemVisibility(View.GONE)
        val obj = bean?.`object` as?  RecyclingRecommendEntity
        if (obj != null) {
            setItemVisibility(View.VISIBLE)
            val lp = binding?.layoutContent?.layoutParams as? ConstraintLayout.LayoutParams
            // The side margins are always spacing; the top margin is spacing only when hasInterval
            // is true, otherwise 0.
            lp?.setMargins(spacing, if (bean?.hasInterval == true) spacing  else 0 , spacing, 0)
            // Joins the label and the product name with a full-width colon.
            val title = "${obj.recyclingBean?.labelText}：${obj.recyclingBean?.productName}"
            binding?.tvTitle?.text = title
            binding?.tvLocalLabel?.text = obj.recyclingBean?.localLabel
            binding?.btnChange?.text = "更换"
            // Builds "最高 ¥" at 12sp, with the ¥ sign bold, followed by the formatted price in bold
            // at 20sp.
            SpanUtils.with(binding?.tvPrice).append("最高 ").setFontSize(12, true).append("¥").setBold().setFontSize(12, true)
                .append(PriceUtils.formatPrice(obj.recyclingBean?.price)).setBold().setFontSize(20, true).create()
            binding?.tvDescription?.text = obj.recyclingBean?.description
            binding?.btnAction?.text = obj.recyclingBean?.btnText
            moreLink = obj.optimize?.moreLink ?: ""
            changeLink = obj.recyclingBean?.changeLink ?: ""
            homeBtnLink = obj.recyclingBean?.homeBtnLink ?: ""
            initRecyclerView()
            // No products empties the list, so none are left from an earlier bind.
            val listAccessories = obj.optimize?.product ?: emptyList()
            bindProducts(listAccessories,obj.optimize?.myBgList)
        }
    }

    companion object {
        /**
         * Inflates against parent for layout params without attaching it; RecyclerView attaches
         * the view itself.
         */
        fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
            return NewThisMachineViewHolder(layoutInflater.inflate(R.layout.item_homestyle_machine_recommended,parent,false))
        }
    }
}
