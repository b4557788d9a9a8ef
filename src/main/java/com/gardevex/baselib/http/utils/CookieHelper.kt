package com.gardevex.baselib.http.utils

import android.content.Context
import android.webkit.CookieManager

/** Reads the cookies the app stored (CookieTools) for a host. */
class CookieHelper {
    fun getCookie(context: Context, host: String): String? {
        return try {
            CookieManager.getInstance().getCookie("https://$host")
        } catch (e: Exception) {
            null
        }
    }
}
