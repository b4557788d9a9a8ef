/*
 * Feeds a banner carousel with product images. Each page is a BottomCropImageView that fills its
 * parent, and binding loads the item's image path with a default drawable.
 */
package com.ch999.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ch999.home.R
import com.ch999.home.model.bean.CommonProductBean
import com.ch999.home.view.widget.BottomCropImageView
import com.gardevex.mylib.utils.ImageLoader
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(mDatas: List<CommonProductBean>) :
    BannerAdapter<CommonProductBean, BannerImageAdapter.BannerViewHolder>(mDatas) {

    override fun onBindView(holder: BannerViewHolder, data: CommonProductBean, position: Int, size: Int) {
        ImageLoader.displayImageWithDefault(data.imagePath,holder.imageView, R.drawable.bitmap_defualt_bg)
    }

    /**
     * The view is built in code rather than inflated, with MATCH_PARENT on both axes so each page
     * covers the whole banner.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder? {
        return BannerViewHolder(BottomCropImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        })
    }

    class BannerViewHolder(var imageView: BottomCropImageView) : RecyclerView.ViewHolder(imageView)
}
