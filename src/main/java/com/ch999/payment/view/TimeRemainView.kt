package com.ch999.payment.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The cashier's pay countdown: a title and the time left (mm:ss, or h:mm:ss), ticking once a
 * second. When a positive countdown reaches zero the end listener runs once.
 */
class TimeRemainView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val timeView = TextView(context)
    private val handler = Handler(Looper.getMainLooper())
    private var secondsLeft = 0L
    private var onTimeEnd: (() -> Unit)? = null

    private val tick = object : Runnable {
        override fun run() {
            secondsLeft--
            showTime()
            if (secondsLeft > 0) {
                handler.postDelayed(this, 1000)
            } else {
                onTimeEnd?.invoke()
            }
        }
    }

    init {
        orientation = HORIZONTAL
        addView(titleView)
        addView(timeView)
    }

    fun setPayTitle(title: String?) {
        titleView.text = title
    }

    fun setCountdown(seconds: Long) {
        handler.removeCallbacks(tick)
        secondsLeft = seconds
        showTime()
        if (secondsLeft > 0) {
            handler.postDelayed(tick, 1000)
        }
    }

    fun setOnTimeEndListener(listener: () -> Unit) {
        onTimeEnd = listener
    }

    private fun showTime() {
        val left = if (secondsLeft < 0) 0 else secondsLeft
        val h = left / 3600
        val m = left % 3600 / 60
        val s = left % 60
        timeView.text = if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(tick)
    }
}
