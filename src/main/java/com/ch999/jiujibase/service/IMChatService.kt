package com.ch999.jiujibase.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.ch999.jiujibase.data.UnReadMsgIds
import com.ch999.jiujibase.model.RecalledMsgIds
import com.ch999.jiujibase.request.MallApi
import com.ch999.jiujibase.util.JsonCallback
import com.gardevex.baselib.http.callback.HttpCallback
import okhttp3.Call

/**
 * Background work of the chat: for DEAL_MSG_UNREAD_STATUS_AND_RECALL_STATS it asks the server for
 * the member's unread message ids and the recalled messages, and stops once both have answered.
 */
class IMChatService : Service() {

    enum class Action {
        DEAL_MSG_UNREAD_STATUS_AND_RECALL_STATS
    }

    companion object {
        private const val EXTRA_ACTION = "action"

        @JvmStatic
        fun start(context: Context, action: Action) {
            val intent = Intent(context, IMChatService::class.java)
            intent.putExtra(EXTRA_ACTION, action.name)
            context.startService(intent)
        }
    }

    private val mallApi by lazy { MallApi() }

    /** Requests still waiting for an answer; the service stops when it reaches 0. */
    private var pending = 0

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.getStringExtra(EXTRA_ACTION)
        if (action == Action.DEAL_MSG_UNREAD_STATUS_AND_RECALL_STATS.name) {
            dealUnreadAndRecalled()
        } else if (pending == 0) {
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    private fun dealUnreadAndRecalled() {
        pending += 2
        mallApi.getUnreadMsgIds(this@IMChatService, object : JsonCallback<List<UnReadMsgIds>>(this@IMChatService, HttpCallback()) {
            override fun onSucc(result: Any, msg: String?, extra: String?, code: Int) {
                finishOne()
            }

            override fun onError(call: Call, e: Exception, code: Int) {
                finishOne()
            }
        })
        mallApi.getRecalledMessages(this@IMChatService, object : JsonCallback<RecalledMsgIds>(this@IMChatService, HttpCallback()) {
            override fun onSucc(result: Any, msg: String?, extra: String?, code: Int) {
                finishOne()
            }

            override fun onError(call: Call, e: Exception, code: Int) {
                finishOne()
            }
        })
    }

    private fun finishOne() {
        pending--
        if (pending <= 0) {
            pending = 0
            stopSelf()
        }
    }
}
