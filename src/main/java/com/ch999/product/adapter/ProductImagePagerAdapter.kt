/*
 * Builds the pages of a product image pager from a list of image URLs plus an optional video,
 * adding one hint page after the images. Callers supply data through setData, the overlay setters
 * and setVideoPlayer before the pager requests pages. Created pages are cached in imageViews by
 * position and returned on later requests. Because getItemPosition reports POSITION_NONE, every
 * notifyDataSetChanged makes the pager request pages again, which rebinds the video page through
 * the shared VideoPlayer, its listener and mainImageView.
 */
package com.ch999.product.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.blankj.utilcode.util.ScreenUtils
import com.ch999.View.ImageGalleryActivity
import com.ch999.product.R
import com.ch999.product.data.DetailStaticEntity
import com.ch999.product.helper.ActionHelper
import com.ch999.product.utils.ProductUtils
import com.ch999.product.widget.video.VideoPlayerView
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.utils.ImageLoader

class ProductImagePagerAdapter(
    private val context: Context,
    private val bigImgView: () -> Unit
) : PagerAdapter() {
    companion object {
        const val TAG = "ProductImagePagerAdapter"

        /**
         * A video counts as playable only when it is non-null and both its poster and source are
         * non-empty, so a missing poster alone makes page 0 a plain image page.
         */
        fun isPlayable(bean: DetailStaticEntity.VideoBean?): Boolean {
            return bean != null && !StringUtils.isEmpty(bean.getPoster()) && !StringUtils.isEmpty(bean.getSrc())
        }
    }

    private var imageUrls: ArrayList<String>? = null
    private var video: DetailStaticEntity.VideoBean? = null
    private var advViewUrl: String? = null
    private var markImgUrl: String? = null
    /**
     * Page views keyed by pager position; the hint page is never stored here, so it is inflated
     * again each time it is requested.
     */
    private val imageViews = SparseArray<View>()

    /**
     * In landscape (width at least height) the page is three quarters of the width tall, e.g.
     * 1920x1080 gives 1440; in portrait it equals the width, giving a square page.
     */
    private var imageHeight = if (ScreenUtils.getScreenWidth() >= ScreenUtils.getScreenHeight()) (ScreenUtils.getScreenWidth() * 0.75).toInt() else ScreenUtils.getScreenWidth()
    private lateinit var mainImageView: ImageView
    private var VideoPlayer: VideoPlayerView? = null
    private var VideoConfig: VideoPlayerView.VideoPlayerListener? = null
    private var slideCallback: SlideLoadingCallback? = null

    init {
        mainImageView = ImageView(context)
    }

    interface SlideLoadingCallback {
        fun onLoadingViewCreated(imageView: ImageView?)
    }

    fun hasValidVideo(): Boolean {
        return isPlayable(video)
    }

    fun setData(mImageUrls: ArrayList<String>?, mVideo: DetailStaticEntity.VideoBean?) {
        imageUrls = mImageUrls
        video = mVideo
    }

    /**
     * imageUrls must already be set non-null through setData or the !! throws; e.g. three URLs
     * give four pages, while an empty list gives zero pages and no hint page.
     */
    override fun getCount(): Int {
        // 有图片时末尾多出一页，用于显示滑动查看详情的提示
        return if (imageUrls!!.size > 0) imageUrls!!.size + 1 else imageUrls!!.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A cached view is returned without being added again, since destroyItem leaves pages in
        // the container.
        val cachedView = imageViews[position]
        if (!ProductUtils.isNotNull(cachedView)) {
            // 最后一页显示提示文字
            if (position == imageUrls!!.size) {
                // The extra page sits at index imageUrls.size, e.g. index 3 for three images, and
                // is checked before any imageUrls lookup so that index is never read.
                val inflaterTip: View = LayoutInflater.from(context)
                    .inflate(R.layout.layout_slide_loading, null)
                val hintTextView =
                    inflaterTip.findViewById<TextView>(R.id.tv_hint_content)
                hintTextView.text = "释放查看图文详情"
                val imageView = inflaterTip.findViewById(R.id.img) as ImageView
                slideCallback?.onLoadingViewCreated(imageView)
                container.addView(inflaterTip)
                return inflaterTip
            }

            val view: View
            if (isPlayable(video) && position == 0 && VideoPlayer != null) {
                view = createVideoView(position, container)
                imageViews.put(position, view)
                container.addView(view)
            } else {
                view =
                    LayoutInflater.from(context).inflate(R.layout.product_image_gallery_activity, container, false)

                val imageView = view.findViewById<ImageView>(R.id.imageView)
                val advImgView = view.findViewById<ImageView>(R.id.imageView_adv)
                val markView = view.findViewById<ImageView>(R.id.mark)

                // ===== 关键：只有第一张图才显示广告和标签 =====
                if (position == 0 && !StringUtils.isEmpty(advViewUrl)) {
                    resizeSquare(advImgView)
                    advImgView.visibility = View.VISIBLE
                    ImageLoader.loadImage(advViewUrl, advImgView)
                } else {
                    advImgView.visibility = View.GONE
                }

                if (position == 0 && !StringUtils.isEmpty(markImgUrl)) {
                    markView.visibility = View.VISIBLE
                    ImageLoader.loadImage(markImgUrl, markView)
                } else {
                    markView.visibility = View.GONE
                }

                // 详情图高度
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    imageHeight
                )
                imageView.setLayoutParams(params)
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                ImageLoader.loadImage(imageUrls!![position], imageView)

                // 详情图点击方法
                imageView.setOnClickListener {
                    // The gallery gets a fresh copy of all URLs and opens at the tapped position,
                    // then bigImgView runs; nothing happens when canClick() returns false.
                    if (ActionHelper.FlagChecker.canClick()) {
                        val imgs: ArrayList<String> = ArrayList()
                        for (index in imageUrls!!.indices) {
                            imgs.add(index, imageUrls!![index])
                        }
                        ImageGalleryActivity.start(context, imgs, 2, position, "")
                        bigImgView()
                    }
                }

                imageViews.put(position, view)
                container.addView(view)
            }

            return view
        }

        // ===== 视频页复用时重新绑定 =====
        if (isPlayable(video) && position == 0 && null != VideoPlayer) {
            // On a cache hit for page 0 with a playable video, the view is rebound so overlays and
            // player follow the current playing state; startVideo reaches this path through
            // notifyDataSetChanged.
            val view: View = imageViews[position]!!
            bindVideoView(view, position)
        }

        return imageViews[position]!!
    }

    private fun createVideoView(position: Int, container: ViewGroup): View {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.product_item_video, container, false)
        bindVideoView(view, position)
        return view
    }

    fun setSlideLoadingCallback(callback: SlideLoadingCallback?) {
        this.slideCallback = callback
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    }

    fun setMarkUrl(url: String?) {
        this.markImgUrl = url
    }

    fun setAdvUrl(url: String?) {
        this.advViewUrl = url
    }

    /**
     * Must be called before page 0 is first instantiated, otherwise that page is built and cached
     * as an image page.
     */
    fun setVideoPlayer(videoPlayerView: VideoPlayerView?, videoPlayerListener: VideoPlayerView.VideoPlayerListener?) {
        VideoPlayer = videoPlayerView
        VideoConfig = videoPlayerListener
    }

    /**
     * Configures the shared player for position 0 under TAG, sets the listener's URL from the
     * video source and starts playback; the following notifyDataSetChanged makes bindVideoView run
     * again for page 0.
     */
    private fun startVideo() {
        VideoPlayer!!.setPlayPositionAndTag(0, TAG)
        VideoConfig!!.setUrl(video!!.src)
        VideoPlayer!!.startPlay()
        notifyDataSetChanged()
    }

    private fun bindVideoView(view: View, position: Int) {
        val videoContainer: FrameLayout = view.findViewById(R.id.video_container) as FrameLayout
        val videoPlayButton: ImageView = view.findViewById(R.id.product_play_btn) as ImageView
        val advImgView = view.findViewById(R.id.imageView_adv) as ImageView
        val markImgView = view.findViewById<ImageView>(R.id.mark)
        mainImageView.scaleType = ImageView.ScaleType.FIT_XY

        // While the player reports a playing state the advertisement and mark overlays are hidden;
        // otherwise they show above the cover.
        if (!StringUtils.isEmpty(advViewUrl)) {
            if (VideoPlayer!!.getVideoPlayer().isInPlayingState) {
                advImgView.visibility = View.GONE
            } else {
                advImgView.visibility = View.VISIBLE
            }
            resizeSquare(advImgView)
            ImageLoader.loadImage(advViewUrl, advImgView)
        } else {
            advImgView.visibility = View.GONE
        }
        if (!StringUtils.isEmpty(markImgUrl)) {
            if (VideoPlayer!!.getVideoPlayer().isInPlayingState) {
                markImgView.visibility = View.GONE
            } else {
                markImgView.visibility = View.VISIBLE
            }
            ImageLoader.loadImage(markImgUrl, markImgView)
        } else {
            markImgView.visibility = View.GONE
        }

        ImageLoader.loadImage(imageUrls!![position], mainImageView)
        // A player in its small window is restored first, then attached to this page's container
        // with mainImageView as cover and the play button as trigger.
        if (VideoPlayer!!.isSmallWindow()) {
            VideoPlayer!!.restoreFromSmallWindow()
        }
        VideoPlayer!!.addVideoPlayer(0, mainImageView, TAG, videoContainer, videoPlayButton)
        // Tapping play hides the advertisement at once; the mark follows the playing state on the
        // rebind that startVideo triggers.
        videoPlayButton.setOnClickListener {
            advImgView.visibility = View.GONE
            startVideo()
        }
    }

    /**
     * Sets both sides to 26% of the image height, e.g. 1080 becomes 280 after truncation; it edits
     * the view's existing layout params in place.
     */
    private fun resizeSquare(view: ImageView) {
        val size = (imageHeight * 0.26).toInt()
        val params = view.layoutParams
        params.width = size
        params.height = size
    }

    /**
     * Reporting POSITION_NONE for every page makes notifyDataSetChanged recreate all positions
     * through instantiateItem, which serves them from the cache.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
