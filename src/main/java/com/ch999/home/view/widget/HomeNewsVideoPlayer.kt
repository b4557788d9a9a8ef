package com.ch999.home.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.gardevex.mylib.utils.ImageLoader
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import player.SpeedOption

/**
 * The video of a news item on the home page: its cover picture, and the stream of the chosen
 * resolution (or the first one) from the video's play list.
 */
class HomeNewsVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attrs) {

    // The player's thumb layer shows the cover until the video plays.
    private val thumbImage: ImageView by lazy {
        ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setThumbImageView(this)
        }
    }

    /** No wifi prompt and no drag text: a small inline player. */
    fun setupPlayer() {
        isNeedShowWifiTip = false
        isShowDragProgressTextOnSeekBar = false
    }

    fun setPlayerOptions(startAfterPrepared: Boolean, needShowWifiTip: Boolean) {
        setStartAfterPrepared(startAfterPrepared)
        isNeedShowWifiTip = needShowWifiTip
    }

    fun setVideoPlayList(list: List<SpeedOption>) {
        val option = list.firstOrNull { it.checked } ?: list.firstOrNull() ?: return
        setUp(option.value as? String, true, option.title)
    }

    fun setThumbImageUrl(url: String?) {
        ImageLoader.load(url, thumbImage)
    }
}
