/*
 * Extension helpers on ClientConfig that turn its settings into OkHttp clients, pick the coroutine
 * dispatcher, convert failures into ApiException and run request interceptors. Flags decide
 * whether optional pieces are used: a missing component is skipped even when its flag is on.
 */
package com.ch999.lib.jiujihttp.config

import com.ch999.lib.jiujihttp.request.RequestBuilder
import com.ch999.lib.jiujihttp.request.RequestSpec
import app.error.ApiException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Builds a client with only the auth customizer applied, so OkHttp's own defaults apply to
 * timeouts, cache and interceptors.
 */
fun ClientConfig.buildOkHttpClient(): OkHttpClient {
    val builder = OkHttpClient.Builder()
    if (isAuthEnabled) {
        authCustomizer?.customize(builder)
    }
    return builder.build()
}

fun ClientConfig.buildOkHttpClientWithTimeouts(
    connectTimeout: Long? = null,
    readTimeout: Long? = null,
    writeTimeout: Long? = null
): OkHttpClient {
    val builder = OkHttpClient.Builder()
    // Missing or non-positive timeouts fall back to the configured defaults
    builder.connectTimeout(
        connectTimeout?.takeIf { it > 0 } ?: connectTimeoutMillis,
        TimeUnit.MILLISECONDS
    )
    // For example, readTimeout = -1 uses readTimeoutMillis, while readTimeout = 3000 uses 3000 ms.
    builder.readTimeout(
        readTimeout?.takeIf { it > 0 } ?: readTimeoutMillis,
        TimeUnit.MILLISECONDS
    )
    builder.writeTimeout(
        writeTimeout?.takeIf { it > 0 } ?: writeTimeoutMillis,
        TimeUnit.MILLISECONDS
    )
    cache?.let { builder.cache(it) }
    // The retry interceptor is added only when the flag is set and the interceptor is non-null.
    if (isRetryOnConnectionFailure) {
        retryInterceptor?.let { builder.addInterceptor(it) }
    }
    if (isAuthEnabled) {
        authCustomizer?.customize(builder)
    }
    // Runs after the cache, retry and auth steps, so it sees the builder as configured above.
    clientCustomizer?.customize(builder)
    // When isEnabled is false, neither the cache interceptor nor the network interceptor is added.
    if (isEnabled) {
        if (isCacheEnabled) {
            cacheInterceptor?.let { builder.addInterceptor(it) }
        }
        networkInterceptor?.let { builder.addInterceptor(it) }
    }
    return builder.build()
}

/**
 * Falls back to Dispatchers.IO when no dispatcher is configured.
 */
val ClientConfig.getCoroutineContext: CoroutineDispatcher
    get() = coroutineContext ?: Dispatchers.IO

/**
 * The error is converted once, and that same ApiException is passed to each error interceptor in
 * list order and then returned, not thrown.
 */
fun ClientConfig.handleRequestError(
    request: RequestSpec,
    e: Throwable
): ApiException {
    val error = userVisibleExceptionHandler.convert(e)
    errorInterceptors?.forEach { it.intercept(request, error) }
    return error
}

/**
 * Interceptors modify the builder in list order, and a null list does nothing.
 */
fun ClientConfig.applyRequestInterceptors(request: RequestBuilder<*>) {
    interceptors?.forEach { it.intercept(request) }
}
