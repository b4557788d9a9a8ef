package com.gardevex.baselib.http.builder

import com.alibaba.fastjson.JSON
import com.gardevex.baselib.http.request.PostStringRequest
import com.gardevex.baselib.http.request.Request2
import okhttp3.MediaType

/**
 * Posts one text body (JSON by default): the content as given (text as is, anything else as JSON),
 * or without content the parameters as one JSON object.
 */
class PostStringBuilder(private var mediaType: MediaType) : AbstractRequestBuilder<PostStringBuilder>() {
    private var content: String? = null
    private val jsonParams = LinkedHashMap<String, Any?>()

    fun content(content: Any?): PostStringBuilder {
        this.content = when (content) {
            null -> ""
            is String -> content
            else -> JSON.toJSONString(content)
        }
        return this
    }

    override fun addParam(key: String, value: Any?): PostStringBuilder {
        jsonParams[key] = value
        return super.addParam(key, value)
    }

    override fun params(params: Map<String, *>?): PostStringBuilder {
        params?.forEach { (k, v) -> addParam(k, v) }
        return this
    }

    fun body(content: Any?): PostStringBuilder = content(content)

    fun putBody(content: Any?): PostStringBuilder = content(content)

    fun jsonBody(body: Any?): PostStringBuilder = content(JSON.toJSONString(body))

    fun listContent(list: List<*>?): PostStringBuilder = content(JSON.toJSONString(list))

    fun mediaType(mediaType: MediaType): PostStringBuilder {
        this.mediaType = mediaType
        return this
    }

    override fun build(): Request2 {
        val body = content ?: JSON.toJSONString(jsonParams)
        return PostStringRequest(url(), tag(), LinkedHashMap(), headers(), body, mediaType, requestId(), options().enableNullFilter).build()
    }
}
