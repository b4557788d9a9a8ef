package com.ch999.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.ch999.home.R
import com.ch999.home.adapter.baseadapter.HomeProductViewHolder
import com.ch999.home.adapter.viewHolder.HomeVideoViewHolder
import com.ch999.home.adapter.viewHolder.NewCommodityFlowViewHolder
import com.ch999.home.adapter.viewHolder.NewEditionProcutViewHolder
import com.ch999.home.adapter.viewHolder.NewMaintenanceViewHolder
import com.ch999.home.adapter.viewHolder.NewPririlixNewsViewHolder
import com.ch999.home.adapter.viewHolder.NewProductAdvViewHolder
import com.ch999.home.adapter.viewHolder.NewProductRotationChart
import com.ch999.home.adapter.viewHolder.NewThisMachineViewHolder
import com.ch999.home.adapter.viewHolder.NewUsedGoodiesViewHolder
import com.ch999.home.adapter.viewHolder.NewsModuleViewHolder
import com.ch999.home.holder.GroupingHolder
import com.ch999.home.holder.HomeMarketingActiveHolder
import com.ch999.home.holder.HomeMarketingHolder
import com.ch999.home.holder.HomeQiangGouHolder
import com.ch999.home.holder.HomeSmallTopBannerHolder
import com.ch999.home.holder.HomeTopBannerHolder
import com.ch999.home.holder.HomeTopBannerNewHolder
import com.ch999.home.holder.base.BaseHolder
import com.ch999.home.model.bean.BargainProductBean
import com.ch999.home.model.bean.HomeStyleBean
import com.ch999.home.view.widget.MyLinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Builds the holder of a home floor from its style (HomeStyleBean.style = the item type). Every
 * argument but the context may be null; a holder given a null listener simply reports nothing.
 * A style without a holder gets an empty, hidden one.
 */
class HomeStyleFactory(
    private val bannerColorListener: HomeTopBannerHolder.OnBannerColorListener?,
    private val newBannerColorListener: HomeTopBannerNewHolder.OnBannerColorListener?,
    private val bannerSiblingLayout: MyLinearLayout?,
    private val qiangGouListener: HomeQiangGouHolder.QiangGouListener?,
    private val lifecycle: Lifecycle?,
    private val feedbackStates: MutableMap<String, Boolean>?,
    private val nestedViewPool: RecyclerView.RecycledViewPool?,
    private val feedbackListener: NewCommodityFlowViewHolder.OnFeedbackListener?,
    private val cityId: Int?,
    private val showNoMore: Boolean?,
    private val topPadding: Int?,
    private val bottomPadding: Int?,
    private val context: Context
) {
    private val inflater = LayoutInflater.from(context)

    fun create(viewType: Int, parent: ViewGroup): BaseViewHolder {
        val holder: BaseViewHolder = when (viewType) {
            HomeStyleBean.STYLE_HOME_TOP_BANNER -> if (bannerSiblingLayout != null) {
                HomeTopBannerNewHolder(inflate(R.layout.item_homestyle_top_banner_new, parent), bannerSiblingLayout, newBannerColorListener)
            } else {
                HomeTopBannerHolder(inflate(R.layout.item_homestyle_top_banner, parent), bannerColorListener)
            }
            HomeStyleBean.STYLE_HOME_SMALL_TOP_BANNER -> HomeSmallTopBannerHolder(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
            HomeStyleBean.STYLE_HOME_MARKETING -> HomeMarketingHolder(RecyclerView(context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                nestedViewPool?.let { setRecycledViewPool(it) }
            })
            HomeStyleBean.STYLE_HOME_MARKETING_XPSF, HomeStyleBean.STYLE_HOME_MARKETING_RTHD ->
                HomeMarketingActiveHolder.create(inflater, parent)
            HomeStyleBean.SYTLE_HOME_GROUPING -> GroupingHolder(inflate(R.layout.item_homestyle_grouping, parent))
            HomeStyleBean.STYLE_HOME_RECOMMENDED_PRODUCT -> HomeProductViewHolder(inflate(R.layout.item_home_product, parent))
            HomeStyleBean.STYLE_HOME_NEW_ROTATION_CHART -> NewProductRotationChart.create(inflater, parent)
            HomeStyleBean.FLOORSTYLE_PROADV_0, HomeStyleBean.FLOORSTYLE_PROADV_1 -> NewProductAdvViewHolder.create(inflater, parent)
            HomeStyleBean.STYLE_HOME_NEW_PRODUCT_FLOW ->
                NewCommodityFlowViewHolder.create(inflater, parent, feedbackListener, feedbackStates)
            HomeStyleBean.STYLE_HOME_VIDEO -> HomeVideoViewHolder(inflate(R.layout.item_homestyle_video, parent))
            HomeStyleBean.STYLE_QIANGOU_PROCUT -> GrabProductHolder(inflate(R.layout.item_qianggou, parent), qiangGouListener)
            HomeStyleBean.STYLE_HOME_NEW_EDITION -> NewEditionProcutViewHolder.create(inflater, parent)
            HomeStyleBean.STYLE_HOME_NEW_PRIRILIX_NEW -> NewPririlixNewsViewHolder.create(inflater, parent)
            HomeStyleBean.STYLE_HOME_NEW_MAINTENANCE -> NewMaintenanceViewHolder.create(inflater, parent)
            HomeStyleBean.STYLE_HOME_NEW_USED_GOODIES -> NewUsedGoodiesViewHolder.createViewHolder(inflater, parent)
            HomeStyleBean.STYLE_HOME_MYMODEL -> NewThisMachineViewHolder.createViewHolder(inflater, parent)
            HomeStyleBean.STYLE_BARGAIN_LIST -> BargainProductHolder(TextView(context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(32, 24, 32, 24)
            })
            HomeStyleBean.STYLE_NEWS_MODULE_SUB -> NewsModuleViewHolder(inflate(R.layout.item_headline_new, parent)).also { h ->
                lifecycle?.addObserver(h)
            }
            else -> EmptyHolder(View(context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            })
        }
        (holder as? BaseHolder<*>)?.setup()
        return holder
    }

    private fun inflate(layout: Int, parent: ViewGroup): View = inflater.inflate(layout, parent, false)

    /** One product of a bargain floor (the page lists them one per row): its title and price. */
    private class BargainProductHolder(view: TextView) : BaseHolder<HomeStyleBean>(view) {
        override fun bindData(bean: HomeStyleBean?) {
            val product = bean?.`object` as? BargainProductBean ?: return
            (itemView as TextView).text = "${product.title} ¥${product.price}"
        }
    }

    /** The holder of a style this factory has no floor for: it shows nothing. */
    private class EmptyHolder(view: View) : BaseHolder<HomeStyleBean>(view)
}
