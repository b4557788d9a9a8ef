package com.gardevex.baselib.http.request

import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Posts [content] as the body. */
class PostStringRequest(
    url: String,
    tag: Any,
    params: MutableMap<String, String>,
    headers: Map<String, String>,
    private val content: String,
    private val mediaType: MediaType,
    id: Int,
    enableNullFilter: Boolean
) : BaseRequest(url, tag, params, headers, id, enableNullFilter) {

    override fun createRequestBody(): RequestBody? = content.toRequestBody(mediaType)

    override fun createRequest(requestBody: RequestBody?): Request {
        return builder.post(requestBody!!).build()
    }
}
