/*
 * Turns the GSY standard video player into an audio player screen. It has a Glide-loaded cover, a
 * bar wave animation that runs only while playing, fixed-step backward and forward seek buttons,
 * and a row of playback-speed radio buttons. init binds the views, builds the wave and the speed
 * buttons from speedData, and wires the listeners; callers then use loadCover and startPlayback.
 * The speed buttons are created in the same order as speedData, so a checked button is mapped back
 * to its option by position. Several base-class hooks are overridden to keep the controls on
 * screen and to skip the network confirmation.
 */
package com.ch999.player.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ch999.player.R
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

import bean.SpeedOption

import me.xfans.lib.voicewaveview.VoiceWaveView
import me.xfans.lib.voicewaveview.WaveMode

class PririlixAudioPlayer : StandardGSYVideoPlayer {
    private var coverImage: ImageView? = null
    private var audioWave: VoiceWaveView? = null
    private var backwardImage: ImageView? = null
    private var forwardImage: ImageView? = null
    private var speedGroup: RadioGroup? = null

    private var coverOriginUrl: String? = null
    private var defaultRes = 0
    /**
     * Speed options in the same order as the radio buttons built from them; null until init fills
     * it.
     */
    private var speedData: MutableList<SpeedOption>? = null
    /**
     * Seek step in seconds for the backward and forward buttons.
     */
    private val speedIncrease = 15

    constructor(context: Context?, b: Boolean?) : super(context, b)
    constructor(context: Context?) : super(context)
    constructor(context: Context?, set: AttributeSet?) : super(context, set)

    /**
     * @param defaultRes 封面占位图资源
     */
    fun loadCover(url: String, defaultRes: Int) {
        coverOriginUrl = url
        this.defaultRes = defaultRes
        val request: RequestOptions = RequestOptions()
            .frame(1000000)
            .centerCrop()
            .error(defaultRes)
            .placeholder(defaultRes)
        // Loading with the application context ties the request to the app lifecycle rather than a
        // screen; coverImage!! throws if called before init bound the view.
        Glide.with(context.applicationContext)
            .applyDefaultRequestOptions(request)
            .load(url)
            .into(coverImage!!)
    }

    @JvmOverloads
    fun startPlayback(startAfterPrepared: Boolean = false) {
        // Both flags are set before startPrepare so this preparation uses them.
        setStartAfterPrepared(startAfterPrepared)
        isShowDragProgressTextOnSeekBar = true
        startPrepare()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_pririlix_audio_player
    }

    override fun init(context: Context) {
        super.init(context)
        coverImage = findViewById(R.id.thumbImage)
        audioWave = findViewById(R.id.vwv_pririlix_audio_wave)
        backwardImage = findViewById(R.id.iv_pririlix_audio_backward)
        forwardImage = findViewById(R.id.iv_pririlix_audio_forward)
        speedGroup = findViewById(R.id.rg_pririlix_audio_speed)

        backwardImage?.setOnTouchListener(this)
        forwardImage?.setOnTouchListener(this)
        backwardImage?.setOnClickListener(this)
        forwardImage?.setOnClickListener(this)

        isNeedShowWifiTip = false
        initWaveView()
        // speedData must exist before updateSpeedButtons runs. The listener is attached
        // afterwards, so checking the default option while the buttons are built does not call
        // applySpeed.
        speedData = getDefaultSpeedData()
        updateSpeedButtons()

        speedGroup?.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            onSpeedCheckedChange(
                group,
                checkedId
            )
        }

