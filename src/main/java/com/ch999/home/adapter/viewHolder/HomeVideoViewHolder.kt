/*
 * Shows one video for a home-page floor item. bindData takes the first CommonProductBean, fetches
 * its VideoInfoEntity through HomeFloorApi once per layout position, caches it and hands it to
 * bindVideo, which sets up the FixedTextureVideoView h. Holders coordinate playback over the Otto
 * bus: tapping g posts event 110050 with this holder's position, and each registered holder with
 * cached info pauses itself unless the payload is its own position. durationMs and playPositionMs
 * are shared by the CountDownTimer, togglePlay and the event handler, so the time left at a pause
 * becomes the next countdown's length.
 */
package com.ch999.home.adapter.viewHolder

import android.media.MediaPlayer
import android.os.CountDownTimer
import android.view.View
import com.ch999.home.R
import com.ch999.home.databinding.ItemHomestyleVideoBinding
import com.ch999.home.holder.base.BaseHolder
import com.ch999.home.model.HomeFloorApi
import com.ch999.home.model.bean.CommonProductBean
import com.ch999.home.model.bean.HomeStyleBean
import com.ch999.home.model.bean.VideoInfoEntity
import com.ch999.home.util.TimeFormatter
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.JsonResponseCallback
import com.ch999.jiujibase.view.FixedTextureVideoView
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.Tools.LogUtil
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.gardevex.mylib.utils.ImageLoader
import com.squareup.otto.Subscribe
import okhttp3.Call

class HomeVideoViewHolder(itemView: View) : BaseHolder<HomeStyleBean>(itemView) {
    /**
     * Unregisters from the bus and stops the countdown, so a recycled holder no longer reacts to
     * event 110050 or updates g; bindData registers it again.
     */
    override fun onRecycled() {
        if (registered) {
            BusProvider.getInstance().unregister(this)
            registered = false
        }
        countDownTimer?.cancel()
    }

    private var binding: ItemHomestyleVideoBinding? = null

    //video info cache
    private val videoInfoCache: MutableMap<Int, VideoInfoEntity> = mutableMapOf()

    /**
     * Countdown length in ms. Bind and completion reset it to the full video duration; a pause
     * sets it to playPositionMs so the next countdown starts from the time left.
     */
    private var durationMs = 0L
    /**
     * Last millisUntilFinished from the timer, so it holds the time remaining, not the time
     * elapsed; onFinish sets it to 0.
     */
    private var playPositionMs = 0L
    private var countDownTimer: CountDownTimer? = null
    /**
     * Created on first access, which happens in bindData, so it reads the context from whatever
     * binding holds then.
     */
    private val playerLazy = lazy { HomeFloorApi(binding?.root?.context) }
    private val player get() = playerLazy.value

    /**
     * Stops a second registration: init and bindData both register, and onRecycled unregisters.
     */
    private var registered = false

    init {
        BusProvider.getInstance().register(this)
        registered = true
    }

    override fun initViews(itemView: View) {
        binding = ItemHomestyleVideoBinding.bind(itemView)
    }

    override fun bindData(bean: HomeStyleBean?) {
        if (!registered) {
            BusProvider.getInstance().register(this)
            registered = true
        }
        // Returns without binding when object isn't a List or the list is empty; only the first
        // element is shown.
        val list = bean?.`object` as? List<CommonProductBean> ?: return
        val data = list.firstOrNull() ?: return

        if (!data.description.isNullOrEmpty()) {
            binding?.f?.visibility = View.VISIBLE
            binding?.f?.text = data.description
        } else {
            binding?.f?.visibility = View.GONE
        }

        if (videoInfoCache[layoutPosition] == null) {
            // Captures the position so the callback can tell whether this holder still shows that
            // item when the response arrives; the result is cached either way.
            val position = layoutPosition
            player.getVideoInfo(data.imagePath, object : JsonResponseCallback<VideoInfoEntity>(binding?.root?.context) {
                // Errors are ignored, so nothing is cached and the next bind at this position
                // sends the request again.
                override fun onError(call: Call, e: Exception, id: Int) {
                }

                override fun onSucc(response: VideoInfoEntity, msg: String?, extra: String?, id: Int) {
                    videoInfoCache[position] = response
                    if (position == layoutPosition) {
                        bindVideoEntity(response, list[0].link)
                    }
                }

            })
        } else {
            bindVideoEntity(videoInfoCache[layoutPosition], list[0].link)
        }
    }

