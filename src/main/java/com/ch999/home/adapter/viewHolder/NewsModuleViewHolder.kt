/*
 * Binds one headline news entry to a card that shows either one image, a row of images or an
 * embedded video player, chosen by the entry's showType. bind hides every media container, fills
 * the title and time text, then turns on a single container and re-anchors the time label below or
 * beside it. For video, the holder fetches play info asynchronously and applies it only if no
 * later bind has happened since, using a counter shared between bind and the request callbacks. As
 * a lifecycle observer, it pauses, resumes or releases the player with the owner's lifecycle, and
 * resume is skipped while the user has stopped the video.
 */
package com.ch999.home.adapter.viewHolder

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.SizeUtils
import com.ch999.commonUI.ToastUtils2
import com.ch999.home.R
import com.ch999.home.databinding.ItemHeadlineNewBinding
import com.ch999.home.holder.base.BaseHolder
import com.ch999.home.model.HomeFloorApi
import com.ch999.home.model.bean.HomeStyleBean
import com.ch999.home.model.bean.ToutiaoBean
import com.ch999.home.model.bean.VideoInfoEntity
import com.ch999.jiujibase.util.JsonResponseCallback
import com.ch999.jiujibase.util.LinkHelper
import com.gcssloop.widget.RCImageView
import com.gardevex.mylib.utils.ImageLoader
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import okhttp3.Call

