/*
 * Base activity that watches every touch for inactivity: any event other than a lift cancels an
 * idle countdown and reports onTouchDown, and lifting the finger restarts it, so onIdleTimeout
 * fires only when the configured interval passes without another touch. Subclasses supply both
 * callbacks.
 */
package com.ch999.product.view.activity

import android.os.CountDownTimer
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.ch999.product.helper.ShowPlayHelper
import com.gardevex.mylib.Tools.LogUtil

abstract class BaseDispatchTouchActivity : AppCompatActivity() {
    var touchEnabled = true
    /**
     * The interval is read once, when the activity is constructed; later changes to
     * ShowPlayHelper's setting do not reach this timer.
     */
    var idleTimer: CountDownTimer = object : CountDownTimer(ShowPlayHelper.getIntervalSeconds() * 1000L, 1000) {
        override fun onFinish() {
            touchEnabled = true
            onIdleTimeout()
        }

        override fun onTick(millisUntilFinished: Long) {
            LogUtil.d("testShowPlay:无操作倒计时$millisUntilFinished")
        }

    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if(event != null){
            if(event.action == MotionEvent.ACTION_UP){
                idleTimer.start()
            }else{
                idleTimer.cancel()
                onTouchDown()
                touchEnabled = false
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onPause() {
        super.onPause()
        idleTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        touchEnabled = true
    }

    abstract fun onTouchDown()
    abstract fun onIdleTimeout()
}
