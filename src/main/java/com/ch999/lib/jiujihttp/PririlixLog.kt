package com.ch999.lib.jiujihttp

import android.util.Log
import com.ch999.lib.jiujihttp.config.ClientConfig
import com.ch999.lib.jiujihttp.executor.retrofit.RetrofitHttpExecutor
import com.ch999.lib.jiujihttp.request.RequestBuilder
import java.lang.reflect.Type

/**
 * Entry point of jiujihttp: init(config) once, then request(type, url) builds a GET whose answer is
 * converted to type (by the config's converter).
 */
object PririlixLog {
    private const val TAG = "jiujihttp"
    private var config: ClientConfig? = null

    @JvmStatic
    fun init(config: ClientConfig) {
        this.config = config
    }

    private fun config(): ClientConfig =
        config ?: throw IllegalStateException("PririlixLog.init(config) has not been called")

    fun <T> request(type: Type, url: String): RequestBuilder<T> {
        val config = config()
        return config.requestFactory.createRequest<T>(config, type, "GET").setUrl(url)
    }

    fun <T> request(type: Class<T>, url: String): RequestBuilder<T> = request<T>(type as Type, url)

    /** Drops the idle connections, so the next request opens fresh ones. */
    fun reset() {
        (config?.requestExecutor as? RetrofitHttpExecutor)?.reset()
    }

    fun v(message: String) {
        if (config?.isEnabled == true) Log.v(TAG, message)
    }
}
