package com.gardevex.baselib.http

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.gardevex.baselib.http.builder.GetBuilder
import com.gardevex.baselib.http.builder.PostFormBuilder
import com.gardevex.baselib.http.builder.PostStringBuilder
import com.gardevex.baselib.http.utils.ShopServerInterceptor
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Entry point of the request builders. Every request runs on one shared OkHttpClient and its
 * callback is delivered on the main thread.
 */
class HttpClient {

    fun get(): GetBuilder = GetBuilder()

    /** Form fields by default; setJson/setBody send a JSON body, files make it multipart. */
    fun post(): PostFormBuilder = PostFormBuilder()

    fun postForm(): PostFormBuilder = PostFormBuilder()

    fun postString(): PostStringBuilder = PostStringBuilder(JSON_TYPE)

    fun postJson(): PostStringBuilder = PostStringBuilder(JSON_TYPE)

    fun postContent(): PostStringBuilder = PostStringBuilder(JSON_TYPE)

    /** The parameters go out as one JSON object. */
    fun bodyBuilder(): PostStringBuilder = PostStringBuilder(JSON_TYPE)

    fun newRequest(): GetBuilder = GetBuilder()

    /** Cancels every queued or running call whose tag is [tag]. */
    fun cancelTag(tag: Any?) {
        if (tag == null) return
        val dispatcher = okHttpClient.dispatcher
        for (call in dispatcher.queuedCalls()) {
            if (tag == call.request().tag()) call.cancel()
        }
        for (call in dispatcher.runningCalls()) {
            if (tag == call.request().tag()) call.cancel()
        }
    }

    companion object {
        private const val TAG = "HttpClient"
        @JvmField
        val JSON_TYPE = "application/json; charset=utf-8".toMediaType()

        private const val debug = false

        @JvmStatic
        var okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(ShopServerInterceptor())
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()
            private set

        /**
         * An interceptor of the app's (once per class), run before the shop.server rewrite so
         * that it sees the request's own URL.
         */
        @JvmStatic
        fun addInterceptor(interceptor: Interceptor) {
            if (okHttpClient.interceptors.any { it.javaClass == interceptor.javaClass }) return
            okHttpClient = okHttpClient.newBuilder().apply { interceptors().add(0, interceptor) }.build()
        }

        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic
        fun isDebug(): Boolean = debug

        @JvmStatic
        fun printLog(message: String?) {
            if (debug) Log.d(TAG, message ?: "null")
        }

        internal fun runOnMain(runnable: Runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else mainHandler.post(runnable)
        }
    }
}