class NewsModuleViewHolder(itemView: View) :
    BaseHolder<HomeStyleBean>(itemView), LifecycleObserver {

    /**
     * Null until initViews runs; every access goes through safe calls, so binding or lifecycle
     * events before that change nothing.
     */
    private var binding: ItemHeadlineNewBinding? = null

    // paused为true时页面恢复不自动续播
    private var paused = false

    // Bumped on every bind so that a video info reply for an earlier item is ignored.
    private var videoRequestId = 0
    override fun initViews(view: View?) {
        if (view == null) return
        binding = ItemHeadlineNewBinding.bind(view)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestory() {
        // Frees the player when the observed owner is destroyed; the holder makes no further use
        // of the player afterwards.
        binding?.videoLayout?.player?.release()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        binding?.videoLayout?.player?.onVideoPause()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // The video callbacks set paused: onClickStop sets it to true and onPrepared clears it, so
        // a video in the paused state stays paused on resume.
        if (!paused)
            binding?.videoLayout?.player?.onVideoResume()
    }

    override fun bind(bean: HomeStyleBean?) {
        val toutiaoBean = bean?.`object` as ToutiaoBean
        // Holders are reused, so a video still playing from the previous item is paused before the
        // new content is bound.
        binding?.videoLayout?.player?.onVideoPause()
        videoRequestId++
        binding?.newListChartLayout?.visibility = View.GONE
        binding?.image?.visibility = View.GONE
        binding?.videoLayout?.root?.visibility = View.GONE

        binding?.title?.text = toutiaoBean.title
        // For example, pageView 120 ends the label with "120阅读", after the pastTime text and a
        // space.
        binding?.time?.text = "${toutiaoBean.pastTime} ${toutiaoBean.pageView}阅读"

        when (toutiaoBean.showType) {
            TYPE_SINGLE_IMAGE -> {
                binding?.newListChartLayout?.visibility = View.GONE
                binding?.image?.visibility = View.VISIBLE
                val imgs = toutiaoBean.smallImage
                ImageLoader.loadImage(imgs, binding?.image, R.mipmap.default_log)
                val timeParams =
                    binding?.time?.layoutParams as? ConstraintLayout.LayoutParams
                // Aligns the time label with the bottom of the single image view, with bias 1
                // pushing it to the lowest position.
                timeParams?.let {
                    it.bottomToBottom = R.id.normal_new_iv
                    it.verticalBias = 1f
                }
            }

            TYPE_VIDEO -> {
                showVideo(toutiaoBean.video)
            }

            else -> {
                // Every showType other than 1 and 5, including the pair, triple and quad values,
                // is drawn from the comma-separated smallImage string.
                showImages(toutiaoBean.smallImage)
            }
        }
        // A tap only navigates when the entry's type is 1; for other types the listener does
        // nothing.
        binding?.root?.setOnClickListener {
            openDetail(toutiaoBean, this, it)
        }
    }

    /**
     * With zero width and weight 1, all images added to the row split its width equally, and a 4dp
     * gap follows each image not flagged as last.
     */
    private fun addImageItem(url: String?, parent: LinearLayout, isLast: Boolean) {
        val img = RCImageView(parent.context)
        img.setRadius(SizeUtils.dp2px(4f))
        parent.addView(img)
        (img.layoutParams as? LinearLayout.LayoutParams)?.let {
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.width = 0
            it.weight = 1f
            it.rightMargin = if (!isLast) SizeUtils.dp2px(4f) else 0
        }
        ImageLoader.loadImage(url, img, R.mipmap.default_log)
    }

    /**
     * Created on the first video bind with the root's context, so binding must be set before that
     * first call.
     */
    private val videoRequest: HomeFloorApi by lazy { HomeFloorApi(binding?.root?.context) }

    private fun openDetail(it: ToutiaoBean, holder: NewsModuleViewHolder, view: View) {
        // The detail page receives the read count as a string, the numeric id and the picture URL.
        val bundle = Bundle().apply {
            putString("readNum", it.pageView.toString())
            putInt("id", it.id)
            putString("imageUrl", it.picture)
        }

        if (it.type == 1) {
            LinkHelper.routeWithParams(holder.binding?.root?.context, it.url, bundle)
        }
    }


    /**
     * The url argument is sent to getVideoInfo; the player is set up and shown right away, and its
     * play list and thumbnail arrive later.
     */
    private fun showVideo(url: String?) {
        val timeParams = binding?.time?.layoutParams as? ConstraintLayout.LayoutParams
        timeParams?.let {
            it.topToBottom = R.id.video_layout_layout
            it.bottomToBottom = -1
            it.verticalBias = 0f
        }

        binding?.videoLayout?.root?.visibility = View.VISIBLE
        binding?.videoLayout?.player?.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(url: String?, vararg objects: Any) {
                paused = false
            }

            override fun onClickStop(url: String?, vararg objects: Any) {
                paused = true
            }
        })
        binding?.videoLayout?.player?.backButton?.visibility = View.GONE
        binding?.videoLayout?.player?.setupPlayer()
        binding?.videoLayout?.player?.setPlayerOptions(false, false)
        val context = binding?.root?.context
        // Snapshot of the counter at request time; the callbacks compare it with the current value
        // to detect a rebind.
        val requestId = videoRequestId
        videoRequest.getVideoInfo(url, object : JsonResponseCallback<VideoInfoEntity>(context) {
            override fun onSucc(
                response: VideoInfoEntity,
                msg: String?,
                extra: String?,
                code: Int
            ) {
                // A reply for an item this holder no longer shows is dropped, so it cannot
                // overwrite the new item's player.
                if (requestId != videoRequestId) return
                binding?.videoLayout?.player?.let {
                    // If the reply has no play list, the method returns here, and the thumbnail is
                    // left unset as well.
                    it.setVideoPlayList(response.getVideoPlayList() ?: return)
                    it.setThumbImageUrl(response.framePath)
                }
            }

            override fun onError(call: Call, e: Exception, code: Int) {
                if (requestId != videoRequestId) return
                // On failure the video area is hidden and a toast reports the error, unless the
                // holder has been rebound.
                binding?.videoLayout?.root?.visibility = View.GONE
                ToastUtils2.showToast(binding?.root?.context, "查询视频失败")
            }
        })
    }

    private fun showImages(images: String?) {
        val timeParams = binding?.time?.layoutParams as? ConstraintLayout.LayoutParams
        timeParams?.let {
            it.topToBottom = R.id.new_list_chart_layout
            it.bottomToBottom = -1
            it.verticalBias = 0f
        }
        binding?.newListChartLayout?.visibility = View.VISIBLE
        // Images from a previous bind are cleared first, so rebinding never stacks extra views; an
        // empty string leaves the row visible but empty.
        binding?.newListChartLayout?.removeAllViews()
        if (images.isNullOrEmpty()) return

        val chartParams =
            binding?.newListChartLayout?.layoutParams as? ConstraintLayout.LayoutParams
        if (images.contains(",")) {
            // For example, "a,b" gives two images and ratio 355:88, while "a,b,c" gives three
            // images and ratio 355:58.
            val list = images.split(",")
            list.forEachIndexed { index, s ->
                if (index > 2) return@forEachIndexed
                addImageItem(s, binding?.newListChartLayout ?: return, index == list.lastIndex)
            }
            if (list.size == 2) {
                chartParams?.dimensionRatio = "355:88"
            } else {
                chartParams?.dimensionRatio = "355:58"
            }
        } else {
            addImageItem(images, binding?.newListChartLayout ?: return, true)
            chartParams?.dimensionRatio = "355:178"
        }
    }

    /**
     * showType values compared in bind; only 1 and 5 get their own branches.
     */
    companion object {
        const val TYPE_SINGLE_IMAGE = 1
        const val TYPE_IMAGE_PAIR = 2
        const val TYPE_IMAGE_TRIPLE = 3
        const val TYPE_IMAGE_QUAD = 4
        const val TYPE_VIDEO = 5
    }
}
