/*
 * Handles the server reply to an IM device-token unbind. Success and failure differ only in what
 * they log, and both post bus event 10072, so listeners learn that the unbind finished whatever
 * its outcome.
 */
package com.ch999.jiujibase.util

import android.content.Context
import com.torvinor.bauhinia.helper.IMHelper
import com.gardevex.baselib.http.callback.HttpCallback
import com.gardevex.mylib.Tools.LogUtil
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import okhttp3.Call

class ImUnbindCallback: JsonCallback<Boolean> {

	constructor(
		context: Context,
		callback: HttpCallback
	) : super(context, callback)

	override fun onError(call: Call, e: Exception, id: Int) {
		LogUtil.logWithTag(IMHelper.IMOA_LOG_TAG, "im解绑失败：" + e.localizedMessage)

		val event = BusEvent()
		event.setCode(10072)
		BusProvider.getInstance().post(event)
	}

	override fun onSucc(data: Any, msg: String?, status: String?, id: Int) {
		LogUtil.logWithTag(IMHelper.IMOA_LOG_TAG, "im解绑成功")

		val event = BusEvent()
		event.setCode(10072)
		BusProvider.getInstance().post(event)
	}
}