        // -1 为尚未设置过播放状态的初始值
        if (mThumbImageViewLayout != null && (mCurrentState == -1
            || mCurrentState == CURRENT_STATE_NORMAL
            || mCurrentState == CURRENT_STATE_ERROR)) {
            // The cover stays visible while idle, in error, or before any state has been set.
            mThumbImageViewLayout.visibility = VISIBLE
        }
    }

    private fun updateSpeedButtons() {
        val padding: Int = CommonUtil.dip2px(mContext, 12F)
        // Old buttons are removed so child indexes keep matching speedData. A RadioGroup gives
        // each added button without an id a generated one, and isChecked is set after addView so
        // the group tracks the single checked button.
        speedGroup?.removeAllViews()
        speedData?.forEach {
            val radio: RadioButton = RadioButton(context)
            radio.setPadding(padding,padding,padding,padding)
            radio.setButtonDrawable(null)
            radio.text = it.title
            val colorList = context.resources.getColorStateList(R.color.color_pririlix_blue_or_grey)
            radio.setTextColor(colorList)
            speedGroup?.addView(radio)
            radio.isChecked = it.checked
        }
    }

    private fun initWaveView() {
        audioWave?.setWaveMode(WaveMode.UP_DOWN_RANDOM)
        audioWave?.setLineWidth(CommonUtil.dip2px(mContext,2F))
        audioWave?.setLineSpace(CommonUtil.dip2px(mContext,1F))
        audioWave?.setDuration(200)
        audioWave?.setLineColor(Color.parseColor("#FFFFFF"))
        audioWave?.clear()
        // Twenty equal bars give the wave its initial shape; clear() first avoids stacking bars on
        // a second call.
        for (i in 0 until 20) {
            audioWave?.addBody(100)
        }
    }

    override fun hideAllWidget() {} // 控件保持显示，不自动隐藏
    override fun onClick(v: View?) {
        when (v?.id) {
            // 快退
            R.id.iv_pririlix_audio_backward -> {
                // Example: at 40,000 ms, backward seeks to 25,000 ms and forward to 55,000 ms; no
                // clamping happens here.
                seekTo(currentPositionWhenPlaying - speedIncrease * 1000L)
            }
            // 快进
            R.id.iv_pririlix_audio_forward -> {
                seekTo(currentPositionWhenPlaying + speedIncrease * 1000L)
            }
            else -> {
                super.onClick(v)
            }
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        super.onProgressChanged(seekBar, progress, fromUser)
        // 尚未开始播放时，拖动的进度作为起播位置
        if (!mHadPlay) {
            if (mHadPrepared && progress > 0) {
                // Example: progress 25 with a duration of 200,000 ms gives seekOnStart 50,000 ms.
                // Before preparation, or at zero, the bar is pushed back to 0.
                seekOnStart = (progress * duration / 100.0f).toLong()
            } else {
                mProgressBar.progress = 0
            }
        }
    }

    override fun isShowNetConfirm(): Boolean {
        return false
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v?.id == R.id.iv_pririlix_audio_backward || v?.id == R.id.iv_pririlix_audio_forward) {
            // Returning false leaves these events to the click listener instead of the base touch
            // handling.
            return false
        }
        return super.onTouch(v, event)
    }

    private fun onSpeedCheckedChange(group: RadioGroup, checkedId: Int) {
        val count = group.childCount
        if (count <= 0) return
        // The index of the child with checkedId selects the option at the same index in speedData;
        // if no child matches, nothing changes.
        var index = 0
        do {
            val childAt = group.getChildAt(index)
            if (childAt.id == checkedId) {
                val data = speedData?:return
                val option = data[index]
                applySpeed(option)
                return
            }
        } while (++index < count)
    }

    fun setSpeedOption(list: List<SpeedOption>) {
        // The list is refilled in place and the buttons rebuilt; before init speedData is null and
        // both steps do nothing.
        speedData?.clear()
        speedData?.addAll(list)
        updateSpeedButtons()
    }

    private fun getDefaultSpeedData(): MutableList<SpeedOption> {
        val list = mutableListOf<SpeedOption>()
        list.add(SpeedOption("x0.5", 0.5F))
        list.add(SpeedOption("x1", 1F,"",true))
        list.add(SpeedOption("x1.5", 1.5F))
        list.add(SpeedOption("x2", 2F))
        return list
    }

    private fun applySpeed(item: SpeedOption) {
        // value must be a Float or the cast throws. An unchanged speed returns early, otherwise
        // the option is marked checked so a later rebuild checks it again.
        val speed = item.value as Float
        if (speed == getSpeed()) {
            return
        }
        item.checked = true
        setSpeed(speed)
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        // The bottom container is forced visible whenever the base class targets it or the start
        // button, and the loading spinner is always kept invisible.
        if (view === mBottomContainer || view === mStartButton) {
            mBottomContainer.visibility = VISIBLE
        } else if (view === mLoadingProgressBar) {
            mLoadingProgressBar.visibility = INVISIBLE
        } else {
            super.setViewShowState(view, visibility)
        }
    }

    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            // The wave animation follows the play state, running only in CURRENT_STATE_PLAYING.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                audioWave?.start()
                imageView.setImageResource(R.drawable.ic_pririlix_player_stop_white)
            } else {
                audioWave?.stop()
                imageView.setImageResource(R.drawable.ic_pririlix_player_start_white)
            }
        } else {
            super.updateStartImage()
        }
    }
}
