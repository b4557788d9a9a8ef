package com.gardevex.baselib.http.builder

import com.gardevex.baselib.http.HttpClient
import com.gardevex.baselib.http.request.PostRequest
import com.gardevex.baselib.http.request.PostStringRequest
import com.gardevex.baselib.http.request.Request2
import com.gardevex.baselib.http.utils.FilePart
import com.gardevex.baselib.http.utils.JsonUtils
import java.io.File

/**
 * A POST whose body follows what was given: JSON text (setJson, setBody) is sent as a JSON body,
 * files make a multipart body, otherwise the parameters are sent as a form.
 */
class PostBuilder : AbstractRequestBuilder<PostBuilder>() {
    private var json: String? = null
    private var asJson = false
    private val files = ArrayList<FilePart>()

    fun setJson(json: String?): PostBuilder {
        this.json = json ?: ""
        return this
    }

    fun setBody(body: Any?): PostBuilder = setJson(JsonUtils.gson().toJson(body))

    fun addFile(name: String, fileName: String, file: File): PostBuilder {
        files.add(FilePart(name, fileName, file))
        return this
    }

    /** The parameters are sent as one JSON object. */
    internal fun asJson(): PostBuilder {
        asJson = true
        return this
    }

    override fun build(): Request2 {
        val body = json ?: if (asJson) JsonUtils.gson().toJson(params) else null
        if (body != null) {
            return PostStringRequest(url(), tag(), params, headers(), body, HttpClient.JSON_TYPE, requestId(), options().enableNullFilter).build()
        }
        return PostRequest(context(), url(), tag(), params, headers(), files, ArrayList(), ArrayList(), requestId(), options()).build()
    }
}
