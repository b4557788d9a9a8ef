/*
 * Shows a carousel of product images in a Banner. initViews sets up the Banner once with an empty
 * ImageAdapter, a line indicator and a click listener. Each bind swaps in the new list and
 * autoplays only when there is more than one item. A click routes to the clicked item's link.
 */
package com.ch999.home.adapter.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ch999.home.R
import com.ch999.home.holder.base.BaseHolder
import com.ch999.home.model.bean.CommonProductBean
import com.ch999.home.model.bean.HomeStyleBean
import com.ch999.jiujibase.util.LinkHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.Banner
import com.youth.banner.indicator.RoundLinesIndicator

class NewProductRotationChart(itemView: View) : BaseHolder<HomeStyleBean>(itemView) {

    private var banner: Banner<CommonProductBean, ImageAdapter>? = null

    override fun initViews(view: View?) {
        banner = view?.findViewById(R.id.banner)
        banner?.setAdapter(ImageAdapter(ArrayList()))
        banner?.setIndicator(RoundLinesIndicator(view?.context))
        banner?.setOnBannerListener { data: CommonProductBean?, position: Int ->
            onBannerClick(view, data, position)
        }
    }

    override fun bind(bean: HomeStyleBean?) {
        // A list with elements of another type still passes this unchecked cast, so the mismatch
        // only shows up when the adapter uses them.
        @Suppress("UNCHECKED_CAST")
        (bean?.`object` as? List<CommonProductBean>)?.apply {
            // Autoplay is halted before the data is replaced and restarted only if the new list
            // can rotate.
            banner?.stop()
            banner?.setDatas(this)

            // realCount is the number of real items, e.g. 3 starts autoplay and 1 keeps the slide
            // still. The `!!` throws if the banner or its adapter is null.
            if (banner?.adapter?.realCount!! > 1) {
                banner?.start()
            } else {
                banner?.stop()
            }
        }
    }

    override fun recycle() {
    }

    companion object Factory {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
            return NewProductRotationChart(layoutInflater.inflate(
                R.layout.item_product_rotation_chart,
                parent,
                false
            ))
        }
    }

    /**
     * A null item, or an item that is not a CommonProductBean, is ignored, so nothing is routed
     * for it.
     */
    private fun onBannerClick(view: View?, data: Any?, position: Int) {
        (data as? CommonProductBean)?.run {
            LinkHelper.route(view?.context, link)
        }
    }
}
