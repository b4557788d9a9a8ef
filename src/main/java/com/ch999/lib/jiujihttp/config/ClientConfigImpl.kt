/*
 * Holds one client's settings, passed in at construction and exposed unchanged through
 * ClientConfig. The only value it derives is the request executor, which the executor factory
 * builds from this config itself on first use and which is then reused for every later read.
 */
package com.ch999.lib.jiujihttp.config

import com.ch999.lib.jiujihttp.client.ClientCustomizer
import com.ch999.lib.jiujihttp.client.ClientHook
import com.ch999.lib.jiujihttp.interceptor.ErrorInterceptor
import com.ch999.lib.jiujihttp.interceptor.RequestInterceptor
import com.ch999.lib.jiujihttp.request.RequestFactory
import com.ch999.lib.jiujihttp.type.RequestType
import response.converter.ResponseConverter
import app.error.ErrorMapper
import app.http.HttpExecutor
import app.http.HttpExecutorFactory
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Cache
import okhttp3.Interceptor

internal class ClientConfigImpl(
    override val isEnabled: Boolean,
    override val baseUrl: String,
    override val connectTimeoutMillis: Long,
    override val readTimeoutMillis: Long,
    override val writeTimeoutMillis: Long,
    override val interceptors: List<RequestInterceptor>?,
    override val requestFactory: RequestFactory,
    override val errorInterceptors: List<ErrorInterceptor>?,
    override val clientCustomizer: ClientCustomizer?,
    override val clientHook: ClientHook?,
    private val requestExecutorFactory: HttpExecutorFactory,
    override val typeProvider: RequestType,
    override val responseBodyConverter: ResponseConverter,
    override val userVisibleExceptionHandler: ErrorMapper,
    override val errorListener: ((String) -> Unit)?,
    override val networkInterceptor: Interceptor?,
    override val isCacheEnabled: Boolean,
    override val cacheInterceptor: Interceptor?,
    override val isRetryOnConnectionFailure: Boolean,
    override val retryInterceptor: Interceptor?,
    override val cache: Cache?,
    override val isAuthEnabled: Boolean,
    override val authCustomizer: ClientCustomizer?,
    override val coroutineContext: CoroutineDispatcher?
) : ClientConfig {

    /**
     * Passing this to the factory is safe here because lazy defers the call until the constructor
     * has finished. The default lazy mode is synchronized, so concurrent first reads still produce
     * a single executor per config.
     */
    private val lazyRequestExecutor by lazy {
        requestExecutorFactory.create(this)
    }

    /**
     * Every read returns the same cached instance rather than asking the factory again.
     */
    override val requestExecutor: HttpExecutor
        get() = lazyRequestExecutor
}