    /**
     * Makes e visible and loads framePath into it, then defers bindVideo by posting it on h, so
     * h's width and height are read later rather than during binding.
     */
    fun bindVideoEntity(entity: VideoInfoEntity?, link: String) {
        binding?.e?.visibility = View.VISIBLE
        ImageLoader.load(entity?.framePath, binding?.e)
        binding?.h?.post {
            bindVideo(this, entity, link)
        }
    }

    // Event 110050: play the video at the given position, pause all others
    @Subscribe
    fun onPostEvent(postEvent: BusEvent) {
        if (postEvent.type == 110050) {
            // Holders whose video info hasn't arrived yet ignore the event.
            val videoInfoEntity = videoInfoCache[layoutPosition]
            if (videoInfoEntity != null) {
                // A payload that isn't an Int, or that is another position, pauses this holder,
                // shows durationMs again in g and makes e visible.
                if ((postEvent.payload !is Int) || layoutPosition != postEvent.payload as Int) {
                    binding?.h?.pause()
                    resetPlayback()
                    binding?.e?.visibility = View.VISIBLE
                    LogUtil.log("testVideo->暂停播放视频id:" + layoutPosition)
                } else {
                    // When getNetworkType isn't 1, playback goes on only if flag is "true", as
                    // togglePlay sets it; otherwise the countdown stops and nothing starts.
                    if (StringUtils.getNetworkType(binding?.root?.context) != 1) {
                        if (postEvent.flag == "true")
                        else {
                            resetPlayback()
                            return
                        }
                    }
                    val currentState = binding?.h?.currentState
                    LogUtil.log("testVideo->视频播放状态:$currentState")
                    binding?.h?.start()
                    binding?.h?.prepareDisplay()
                    binding?.e?.postDelayed({
                        hideCover(this)
                    }, 1000L)
                    // resume from the remaining time only when the player was playing (3) or paused (4)
                    val newD =
                        if ((playPositionMs == 0L || (currentState != 3 && currentState != 4))) (videoInfoEntity.videoInfo?.duration?.toInt() ?: 0) * 1000L else playPositionMs
                    // Example: a 30 s video paused with 12 s left has playPositionMs 12000 and
                    // state 4, so the countdown restarts at 12000; a fresh start uses 30 * 1000 =
                    // 30000.
                    durationMs = newD
                    startCountdown()
                    LogUtil.log("testVideo->开始播放视频tag:" + layoutPosition)
                }
            }
        }
    }

    private fun bindVideo(holder: HomeVideoViewHolder, entity: VideoInfoEntity?, link: String) {
        val videoView = holder.binding?.h ?: return
        videoView.tag = holder.layoutPosition
        videoView.setDisplaySize(videoView.width, videoView.height)
        videoView.invalidate()
        // Source order: playPath[1] when the list has at least two entries, playPath[0] when it
        // has one, downloadPath when playPath is null or empty.
        var videoUrl = entity?.downloadPath
        entity?.playPath?.run {
            if (size >= 2) {
                videoUrl = get(1).url
            } else if (isNotEmpty()) {
                videoUrl = get(0).url
            }
        }
        videoView.setVideoUrl(videoUrl)
        holder.binding?.g?.visibility = View.VISIBLE
        holder.binding?.g?.setOnClickListener { v ->
            togglePlay(videoView, holder, v)
        }
        // duration is taken as seconds; for example, 45 becomes 45000 ms, which TimeFormatter then
        // formats.
        durationMs = (entity?.videoInfo?.duration?.toInt() ?: 0) * 1000L
        holder.binding?.g?.text = TimeFormatter.formatDuration(durationMs)
        // When playback completes, onVideoPrepared starts it again with a full-length countdown,
        // so the video loops.
        videoView.setOnCompletionListener { player ->
            onVideoPrepared(videoView, holder, entity, player)
        }
        videoView.setOnErrorListener { player, what, extra ->
            onVideoError(videoView, player, what, extra)
        }
        videoView.setOnClickListener { v -> onLinkClick(link, holder, v) }
    }

