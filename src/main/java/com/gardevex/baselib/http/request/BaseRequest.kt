/*
 * Shared base for HTTP requests. The constructor fills an OkHttp Request.Builder with the url, tag
 * and headers, and blanks params holding the literal "null". Subclasses supply the body and the
 * final Request. buildRequest runs createRequestBody, passes the result through applyCallback,
 * then hands it to createRequest, while build wraps this object in a RequestCall.
 */
package com.gardevex.baselib.http.request

import com.gardevex.baselib.http.HttpClient
import com.gardevex.baselib.http.callback.ResponseCallback
import com.gardevex.baselib.http.utils.StringNullChecker

import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody

abstract class BaseRequest(
    protected var url: String,
    protected var tag: Any,
    protected var params: MutableMap<String, String>,
    protected var headers: Map<String, String>,
    val id: Int,
    protected var enableNullFilter: Boolean
) {

    protected var builder: Request.Builder

    /**
     * Runs inside the base constructor, so initBuilder sees only the constructor arguments, and
     * subclass properties are not yet set at this point.
     */
    init {
        builder = Request.Builder()
        initBuilder()
    }

    protected abstract fun createRequest(requestBody: RequestBody?): Request

    protected abstract fun createRequestBody(): RequestBody?

    private fun <T> applyCallback(
        requestBody: RequestBody?,
        callback: ResponseCallback<T>
    ): RequestBody? {
        return requestBody
    }

    private fun initBuilder() {
        builder.url(url!!).tag(tag)
        addHeaders()
        filterNullParams()
    }

    // Skips empty headers and, when filtering is enabled, headers holding the literal "null"
    private fun addHeaders() {
        // An empty map returns before builder.headers is called, leaving the builder's headers
        // untouched.
        if (headers.isEmpty()) return
        val headerBuilder = Headers.Builder()
        for (key in headers!!.keys) {
            if (headers!![key] == null || headers!![key]!!.length == 0) continue
            if (enableNullFilter && StringNullChecker.isStringNull(headers!![key])) {
                if (HttpClient.isDebug()) {
                    // In debug mode a "null" header throws out of the constructor, so no request
                    // object is created; otherwise the header is just dropped.
                    throw Exception("header $key is a string \"null\", please check input header")
                }
                continue
            }
            headerBuilder.add(key, headers!![key]!!)
        }
        builder.headers(headerBuilder.build())
    }

    // Replaces params holding the literal "null" with an empty value when filtering is enabled
    private fun filterNullParams() {
        for ((key, value) in params!!) {
            if (enableNullFilter && StringNullChecker.isStringNull(value)) {
                if (HttpClient.isDebug()) {
                    throw Exception("request($url) param $key is a string \"null\", please check input params")
                }
                // For example, {"page": "null"} becomes {"page": ""}, which keeps the key in the
                // map.
                params!![key] = ""
            }
        }
    }

    fun build(): RequestCall {
        return RequestCall(this)
    }

    fun <T> buildRequest(callback: ResponseCallback<T>): Request {
        return createRequest(applyCallback(createRequestBody(), callback))
    }
}
