package com.ch999.jiujibase.util

/**
 * App-wide switches of the start.
 */
object AppTools {

    /**
     * Links copied to the clipboard are opened only once the privacy policy is accepted: reading
     * the clipboard is off before that.
     */
    @JvmStatic
    fun isClipboardRouteEnabled(): Boolean = AgreementManager.isAgreed
}