    /**
     * Pausing stores the time left in durationMs so the next start resumes from it. Starting
     * doesn't play directly: it posts event 110050 with flag "true", so this holder plays through
     * onPostEvent and every other holder pauses.
     */
    private fun togglePlay(
        videoView: FixedTextureVideoView,
        holder: HomeVideoViewHolder,
        v: View
    ) {
        if (videoView.isPlaying) {
            videoView.pause()
            holder.durationMs = holder.playPositionMs
            holder.countDownTimer?.cancel()
            holder.binding?.g?.setCompoundDrawables(
                DrawableUtils.getDrawable(
                    holder.binding?.root?.context,
                    R.mipmap.icon_home_video_play, 10
                ), null, null, null
            )
        } else {
            val event = BusEvent()
            event.type = 110050
            event.payload = holder.layoutPosition
            event.flag = "true"
            BusProvider.getInstance().post(event)
            holder.binding?.g?.setCompoundDrawables(
                DrawableUtils.getDrawable(
                    holder.binding?.root?.context,
                    R.mipmap.icon_home_video_stop, 10
                ), null, null, null
            )
        }
    }

    /**
     * Opens link through Router with the item's context; an empty link does nothing.
     */
    private fun onLinkClick(link: String, holder: HomeVideoViewHolder, view: View) {
        if (!StringUtils.isEmpty(link)) {
            Router.RouterBuilder().url(link).context(holder.itemView.context).open()
        }
    }

    /**
     * Stops playback. Returning true marks the error as handled under MediaPlayer's contract, so
     * the completion listener, which would restart the video, isn't called.
     */
    private fun onVideoError(
        videoView: FixedTextureVideoView,
        player: MediaPlayer?,
        what: Int,
        extra: Int
    ): Boolean {
        LogUtil.log("testVideo->onError: video play error.")
        videoView.stopPlayback()
        return true
    }

    /**
     * Completion handler for h: restarts playback and a countdown over the full duration.
     */
    private fun onVideoPrepared(
        videoView: FixedTextureVideoView,
        holder: HomeVideoViewHolder,
        entity: VideoInfoEntity?,
        player: MediaPlayer
    ) {
        videoView.start()
        holder.durationMs = (entity?.videoInfo?.duration?.toInt() ?: 0) * 1000L
        holder.startCountdown()
    }

    private fun hideCover(holder: HomeVideoViewHolder) {
        holder.binding?.e?.visibility = View.GONE
    }

    /**
     * Stops the countdown and shows durationMs in g with the play icon. playPositionMs is left as
     * it is, so a later 110050 in state 3 or 4 resumes from it.
     */
    private fun resetPlayback() {
        countDownTimer?.cancel()
        binding?.g?.text = TimeFormatter.formatDuration(durationMs)
        binding?.g?.setCompoundDrawables(
            DrawableUtils.getDrawable(
                binding?.root?.context,
                R.mipmap.icon_home_video_play, 10
            ), null, null, null
        )
    }

    /**
     * Counts down durationMs in one-second ticks; cancelling first keeps at most one timer per
     * holder.
     */
    private fun startCountdown() {
        countDownTimer?.cancel()
        binding?.g?.setCompoundDrawables(
            DrawableUtils.getDrawable(
                binding?.root?.context,
                R.mipmap.icon_home_video_stop, 10
            ), null, null, null
        )
        // onTick stores the time left for resuming; onFinish clears it so the next start uses the
        // full duration.
        countDownTimer = object : CountDownTimer(durationMs, 1000L) {
            override fun onFinish() {
                playPositionMs = 0L
                binding?.g?.text = "00:00"
                binding?.g?.setCompoundDrawables(
                    DrawableUtils.getDrawable(
                        binding?.root?.context,
                        R.mipmap.icon_home_video_play, 10
                    ), null, null, null
                )
            }

            override fun onTick(millisUntilFinished: Long) {
                playPositionMs = millisUntilFinished
                binding?.g?.text = TimeFormatter.formatDuration(millisUntilFinished)
            }
        }
        countDownTimer?.start()
    }
}
