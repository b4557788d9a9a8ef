/*
 * Shows the newer home page's top carousel, which shares its page-change colour reporting with
 * another layout. initViews sets up auto-scroll, the indicator and a debounced page listener. bind
 * links bannerLayout to the sibling layout, then creates the adapter on first use and only swaps
 * its data afterwards. bind itself publishes nothing: a colour is published only when
 * pendingRunnable fires 500 ms after the last page selection.
 */
package com.ch999.home.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ch999.commonUI.DensityUtils
import com.ch999.home.R
import com.ch999.home.holder.base.BaseHolder
import com.ch999.home.model.bean.CommonProductBean
import com.ch999.home.model.bean.HomeStyleBean
import com.ch999.home.view.widget.MyLinearLayout
import com.gcssloop.widget.RCImageView
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.RoundLinesIndicator
import com.youth.banner.listener.OnPageChangeListener

class HomeTopBannerNewHolder(itemView: View, val siblingLayout: MyLinearLayout?, val listener: OnBannerColorListener?) :
    BaseHolder<HomeStyleBean>(itemView) {

    private val context: Context = itemView.context
    private var banner: Banner<CommonProductBean, ImageAdapter>? = null
    private val pendingRunnable = PendingBeanRunnable()
    /**
     * Looked up in initViews and connected to siblingLayout on every bind.
     */
    private var bannerLayout:MyLinearLayout?=null
    var imageAdapter: ImageAdapter? = null

    override fun initViews(itemView: View) {
        bannerLayout=itemView.findViewById(R.id.banner_ll)
        val banner = itemView.findViewById<Banner<*, *>>(R.id.banner)!!
        banner.setLoopTime(5000L)
        val indicator = RoundLinesIndicator(banner.context)
        indicator.indicatorConfig?.selectedWidth = DensityUtils.dip2px(indicator.context, 10f)
        banner.setIndicator(indicator)
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Removing the callback and posting it again collapses quick page changes into one
            // publish, for the page reached last.
            override fun onPageSelected(position: Int) {
                pendingRunnable.bean = (banner.adapter as ImageAdapter).getData(position)
                this@HomeTopBannerNewHolder.banner?.removeCallbacks(pendingRunnable)
                this@HomeTopBannerNewHolder.banner?.postDelayed(pendingRunnable, 500L)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        this.banner = banner as Banner<CommonProductBean, ImageAdapter>
    }

    override fun bind(bean: HomeStyleBean?) {
        // Runs before the null check, so the two layouts are linked even when there is no bean to
        // show.
        bannerLayout?.setOtherLinearLayout(siblingLayout)
        if (bean == null) return
        val paddingTop =
            if (bean.hasInterval) DensityUtils.dip2px(context, 10f) else 0
        val view = rootView
        view.setPadding(
            view.paddingLeft,
            paddingTop,
            view.paddingRight,
            view.paddingBottom
        )

        // Only the List type is checked at runtime; the element type is not.
        val data: List<CommonProductBean> = bean.`object` as List<CommonProductBean>

        val banner = banner
        if (banner != null) {
            // Cancels a publish queued for the previous data.
            banner.removeCallbacks(pendingRunnable)
            // The adapter is built once per holder. Later binds pass the new list through
            // setDatas, so the banner keeps the same adapter instance.
            if (imageAdapter==null){
                imageAdapter= ImageAdapter(data)
                banner.setAdapter(imageAdapter)
            }else{
                imageAdapter?.setDatas(data)
            }
            // Auto-scroll only runs when there are at least two items.
            if (data.size > 1) {
                banner.start()
            } else {
                banner.stop()
            }
        }
    }

    /**
     * Unlike the older banner, the bus event carries the colour as content and the banner's
     * current item index as object. The object is null if banner was never set.
     */
    private fun publishBean(bean: CommonProductBean?) {
        if (bean == null) return
        // 发送当前数据
        listener?.onBannerColorChanged(bean.imagePath, bean.bgColor)
        // 新首页发送颜色
        val busEvent = BusEvent(10099)
        busEvent.setContent(bean.bgColor)
        busEvent.setObject(banner?.currentItem)
        BusProvider.getInstance().post(busEvent)
    }

    inner class ImageAdapter(data: List<CommonProductBean>) :
        BannerAdapter<CommonProductBean, ImageAdapter.BannerViewHolder>(data) {
        inner class BannerViewHolder(imageView: ImageView) :
            RecyclerView.ViewHolder(imageView) {
            var imageView: ImageView = imageView
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val imageView = RCImageView(parent.context)
            imageView.setRadius(DensityUtils.dip2px(parent.context, 8F))
            imageView.layoutParams = ViewGroup.LayoutParams(-1, -1)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            return BannerViewHolder(imageView)
        }

        override fun onBindView(
            holder: BannerViewHolder?,
            data: CommonProductBean?,
            position: Int,
            size: Int
        ) {
        }

    }

    inner class PendingBeanRunnable : Runnable {
        var bean: CommonProductBean? = null
        override fun run() {
            publishBean(bean)
        }
    }

    interface OnBannerColorListener {
        fun onBannerColorChanged(imagePath: String, bgColor: String)
    }

}
