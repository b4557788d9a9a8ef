/*
 * Plays one video full screen from the videoUrl extra and closes when it ends, fails or the screen
 * is touched. onCreate inflates the layout with a fade transition, disables swipe-back and runs
 * setUp. setUp styles the bars, keeps the screen on and starts playback once the video view is
 * laid out. Every way of closing posts a bus event before finishing: code 10097 on completion, on
 * error or when no URL was given, and code 10098 after a touch.
 */
package com.ch999.product.view.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import com.ch999.jiujibase.view.PririlixBaseActivity
import com.ch999.product.R
import com.ch999.product.databinding.ActivityShowplayVideoBinding
import com.ch999.product.helper.ShowPlayHelper
import com.gyf.immersionbar.ImmersionBar
import com.jude.swipbackhelper.SwipeBackHelper
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider

class ShowPlayVideoActivity: PririlixBaseActivity() {
    private lateinit var binding: ActivityShowplayVideoBinding
    private var videoUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowplayVideoBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        overridePendingTransition(R.anim.anim_activity_fade_in, R.anim.anim_activity_fade_out)

        // With swipe-back off and the back key swallowed, a touch or the end of playback is the
        // way out.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false)
        setUp()
        ShowPlayNewActivity.resetState()
    }

    // Swallow the back key while the video is shown
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun setUp() {
        ImmersionBar.with(this)
            .titleBar(binding.titleBar)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.transparent)
            .navigationBarDarkIcon(true)
            .init()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        videoUrl = intent.getStringExtra("videoUrl")
        // Without a URL the page closes at once and posts the same event as a finished video.
        if (videoUrl == null) {
            closeAndPost()
            return
        }
        // Posted so that the video view's width and height are known when its fixed size is set.
        binding.videoView.post {
            binding.videoView.setFixedSize(binding.videoView.width, binding.videoView.height)
            binding.videoView.invalidate()

            // Values starting with http are passed as a URL, and anything else as a file path.
            if (videoUrl!!.startsWith("http")) {
                binding.videoView.setVideoUrl(videoUrl)
            } else {
                binding.videoView.setVideoPath(videoUrl)
            }
            binding.videoView.start()
            binding.videoView.setOnCompletionListener {
                closeAndPost()
            }
            binding.videoView.setOnErrorListener { _, _, _ ->
                closeAndPost()
                return@setOnErrorListener false
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Lifting a finger anywhere on the screen ends the page, and the event is still passed on
        // to normal dispatch afterwards.
        if (ev != null && ev.action == MotionEvent.ACTION_UP) {
            ShowPlayHelper.handleVideoTouch(context, true, null, true)
            BusProvider.getInstance().post(BusEvent().apply { setCode(10098) })
            finish()
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun closeAndPost() {
        BusProvider.getInstance().post(BusEvent().apply { setCode(10097) })
        finish()
    }

    override fun refreshView() {}
}
