package com.gardevex.baselib.http.builder

import com.alibaba.fastjson.JSON
import com.gardevex.baselib.http.request.PostStringRequest
import com.gardevex.baselib.http.request.Request2
import okhttp3.MediaType

/** Posts one text body (JSON by default) as given. */
class PostStringBuilder(private var mediaType: MediaType) : AbstractRequestBuilder<PostStringBuilder>() {
    private var content: String = ""

    fun content(content: String?): PostStringBuilder {
        this.content = content ?: ""
        return this
    }

    /** A body object (a map, a bean) is sent as its JSON text. */
    fun content(content: Any?): PostStringBuilder = content(if (content is String) content else JSON.toJSONString(content))

    fun body(content: String?): PostStringBuilder = content(content)

    fun putBody(content: String?): PostStringBuilder = content(content)

    fun jsonBody(body: Any?): PostStringBuilder = content(JSON.toJSONString(body))

    fun listContent(list: List<*>?): PostStringBuilder = content(JSON.toJSONString(list))

    fun mediaType(mediaType: MediaType): PostStringBuilder {
        this.mediaType = mediaType
        return this
    }

    override fun build(): Request2 {
        return PostStringRequest(url(), tag(), params, headers(), content, mediaType, requestId(), options().enableNullFilter).build()
    }
}
