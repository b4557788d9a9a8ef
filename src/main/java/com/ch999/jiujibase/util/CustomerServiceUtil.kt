package com.ch999.jiujibase.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gardevex.mylib.Routers.Router

/**
 * Opens customer service: a given service link goes through the router; without one the chat
 * screen opens, with the bundle's extras (productInfo, fromType, fromId...) and the staff's
 * uid when one is given (0 = any staff).
 */
object CustomerServiceUtil {
    private const val CHAT_ACTIVITY = "com.ch999.imjiuji.activity.ImChatActivity"

    @JvmStatic
    fun open(context: Context?, url: String?, bundle: Bundle?, targetUid: Long) {
        if (context == null) return
        if (!url.isNullOrEmpty()) {
            Router.RouterBuilder().setUrl(url).setBundle(bundle).setContext(context).go()
            return
        }
        val intent = Intent()
        intent.setClassName(context, CHAT_ACTIVITY)
        if (bundle != null) intent.putExtras(bundle)
        if (targetUid != 0L) intent.putExtra("targetUid", targetUid)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openCustomerService(context: Context?, url: String?, bundle: Bundle?, targetUid: Long) {
        open(context, url, bundle, targetUid)
    }

    @JvmStatic
    fun openService(context: Context?, url: String?, bundle: Bundle?, targetUid: Long) {
        open(context, url, bundle, targetUid)
    }
}
