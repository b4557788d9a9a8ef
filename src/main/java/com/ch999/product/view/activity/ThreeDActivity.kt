package com.ch999.product.view.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.ch999.jiujibase.view.PririlixBaseActivity
import com.ch999.product.R
import com.ch999.product.helper.ShowPlayHelper
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.gardevex.mylib.utils.ImageLoader

/**
 * A demo step that shows a row of pictures (the 3D turn or the unboxing) under a title. Played
 * by itself (isAuto) it steps through them once and then hands on to the next demo step; a touch
 * leaves it for the showcase, as on the demo video.
 */
class ThreeDActivity : PririlixBaseActivity() {
    private lateinit var imageView: ImageView
    private var pics: ArrayList<String> = ArrayList()
    private var index = 0
    private val handler = Handler(Looper.getMainLooper())
    private val nextFrame = object : Runnable {
        override fun run() {
            if (index >= pics.size) {
                closeAndPost()
                return
            }
            ImageLoader.load(pics[index], imageView)
            index++
            handler.postDelayed(this, FRAME_MILLIS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_showplay_three_d)
        setUp()
    }

    override fun setUp() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        imageView = findViewById(R.id.iv_picture)
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
        pics = intent.getStringArrayListExtra("pics") ?: ArrayList()
        imageView.scaleType = if (intent.getBooleanExtra("needScale", false))
            ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        if (pics.isEmpty()) {
            closeAndPost()
            return
        }
        if (intent.getBooleanExtra("isAuto", false)) {
            handler.post(nextFrame)
        } else {
            ImageLoader.load(pics[0], imageView)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_UP) {
            handler.removeCallbacks(nextFrame)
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

    override fun onDestroy() {
        handler.removeCallbacks(nextFrame)
        super.onDestroy()
    }

    override fun refreshView() {}

    companion object {
        private const val FRAME_MILLIS = 150L
    }
}
