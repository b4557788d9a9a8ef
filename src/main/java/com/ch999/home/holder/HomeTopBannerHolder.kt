/*
 * Builds the home page's top image carousel, opens an item's link when it is tapped, and reports
 * which banner is showing so other views can take on its colour. initViews wires the carousel and
 * its page listener once, then bind swaps in a fresh ImageAdapter for each HomeStyleBean and
 * publishes the first item straight away. Page changes after that are debounced through the shared
 * pendingRunnable, whose bean field holds the latest selected item until it runs. publishBean
 * sends each item both to the optional listener and over the bus. Every image is cut by
 * CropTransformation before Glide shows it.
 */
package com.ch999.home.holder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.ch999.commonUI.DensityUtils
import com.ch999.home.R
import com.ch999.home.holder.base.BaseHolder
import com.ch999.home.model.bean.CommonProductBean
import com.ch999.home.model.bean.HomeStyleBean
import com.ch999.statistics.Statistics
import com.gcssloop.widget.RCImageView
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.gardevex.mylib.utils.ImageLoader
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.RoundLinesIndicator
import com.youth.banner.listener.OnPageChangeListener
import jp.wasabeef.glide.transformations.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.roundToInt

class HomeTopBannerHolder(itemView: View, val listener: OnBannerColorListener?) :
    BaseHolder<HomeStyleBean>(itemView) {

    private val context: Context = itemView.context
    private var banner: Banner<CommonProductBean, ImageAdapter>? = null
    private val pendingRunnable = PendingBeanRunnable()

    /**
     * Runs for a tapped page. An empty link returns before routing, so no click statistic is
     * recorded either.
     */
    private fun onBannerClick(banner: Banner<*, *>, data: Any?, position: Int) {
        data as CommonProductBean
        val pamars = Bundle()
        if (StringUtils.isEmpty(data.link)) {
            return
        } else {
            Router.RouterBuilder().url(data.link).bundle(pamars).context(banner.context).go()
        }
        // 添加统计
        val jsonObject = HashMap<String, String>()
        jsonObject["tag"] = "homeAD"
        jsonObject["name"] = "首页广告"
        // The numeric id is sent as text, since the statistics map holds only strings.
        jsonObject["value"] = data.id.toString()
        Statistics.getInstance().recordClickView(banner.context, data.link, jsonObject)
    }

    override fun initViews(itemView: View) {
        // The !! throws at once if the layout has no banner view.
        val banner = itemView.findViewById<Banner<*, *>>(R.id.banner)!!
        // Auto-scroll moves to the next page every 5000 ms once start() is called in bind.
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

            override fun onPageSelected(position: Int) {
                // Only the newest selection is kept. Removing the callback and posting it again
                // means quick swipes within 500 ms publish just the page the user stops on.
                pendingRunnable.bean = (banner.adapter as ImageAdapter).getData(position)
                this@HomeTopBannerHolder.banner?.removeCallbacks(pendingRunnable)
                this@HomeTopBannerHolder.banner?.postDelayed(pendingRunnable, 500L)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        // The unchecked cast is stored so bind and the page listener can use the typed adapter.
        this.banner = banner as Banner<CommonProductBean, ImageAdapter>
    }

    override fun bind(bean: HomeStyleBean?) {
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

        // Because of type erasure, only the List type is checked at runtime. A wrong element type
        // fails later, when an item is read.
        val data: List<CommonProductBean> = bean.`object` as List<CommonProductBean>

        val banner = banner
        if (banner != null) {
            // Drops any publish still pending from the previous data, so an old item's colour
            // cannot arrive after the rebind.
            banner.removeCallbacks(pendingRunnable)
            banner.setAdapter(ImageAdapter(data))
            banner.adapter.setOnBannerListener { data, position ->
                onBannerClick(
                    banner,
                    data,
                    position
                )
            }
            // A carousel with zero or one item does not auto-scroll.
            if (data.size > 1) {
                banner.start()
            } else {
                banner.stop()
            }
            // 默认发送第一个数据
            if (data.isNotEmpty()) {
                // Published immediately rather than through the 500 ms delay, so the colour
                // matches the first page as soon as the row binds.
                publishBean(data[0])
            }
        }
    }

    /**
     * The listener gets the image path and colour. The bus event carries the same two values, with
     * the path as content and the colour as object.
     */
    private fun publishBean(bean: CommonProductBean?) {
        if (bean == null) return
        // 发送当前数据
        listener?.onBannerColorChanged(bean.imagePath, bean.bgColor)
        // 新首页发送颜色
        val busEvent = BusEvent(10099)
        busEvent.setContent(bean.imagePath)
        busEvent.setObject(bean.bgColor)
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
            // -1 is MATCH_PARENT for both sides. Together with FIT_XY, the cropped bitmap is
            // stretched to fill the rounded 8 dp page.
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
            if (holder == null) return
            if (data == null) return
            loadImage(holder.imageView, data.imagePath)
        }

        private fun loadImage(imageView: ImageView, path: String) {
            // The raw path becomes the transformation id, so the cached cropped result is keyed
            // per image as well as per crop settings. RESOURCE caches the transformed bitmap
            // rather than the download.
            Glide.with(context)
                .load(ImageLoader.formatUrl(path))
                .transform(
                    CropTransformation(
                        path,
                        widthScale = 0.94667F,
                        heightScale = 0.37333465F,
                        startYScale = 0.2F
                    )
                )
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView)
        }

    }

    inner class PendingBeanRunnable : Runnable {
        var bean: CommonProductBean? = null
        /**
         * Posted by onPageSelected and cancelled by bind. It reads bean only when it fires, so it
         * sends the last stored selection.
         */
        override fun run() {
            publishBean(bean)
        }
    }

    interface OnBannerColorListener {
        fun onBannerColorChanged(imagePath: String, bgColor: String)
    }


    /**
     * 自定义的裁剪转换
     */
    class CropTransformation @JvmOverloads constructor(
        private val transformId: String, private var widthScale: Float,
        private var heightScale: Float,
        private var startXScale: Float = 0.0F,
        private var startYScale: Float = 0.0F
    ) :
        BitmapTransformation() {

        /**
         * Writes the id and all four scales into the key, so any change in image or crop settings
         * gives a separate disk cache entry.
         */
        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            val temp =
                "$transformId$widthScale$heightScale$startXScale$startYScale"
            messageDigest.update(temp.toByteArray(Key.CHARSET))
        }


        /**
         * Example with a 1000x800 source and this file's settings: width 946.67, height
         * 1000*0.37333465 = 373.33 (taken from the width, which keeps the aspect fixed). startX =
         * (1000-946.67)/2 = 26.67. startY = (800-373.33) - 1000*0.2 = 226.67. The source rect is
         * (27,227,973,600), drawn into a 947x373 bitmap.
         */
        override fun transform(
            context: Context,
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int
        ): Bitmap {
            try {
                // The source config can be null. RGB_565 is used in that case, and it has no alpha
                // channel.
                val outConfig = toTransform.config ?: Bitmap.Config.RGB_565

                val finalScaleWidth = (toTransform.width * widthScale).coerceAtMost(toTransform.width.toFloat())
                val finalScaleHeight = (toTransform.width * heightScale).coerceAtMost(toTransform.height.toFloat())

                // A start scale of 0 means centre on that axis. A non-zero X scale is an offset
                // from the left, while a non-zero Y scale is measured up from the bottom of the
                // centred-height strip, in units of the source width.
                val startX = if (startXScale == 0.0F) (toTransform.width - finalScaleWidth) / 2 else toTransform.width * startXScale
                val startY = if (startYScale == 0.0F) (toTransform.height - finalScaleHeight) / 2 else (toTransform.height - finalScaleHeight) - toTransform.width * startYScale

                val bitmap = pool.get(
                    finalScaleWidth.roundToInt(),
                    finalScaleHeight.roundToInt(), outConfig
                )

                // Keeps the output's density the same as the source's, so it is not rescaled
                // differently when drawn.
                bitmap.setDensity(toTransform.density)

                val srcRect =
                    Rect(
                        startX.roundToInt(),
                        startY.roundToInt(),
                        (startX + finalScaleWidth).roundToInt(),
                        (startY + finalScaleHeight).roundToInt()
                    )
                val dstRect = Rect(
                    0,
                    0,
                    finalScaleWidth.roundToInt(),
                    finalScaleHeight.roundToInt()
                )
                val canvas = Canvas(bitmap)
                canvas.drawBitmap(toTransform, srcRect, dstRect, null)
                return bitmap
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return toTransform
        }

        override fun equals(other: Any?): Boolean {
            if (other is CropTransformation) {
                return other.widthScale == widthScale && other.heightScale == heightScale
                    && other.startXScale == startXScale && other.startYScale == startYScale
            }
            return false
        }

        override fun hashCode(): Int {
            //hashcode计算不要有问题
            return transformId.hashCode() + (widthScale * 100000).roundToInt() + (heightScale * 1000).roundToInt() + startXScale.roundToInt() * 10 + startYScale.roundToInt()
        }


        override fun toString(): String {
            return "HomeBannerCropTransformation(ID=$transformId, widthScale=$widthScale, heightScale=$heightScale, startXScale=$startXScale, startYScale=$startYScale)"
        }


    }

}
