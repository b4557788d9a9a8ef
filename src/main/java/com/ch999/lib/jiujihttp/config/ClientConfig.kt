package com.ch999.lib.jiujihttp.config

import android.content.Context
import app.error.ErrorMapper
import app.error.HintErrorMapper
import app.http.DefaultHttpExecutorFactory
import app.http.HttpExecutor
import com.ch999.lib.jiujihttp.client.ClientCustomizer
import com.ch999.lib.jiujihttp.client.ClientHook
import com.ch999.lib.jiujihttp.interceptor.ErrorInterceptor
import com.ch999.lib.jiujihttp.interceptor.RequestInterceptor
import com.ch999.lib.jiujihttp.request.DefaultRequestFactory
import com.ch999.lib.jiujihttp.request.RequestFactory
import com.ch999.lib.jiujihttp.type.RequestType
import cookie.interceptor.CookieInterceptor
import cookie.interceptor.HttpLogger
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import provider.AppInfoProvider
import response.converter.GsonResponseConverter
import response.converter.ResponseConverter

/** Settings of the jiujihttp client, made with ClientConfig.Builder. */
interface ClientConfig {
    val isEnabled: Boolean
    val baseUrl: String
    val connectTimeoutMillis: Long
    val readTimeoutMillis: Long
    val writeTimeoutMillis: Long
    val interceptors: List<RequestInterceptor>?
    val requestFactory: RequestFactory
    val errorInterceptors: List<ErrorInterceptor>?
    val clientCustomizer: ClientCustomizer?
    val clientHook: ClientHook?
    val requestExecutor: HttpExecutor
    val typeProvider: RequestType
    val responseBodyConverter: ResponseConverter
    val userVisibleExceptionHandler: ErrorMapper
    val errorListener: ((String) -> Unit)?
    val networkInterceptor: Interceptor?
    val isCacheEnabled: Boolean
    val cacheInterceptor: Interceptor?
    val isRetryOnConnectionFailure: Boolean
    val retryInterceptor: Interceptor?
    val cache: Cache?
    val isAuthEnabled: Boolean
    val authCustomizer: ClientCustomizer?
    val coroutineContext: CoroutineDispatcher?

    /**
     * debug turns on the logging interceptor (when printLog is set); enableCookie with a context
     * sends the stored cookies; infoProvider adds the app's headers; onMessage hears each error
     * message.
     */
    class Builder {
        private var debug = false
        private var printLog = false
        private var enableCookie = false
        private var context: Context? = null
        private var errorListener: ((String) -> Unit)? = null
        private var infoProvider: AppInfoProvider? = null
        private var converter: ResponseConverter? = null
        private var connectTimeout = 15000L
        private var readTimeout = 15000L
        private var writeTimeout = 15000L
        private var okHttpBuilder: ((OkHttpClient.Builder) -> Unit)? = null
        private var onClientCreated: ((OkHttpClient) -> Unit)? = null

        fun debug(debug: Boolean) = apply { this.debug = debug }

        fun printLog(printLog: Boolean) = apply { this.printLog = printLog }

        fun enableCookie(enable: Boolean) = apply { enableCookie = enable }

        fun context(context: Context) = apply { this.context = context.applicationContext ?: context }

        fun onMessage(listener: (String) -> Unit) = apply { errorListener = listener }

        fun infoProvider(provider: AppInfoProvider) = apply { infoProvider = provider }

        fun converter(converter: ResponseConverter) = apply { this.converter = converter }

        fun connectTimeout(millis: Long) = apply { connectTimeout = millis }

        fun readTimeout(millis: Long) = apply { readTimeout = millis }

        fun writeTimeout(millis: Long) = apply { writeTimeout = millis }

        fun okHttpBuilder(block: (OkHttpClient.Builder) -> Unit) = apply { okHttpBuilder = block }

        fun onClientCreated(block: (OkHttpClient) -> Unit) = apply { onClientCreated = block }

        fun build(): ClientConfig {
            val cookieContext = context
            val listener = errorListener
            return ClientConfigImpl(
                isEnabled = debug,
                baseUrl = "https://m.shop.example/",
                connectTimeoutMillis = connectTimeout,
                readTimeoutMillis = readTimeout,
                writeTimeoutMillis = writeTimeout,
                interceptors = listOfNotNull(infoProvider),
                requestFactory = DefaultRequestFactory(),
                errorInterceptors = listener?.let { l -> listOf(ErrorInterceptor { _, error -> l(error.message ?: "") }) },
                clientCustomizer = okHttpBuilder?.let { block -> ClientCustomizer { block(it) } },
                clientHook = onClientCreated?.let { block -> ClientHook { block(it) } },
                requestExecutorFactory = DefaultHttpExecutorFactory(),
                typeProvider = RequestType.DEFAULT,
                responseBodyConverter = converter ?: GsonResponseConverter(),
                userVisibleExceptionHandler = HintErrorMapper(
                    "数据解析出错，请稍后再试",
                    "网络不可用，请检查网络设置",
                    "请求失败，请稍后再试",
                    "请求超时，请稍后再试",
                    "网络异常，请稍后再试",
                    "请求已取消"
                ),
                errorListener = listener,
                networkInterceptor = if (printLog) {
                    HttpLoggingInterceptor(HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY)
                } else {
                    null
                },
                isCacheEnabled = false,
                cacheInterceptor = null,
                isRetryOnConnectionFailure = false,
                retryInterceptor = null,
                cache = null,
                isAuthEnabled = enableCookie && cookieContext != null,
                authCustomizer = cookieContext?.let { ctx -> ClientCustomizer { it.addInterceptor(CookieInterceptor(ctx)) } },
                coroutineContext = null
            )
        }
    }
}
