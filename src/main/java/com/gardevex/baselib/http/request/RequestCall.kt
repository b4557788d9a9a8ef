package com.gardevex.baselib.http.request

import com.gardevex.baselib.http.HttpClient
import com.gardevex.baselib.http.callback.ParsingCallback
import com.gardevex.baselib.http.callback.ResponseCallback
import com.gardevex.baselib.http.utils.ResponseCache
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Runs a request on the shared client. The body is read on OkHttp's thread; the callback's
 * validateReponse, parseNetworkResponse and onSucc/onError run on the main thread. A validation
 * result that is empty or the success marker counts as success, the truncated marker ends the
 * call silently, any other text is the error message. A GET's last accepted body is kept and,
 * on the next call of the same URL, goes to onCache before the network answer.
 */
class RequestCall(private val baseRequest: BaseRequest) : Request2 {
    private var readTimeOut = 0L
    private var writeTimeOut = 0L
    private var connTimeOut = 0L
    var call: Call? = null
        private set

    override fun readTimeOut(millis: Long): RequestCall {
        readTimeOut = millis
        return this
    }

    override fun writeTimeOut(millis: Long): RequestCall {
        writeTimeOut = millis
        return this
    }

    override fun connTimeOut(millis: Long): RequestCall {
        connTimeOut = millis
        return this
    }

    private fun client() = if (readTimeOut > 0 || writeTimeOut > 0 || connTimeOut > 0) {
        val builder = HttpClient.okHttpClient.newBuilder()
        if (readTimeOut > 0) builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
        if (writeTimeOut > 0) builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
        if (connTimeOut > 0) builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS)
        builder.build()
    } else {
        HttpClient.okHttpClient
    }

    override fun <T> execute(callback: ResponseCallback<T>?) {
        val id = baseRequest.id
        val request = if (callback != null) baseRequest.buildRequest(callback) else baseRequest.buildRequest(NONE)
        callback?.onBefore(request, id)
        val cacheKey = if (request.method == "GET") request.url.toString() else null
        val cached = if (callback != null && cacheKey != null) ResponseCache.get(cacheKey) else null
        if (callback != null && cached != null) {
            HttpClient.runOnMain(Runnable {
                try {
                    if (accepted(callback.validateReponse(cached, id))) {
                        callback.onCache(callback.parseNetworkResponse(cached, null, id), id)
                    }
                } catch (e: Exception) {
                    HttpClient.printLog("cache of $cacheKey: $e")
                }
            })
        }
        val call = client().newCall(request)
        this.call = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                deliverError(call, e, callback, id)
            }

            override fun onResponse(call: Call, response: Response) {
                val body: String
                try {
                    response.use {
                        if (call.isCanceled()) throw IOException("Canceled!")
                        if (!response.isSuccessful) {
                            throw IOException("request failed, response's code is: ${response.code}")
                        }
                        body = response.body?.string() ?: ""
                    }
                } catch (e: Exception) {
                    deliverError(call, e, callback, id)
                    return
                }
                if (callback == null) return
                HttpClient.runOnMain(Runnable {
                    try {
                        val message = callback.validateReponse(body, id)
                        when {
                            accepted(message) -> {
                                val result = callback.parseNetworkResponse(body, response, id)
                                if (cacheKey != null) ResponseCache.put(cacheKey, body)
                                @Suppress("UNCHECKED_CAST")
                                callback.onSucc(result as T, callback.extraData, callback.extraMsg, id)
                            }
                            message == ParsingCallback.ERROR_MSG_VALIDATE_ON_TRUNCATED -> Unit
                            else -> callback.onError(call, Exception(message), id)
                        }
                    } catch (e: Exception) {
                        callback.onError(call, e, id)
                    }
                    callback.onAfter(id)
                })
            }
        })
    }

    private fun accepted(message: String?) =
        message.isNullOrEmpty() || message == ParsingCallback.ERROR_MSG_VALIDATE_ON_SUCCESS

    private fun <T> deliverError(call: Call, e: Exception, callback: ResponseCallback<T>?, id: Int) {
        if (callback == null) return
        HttpClient.runOnMain(Runnable {
            callback.onError(call, e, id)
            callback.onAfter(id)
        })
    }

    private object NONE : ResponseCallback<Any?>() {
        override fun parseNetworkResponse(responseString: String?, response: Response?, id: Int): Any? = null
        override fun onSucc(t: Any?, extraData: String?, extraMsg: String?, id: Int) {}
        override fun onError(call: Call, e: Exception, id: Int) {}
    }
}
