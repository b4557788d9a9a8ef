package com.gardevex.baselib.http.request

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody

class GetRequest(
    url: String,
    tag: Any,
    params: MutableMap<String, String>,
    headers: Map<String, String>,
    id: Int,
    enableNullFilter: Boolean
) : BaseRequest(url, tag, params, headers, id, enableNullFilter) {

    override fun createRequestBody(): RequestBody? = null

    override fun createRequest(requestBody: RequestBody?): Request {
        val urlBuilder = url.toHttpUrl().newBuilder()
        for ((key, value) in params) urlBuilder.addQueryParameter(key, value)
        return builder.url(urlBuilder.build()).get().build()
    }
}
