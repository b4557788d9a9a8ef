package com.torvinor.im.helper

import android.content.Context
import com.torvinor.bauhinia.entity.IMSignature
import com.torvinor.im.IMService

/**
 * The IM life of the app's user: bindDeviceToken fetches a signature from the server, which
 * reports back through onBindDeviceToken; a signature starts the IM service. exitIM stops it and,
 * while logged in, unbinds the device on the server.
 */
abstract class IIMHelper(protected val context: Context, protected val deviceID: String) {

    abstract fun bindDeviceToken()

    abstract fun unBindDeviceToken()

    abstract fun isLogin(): Boolean

    abstract fun setMessageHandler()

    fun onBindDeviceToken(success: Boolean, signature: IMSignature? = null) {
        if (success && signature != null) {
            startImService(signature)
        }
    }

    open fun startImService(signature: IMSignature) {
        setMessageHandler()
        IMService.getInstance().start(signature.uid)
    }

    open fun exitIM() {
        IMService.getInstance().stop()
        if (isLogin()) {
            unBindDeviceToken()
        }
    }
}
