/*
 * Fills a youth banner with one full-size ImageView per CommonProductBean. onCreateHolder builds a
 * bare ImageView, wraps it in BannerViewHolder, and onBindView loads the bean's imagePath into it
 * through ImageLoader. When an image isn't available, bitmap_defualt_bg is used instead. The
 * banner library decides when each method is called and which bean each page gets.
 */
package com.ch999.home.adapter.viewHolder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.ch999.home.R
import com.ch999.home.model.bean.CommonProductBean
import com.gardevex.mylib.utils.ImageLoader
import com.youth.banner.adapter.BannerAdapter
import kotlin.math.roundToInt

class ImageAdapter(datas: List<CommonProductBean>?) :
    BannerAdapter<CommonProductBean, ImageAdapter.BannerViewHolder>(datas) {
    class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    private fun createBannerBitmap(): Bitmap {
        val bitmap = BitmapFactory.decodeResource(
            Utils.getApp().getResources(),
            R.mipmap.bg_new_home_banner
        )
        val height = bitmap.getHeight()
        val width = bitmap.getWidth()
        val bgHeight = (0.37067f * width).roundToInt()
        val bgStarty = (height * 0.79733f - bgHeight).roundToInt()
        val bgWidth = (width * 0.94667f).roundToInt()
        val bgStartX = (width - bgWidth) / 2
        return Bitmap.createBitmap(bitmap, bgStartX, bgStarty, bgWidth, bgHeight)
    }

    /**
     * The view is built in code rather than inflated; MATCH_PARENT on both axes fills the banner
     * page, and FIT_XY stretches the image to that size without keeping its aspect ratio.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.layoutParams = params
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return BannerViewHolder(imageView)
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: CommonProductBean,
        position: Int,
        size: Int
    ) {
        // position and size are not used; only imagePath decides the image.
        ImageLoader.loadWithDefault(data.imagePath, holder?.imageView, R.drawable.bitmap_defualt_bg)
    }
}
