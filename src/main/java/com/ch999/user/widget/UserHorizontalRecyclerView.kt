/*
 * Reports through a callback on each dispatched touch event: it first reports true, then reports
 * false for a move that has gone at least as far horizontally as vertically from the down point.
 * Touch handling itself is always passed on unchanged to RecyclerView's own dispatch.
 */
package com.ch999.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

// 横向滑动时通过回调通知外部是否允许滚动
class UserHorizontalRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private fun setScrollable(b: Boolean) {
        this.setHorizontalScrollableCallback?.invoke(b)
    }

    private var scrollableCallback: ((Boolean) -> Unit)? = null

    var setHorizontalScrollableCallback: ((Boolean) -> Unit)?
        get() = scrollableCallback
        set(value) {
            scrollableCallback = value
        }


    private var touchStartX = 0f
    private var touchStartY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        setScrollable(true)

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = ev.x
                touchStartY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x  //当前x
                val endY = ev.y  //当前y
                // Ties count as horizontal; a down at (100,100) then a move to (130,110) gives 30
                // ≥ 10, so the callback gets true and then false for that event.
                val isSwipleLeftRight = abs(endX - touchStartX) >= abs(endY - touchStartY)
                if (isSwipleLeftRight) {
                    setScrollable(false)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchStartX = 0f
                touchStartY = 0f
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
