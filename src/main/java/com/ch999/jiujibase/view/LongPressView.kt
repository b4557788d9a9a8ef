/*
 * View that calls performLongClick only if a finger stays down for 3 seconds without moving more
 * than 200 pixels on either axis from where it went down. Moving past that limit, lifting, or
 * cancelling removes the pending call. dispatchTouchEvent never calls super, so onTouchEvent and
 * any touch listener are bypassed.
 */
package com.ch999.jiujibase.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class LongPressView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private val longPressDelayMs = 3000L
    private var downX = 0
    private var downY = 0
    private var moved = false
    private val longPressRunnable = Runnable {
        performLongClick()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = x
                downY = y
                moved = false
                postDelayed(longPressRunnable, longPressDelayMs)
            }

            MotionEvent.ACTION_MOVE -> {
                // The moved flag makes removal happen once; coming back inside the limit does not
                // restart the timer.
                if (!moved && (abs(downX - x) > touchSlop || abs(downY - y) > touchSlop)) {
                    moved = true
                    removeCallbacks(longPressRunnable)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> removeCallbacks(longPressRunnable)
        }
        // Returning true claims every event, so this view keeps receiving the move and up events
        // of the gesture.
        return true
    }

    companion object {
        /**
         * Compared directly with raw pixel deltas, with no density scaling.
         */
        private const val touchSlop = 200
    }
}
