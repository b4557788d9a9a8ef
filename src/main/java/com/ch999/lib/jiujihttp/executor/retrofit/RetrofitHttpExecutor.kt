package com.ch999.lib.jiujihttp.executor.retrofit

import app.http.HttpExecutor
import com.ch999.lib.jiujihttp.callback.CompleteCallback
import com.ch999.lib.jiujihttp.callback.ResponseCallback
import com.ch999.lib.jiujihttp.config.ClientConfig
import com.ch999.lib.jiujihttp.config.buildOkHttpClientWithTimeouts
import com.ch999.lib.jiujihttp.config.getCoroutineContext
import com.ch999.lib.jiujihttp.config.handleRequestError
import com.ch999.lib.jiujihttp.interceptor.CancelTagInterceptor
import com.ch999.lib.jiujihttp.interceptor.CancelTagRegistry
import com.ch999.lib.jiujihttp.request.RequestSpec
import com.gardevex.baselib.http.utils.ShopServerInterceptor
import com.google.gson.Gson
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Sends a RequestSpec through Retrofit on the config's OkHttp client and converts the body with
 * the spec's converter into spec.type. GET params go into the query; a POST sends spec.body as
 * JSON (text as is) or else the params as a form. Errors are mapped by the config's error mapper.
 */
class RetrofitHttpExecutor(private val config: ClientConfig) : HttpExecutor {

    internal interface RawService {
        @GET
        fun get(@Url url: String, @HeaderMap headers: Map<String, String>): Call<ResponseBody>

        @POST
        fun post(@Url url: String, @HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ResponseBody>
    }

    private val client: OkHttpClient by lazy {
        config.buildOkHttpClientWithTimeouts().newBuilder()
            .addInterceptor(CancelTagInterceptor())
            .addInterceptor(ShopServerInterceptor())
            .build()
            .also { config.clientHook?.onClientCreated(it) }
    }

    private val gson = Gson()

    fun reset() {
        client.connectionPool.evictAll()
    }

    private fun clientFor(request: RequestSpec): OkHttpClient {
        val connect = request.connectTimeoutMillis
        val read = request.readTimeoutMillis
        val write = request.writeTimeoutMillis
        if (connect == null && read == null && write == null) return client
        val builder = client.newBuilder()
        connect?.takeIf { it > 0 }?.let { builder.connectTimeout(it, java.util.concurrent.TimeUnit.MILLISECONDS) }
        read?.takeIf { it > 0 }?.let { builder.readTimeout(it, java.util.concurrent.TimeUnit.MILLISECONDS) }
        write?.takeIf { it > 0 }?.let { builder.writeTimeout(it, java.util.concurrent.TimeUnit.MILLISECONDS) }
        return builder.build()
    }

    private fun newCall(request: RequestSpec): Call<ResponseBody> {
        val service = Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(clientFor(request))
            .build()
            .create(RawService::class.java)
        val params = LinkedHashMap(request.params ?: emptyMap<String, Any>())
        val headers = LinkedHashMap<String, String>()
        request.headers?.forEach { (k, v) -> headers[k] = v.toString() }
        params.remove(CancelTagRegistry.TAG_HEADER)?.let { tag ->
            headers[CancelTagRegistry.TAG_HEADER] = tag.toString()
            CancelTagRegistry.markActive(tag.toString())
        }
        val body = request.body
        val method = request.method?.uppercase() ?: "GET"
        if (method == "GET" && body == null) {
            val url = (config.baseUrl.toString().toHttpUrl().resolve(request.url) ?: request.url.toHttpUrl()).newBuilder()
            params.forEach { (k, v) -> url.addQueryParameter(k, v.toString()) }
            return service.get(url.build().toString(), headers)
        }
        val requestBody = if (body != null) {
            val json = body as? String ?: gson.toJson(body)
            json.toRequestBody(JSON)
        } else {
            FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v.toString()) } }.build()
        }
        val url = if (body != null && params.isNotEmpty()) {
            (config.baseUrl.toString().toHttpUrl().resolve(request.url) ?: request.url.toHttpUrl()).newBuilder().apply { params.forEach { (k, v) -> addQueryParameter(k, v.toString()) } }.build().toString()
        } else {
            request.url
        }
        return service.post(url, headers, requestBody)
    }

    private fun <T> convert(request: RequestSpec, response: Response<ResponseBody>): T {
        if (!response.isSuccessful) throw HttpException(response)
        val body = response.body() ?: throw HttpException(response)
        val output = request.outputStream
        if (output != null) {
            output().use { out -> body.byteStream().use { it.copyTo(out) } }
            @Suppress("UNCHECKED_CAST")
            return Unit as T
        }
        val type = request.type ?: String::class.java
        @Suppress("UNCHECKED_CAST")
        return request.responseBodyConverter.convert<T>(body, type) as T
    }

    override suspend fun <T> await(request: RequestSpec): T {
        return withContext(config.getCoroutineContext) {
            convert<T>(request, newCall(request).execute())
        }
    }

    override fun enqueue(request: RequestSpec, callback: CompleteCallback) {
        newCall(request).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                response.body()?.close()
                callback.onComplete(if (response.isSuccessful) null else config.handleRequestError(request, HttpException(response)))
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                callback.onComplete(config.handleRequestError(request, t))
            }
        })
    }

    override fun <T> enqueueTyped(request: RequestSpec, callback: ResponseCallback<T>) {
        callback.onStart()
        newCall(request).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val value = try {
                    convert<T>(request, response)
                } catch (t: Throwable) {
                    onFailure(call, t)
                    return
                }
                callback.onSuccess(value)
                callback.onComplete()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                callback.onError(config.handleRequestError(request, t))
                callback.onComplete()
            }
        })
    }

    override fun cancelByTag(tag: String) {
        CancelTagRegistry.markInactive(tag)
        val dispatcher = client.dispatcher
        (dispatcher.queuedCalls() + dispatcher.runningCalls())
            .filter { it.request().tag() == tag || it.request().header(CancelTagRegistry.TAG_HEADER) == tag }
            .forEach { it.cancel() }
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
