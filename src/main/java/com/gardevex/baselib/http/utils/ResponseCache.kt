package com.gardevex.baselib.http.utils

import com.blankj.utilcode.util.Utils
import java.io.File
import java.security.MessageDigest

/**
 * The last accepted body of each GET URL, kept in the app's cache folder. RequestCall hands it to
 * the callback's onCache before the network answer arrives.
 */
internal object ResponseCache {
    /** Looked up on each use: the system may clear the cache folder while the app runs. */
    private val dir: File?
        get() = try {
            File(Utils.getApp().cacheDir, "http_cache").apply { mkdirs() }
        } catch (e: Exception) {
            null
        }

    private fun file(url: String): File? {
        val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray())
        return dir?.let { File(it, digest.joinToString("") { b -> "%02x".format(b) }) }
    }

    fun get(url: String): String? = try {
        file(url)?.takeIf { it.isFile }?.readText()
    } catch (e: Exception) {
        null
    }

    fun put(url: String, body: String) {
        try {
            file(url)?.writeText(body)
        } catch (e: Exception) {
        }
    }
}
