package com.torvinor.bauhinia.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ch999.im.imui.R

/**
 * The frame of a chat screen around its message list: the toolbar (rl_toolbar, filled by
 * getToolBar while this is built), the content column (ll_content) and the "to bottom" float view
 * (tv_float_to_bottom), which shows the count of unread messages below and scrolls to them.
 */
abstract class IMChatViewHelperBase(private val activity: Activity, view: View) {
    protected val rlToolbar: RelativeLayout = view.findViewById(R.id.rl_toolbar)
    protected val llContent: LinearLayout? = view.findViewById(R.id.ll_content)
    private val floatViewToBottom: TextView? = view.findViewById(R.id.tv_float_to_bottom)
    var tvTitle: TextView? = null
    var ibBack: ImageButton? = null

    init {
        rlToolbar.addView(getToolBar(activity, rlToolbar))
        ibBack?.setOnClickListener { activity.finish() }
        floatViewToBottom?.setOnClickListener { scrollToBottomUnreadMsg() }
    }

    abstract fun getToolBar(context: Context, relativeLayout: RelativeLayout): View

    abstract fun scrollToBottomUnreadMsg()

    abstract fun scrollToFirstUnreadMsg()

    abstract fun setClipHint(hint: String)

    abstract fun setListeners(listener: View.OnClickListener?)

    /** With unread messages the float view counts them, else it only points down. */
    fun setFloatViewToBottomStyle(unreadCount: Int) {
        floatViewToBottom?.text = if (unreadCount > 0) {
            activity.getString(R.string.im_float_unread_count, unreadCount)
        } else {
            activity.getString(R.string.im_float_to_bottom)
        }
    }

    fun showOrHideFloatViewToBottom(show: Boolean) {
        floatViewToBottom?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
