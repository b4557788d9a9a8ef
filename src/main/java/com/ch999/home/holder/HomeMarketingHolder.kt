/*
 * Shows a marketing floor as a two-column grid nested in the home list, where each cell is another
 * home floor style. The holder's view is itself a RecyclerView. initViews sets the grid and
 * divider once, and each bind sets margins and installs a new adapter built from the floor's child
 * beans. MarketingStyleAdapter hands holder creation to HomeStyleFactory and sends binding and
 * recycling back to each BaseHolder.
 */
package com.ch999.home.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.commonUI.DensityUtils
import com.ch999.home.R
import com.ch999.home.adapter.HomeStyleFactory
import com.ch999.home.holder.base.BaseHolder
import com.ch999.home.model.bean.HomeStyleBean
import com.ch999.home.view.widget.RecyclerViewGridDecoration
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeMarketingHolder(itemView: RecyclerView) : BaseHolder<HomeStyleBean>(itemView) {

    override fun initViews(itemView: View) {
        (itemView as RecyclerView).run {
            setBackgroundResource(R.drawable.bg_upgrade_content)
            // Two columns, so four children fill two rows.
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(RecyclerViewGridDecoration(context.getDrawable(R.drawable.item_divider_home_marketing)))
        }
    }

    override fun bind(data: HomeStyleBean) {
        val horizontalSpace = DensityUtils.dp2px(itemView.context, 10.0f).toInt()
        (itemView.layoutParams as RecyclerView.LayoutParams).run {
            // The 10dp top margin is applied only when the floor asks for a gap; the 10dp left and
            // right margins are set on every bind.
            topMargin = if (data.hasInterval) {
                DensityUtils.dp2px(itemView.context, 10.0f).toInt()
            } else 0

            leftMargin = horizontalSpace
            rightMargin = horizontalSpace
        }
        (itemView as RecyclerView).run {
            // Each bind replaces the adapter, and the floor object must be a list of child
            // HomeStyleBean items for the cast to succeed.
            adapter = MarketingStyleAdapter(data.`object` as MutableList<HomeStyleBean>)
        }
    }


    /**
     * The data list is copied into a mutable list for the adapter. qiangGouListener is passed
     * through to the factory and defaults to null.
     */
    class MarketingStyleAdapter(datas: List<HomeStyleBean>, private val qiangGouListener: HomeQiangGouHolder.QiangGouListener? = null) :
        BaseMultiItemQuickAdapter<HomeStyleBean, BaseViewHolder>(datas.toMutableList()) {

        /**
         * Lazy, so the factory is first built when a holder is created, using the adapter's
         * context at that time.
         */
        private val helper: HomeStyleFactory by lazy {
            HomeStyleFactory(null, null, null, qiangGouListener, null, null,
                null, null, null, null, null, null,
                context)
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return helper.create(viewType, parent)
        }

        /**
         * Holders that are not a BaseHolder are left unbound.
         */
        override fun convert(holder: BaseViewHolder, item: HomeStyleBean) {
            (holder as? BaseHolder<HomeStyleBean>)?.bind(item)
        }

        /**
         * Forwards recycling so each nested floor holder can run its own onRecycled cleanup.
         */
        override fun onViewRecycled(holder: BaseViewHolder) {
            super.onViewRecycled(holder)
            (holder as? BaseHolder<*>)?.onRecycled()
        }


    }
}
