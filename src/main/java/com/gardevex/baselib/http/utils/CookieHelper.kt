package com.gardevex.baselib.http.utils

import android.content.Context
import android.webkit.CookieManager

/**
 * Reads the cookies the app stored (CookieTools) that apply to a host: the host's own and those of
 * its parent domains (a cookie set for ".shop.example" applies to m.shop.example). One value a
 * name, the host's own first.
 */
class CookieHelper {
    fun getCookie(context: Context, host: String): String? {
        val manager = try {
            CookieManager.getInstance()
        } catch (e: Exception) {
            return null
        }
        val cookies = LinkedHashMap<String, String>()
        val labels = host.trimStart('.').split('.')
        for (i in 0 until (labels.size - 1).coerceAtLeast(1)) {
            val domain = labels.drop(i).joinToString(".")
            manager.getCookie("https://$domain")?.split(';')?.forEach { pair ->
                val cookie = pair.trim()
                val name = cookie.substringBefore('=')
                if (cookie.isNotEmpty() && name !in cookies) cookies[name] = cookie
            }
        }
        return if (cookies.isEmpty()) null else cookies.values.joinToString("; ")
    }
}
