package com.gardevex.baselib.http.request

import android.content.Context
import com.gardevex.baselib.http.utils.ByteArrayPart
import com.gardevex.baselib.http.utils.FilePart
import com.gardevex.baselib.http.utils.UriPart
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** A form POST; with any file, byte array or uri part it becomes multipart/form-data. */
class PostRequest(
    private val context: Context?,
    url: String,
    tag: Any,
    params: MutableMap<String, String>,
    headers: Map<String, String>,
    private val files: List<FilePart>,
    private val byteArrays: List<ByteArrayPart>,
    private val uris: List<UriPart>,
    id: Int,
    options: RequestOptions
) : BaseRequest(url, tag, params, headers, id, options.enableNullFilter) {

    override fun createRequestBody(): RequestBody? {
        if (files.isEmpty() && byteArrays.isEmpty() && uris.isEmpty()) {
            val form = FormBody.Builder()
            for ((key, value) in params) form.add(key, value)
            return form.build()
        }
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
        for ((key, value) in params) multipart.addFormDataPart(key, value)
        for (part in files) {
            val file = part.file ?: continue
            multipart.addFormDataPart(part.key, part.fileName, file.asRequestBody(OCTET))
        }
        for (part in byteArrays) {
            val bytes = part.bytes ?: continue
            multipart.addFormDataPart(part.key, part.fileName, bytes.toRequestBody(OCTET))
        }
        for (part in uris) {
            val uri = part.uri ?: continue
            val bytes = context?.contentResolver?.openInputStream(uri)?.use { it.readBytes() } ?: continue
            multipart.addFormDataPart(part.key, part.fileName, bytes.toRequestBody(OCTET))
        }
        return multipart.build()
    }

    override fun createRequest(requestBody: RequestBody?): Request {
        return builder.post(requestBody!!).build()
    }

    companion object {
        private val OCTET = "application/octet-stream".toMediaType()
    }
}
