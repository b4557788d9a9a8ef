/*
 * Connects the app's login state and backend to IMHelper and keeps one shared instance, which init
 * creates and getInstance reads. bindDeviceToken fetches an IMSignature through MallApi and passes
 * the outcome to onBindDeviceToken. startImService then makes sure the group conversation exists,
 * starts IMChatService and posts bus event 10059. An unbind and a logged-out exit both end in bus
 * event 10072.
 */
package com.ch999.jiujibase.util

import android.content.Context
import com.torvinor.bauhinia.db.message.Text
import com.torvinor.bauhinia.db.model.ConversationDB
import com.torvinor.bauhinia.entity.IMSignature
import com.torvinor.bauhinia.helper.IMHelper
import com.ch999.jiujibase.request.MallApi
import com.ch999.jiujibase.service.IMChatService
import com.gardevex.baselib.http.callback.HttpCallback
import com.gardevex.mylib.Tools.LogUtil
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import config.AppConfigStore
import okhttp3.Call

/**
 * The user key passed to IMHelper is the stored "UUID" value in lower case.
 */
class ImManager(context: Context) : IMHelper(context, AppConfigStore.getString("UUID", "").lowercase()) {

	private val requestClient = MallApi()

	var deviceTokenBound: Boolean = false

    companion object {
        @JvmField
        var lastText: Text? = null

        private var instance: ImManager? = null

        @JvmStatic
        fun getInstance(): ImManager? {
            return instance
        }

        @JvmStatic
        fun init(context: Context) {
            // The second check inside the lock means two threads calling init at once still create
            // only one ImManager; later calls keep the existing instance and ignore their context.
            if (getInstance() == null) {
                synchronized(ImManager::class) { if (getInstance() == null) setInstance(
                    ImManager(context)
                ) }
            }
        }

        @JvmStatic
        fun setInstance(m: ImManager?) {
            // Replaces the shared instance; after setInstance(null), the next init builds a new
            // one.
            instance = m
        }
    }

    override fun bindDeviceToken() {
        // Both outcomes go through onBindDeviceToken, with the signature passed only on success;
        // the cast relies on the callback delivering an IMSignature.
        requestClient.getSignature(context, object : JsonCallback<IMSignature>(context, HttpCallback()) {
			override fun onError(call: Call, e: Exception, id: Int) {
				LogUtil.logWithTag(IMOA_LOG_TAG, "getSignature:" + e.localizedMessage)

				onBindDeviceToken(false)
			}

			override fun onSucc(data: Any, msg: String?, status: String?, id: Int) {
				LogUtil.logWithTag(IMOA_LOG_TAG, "getSignature:$msg")

				onBindDeviceToken(true, data as IMSignature)
			}
		})
    }

    override fun unBindDeviceToken() {
        requestClient.unbindDeviceToken(context, ImUnbindCallback(context, HttpCallback()))
    }

    override fun isLogin(): Boolean {
        return PriceUtils.isLoggedIn(context)
    }

    override fun startImService(signature: IMSignature) {
        super.startImService(signature)

		// 2：群聊会话
		if (null == ConversationDB.getInstance().getConversation(signature.groupId, 2)) {
			newGroupConversation(signature.groupId)
		}
		IMChatService.start(
			context,
			IMChatService.Action.DEAL_MSG_UNREAD_STATUS_AND_RECALL_STATS
		)
		BusProvider.getInstance().post(BusEvent(10059))
    }


    override fun exitIM() {
        super.exitIM()
        // Bus event 10072 is posted only when the user is no longer logged in after the exit.
        if (!isLogin()) {
            val o = BusEvent()
            o.setCode(10072)
            BusProvider.getInstance().post(o)
        }

    }


}
