/*
 * Keeps a process-wide map from tag to active flag; the mark methods write it, and getActiveTags
 * returns that same map.
 */
package com.ch999.lib.jiujihttp.interceptor

object CancelTagRegistry {
    private val activeTags = mutableMapOf<String, Boolean>()

    fun markActive(tag: String) {
        activeTags[tag] = true
    }

    fun markInactive(tag: String) {
        activeTags[tag] = false
    }

    fun getActiveTags(): Map<String, Boolean> = activeTags

    const val TAG_HEADER = "cancel_tag"
}
