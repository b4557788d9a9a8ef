package com.ch999.lib.jiujihttp.cache

import com.ch999.lib.jiujihttp.request.RequestSpec

/**
 * Sets the request's Cache-Control for the client's HTTP cache (ClientConfig.cache):
 * cacheWithRetry accepts a cached answer up to the given seconds old, cacheOnly lets the cache
 * answer by the server's own rules.
 */
object CacheManager {
    fun cacheWithRetry(request: RequestSpec, seconds: Long?) {
        request.putHeader("Cache-Control", "max-stale=" + (seconds ?: 0L))
    }

    fun cacheOnly(request: RequestSpec) {
        request.headers?.remove("Cache-Control")
    }
}
