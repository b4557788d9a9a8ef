package com.ch999.upload.library

import android.content.Context
import android.net.Uri
import com.gardevex.baselib.http.HttpClient
import com.gardevex.baselib.http.callback.HttpCallback
import com.gardevex.baselib.http.utils.JsonUtils
import okhttp3.Call
import okhttp3.Response
import java.io.File

/**
 * Uploads a file (or content Uri) to the file server: with a token URL it first fetches an upload
 * token there, then posts the file as multipart form data (token, collection, ttl, file) and hands
 * back the stored file. Answers use the server's envelope (see UploadResponseCallback).
 */
class FileUploader private constructor(
    private val context: Context,
    private val tokenUrl: String?
) {

    interface UploadListener {
        fun onFailure(error: String)
        fun onSuccess(result: FileUploadResult)
    }

    class Builder(private val context: Context) {
        private var tokenUrl: String? = null

        fun tokenUrl(url: String) = apply { tokenUrl = url }

        fun build() = FileUploader(context, tokenUrl)
    }

    companion object {
        private const val DEFAULT_HOST = "https://upload.one.example/"

        fun with(context: Context) = Builder(context)
    }

    fun upload(collection: String, ttl: Int, file: File, listener: UploadListener) {
        withToken(listener) { token -> post(token, collection, ttl, listener) { it.addFile("file", file.name, file) } }
    }

    fun uploadUri(collection: String, ttl: Int, uri: Uri, listener: UploadListener) {
        val name = uri.lastPathSegment ?: "file"
        withToken(listener) { token -> post(token, collection, ttl, listener) { it.addUri(context, "file", name, uri) } }
    }

    fun uploadWithToken(token: UploadTokenBean, collection: String, file: File, listener: UploadListener) {
        post(token, collection, 0, listener) { it.addFile("file", file.name, file) }
    }

    private fun withToken(listener: UploadListener, block: (UploadTokenBean) -> Unit) {
        val url = tokenUrl
        if (url.isNullOrEmpty()) {
            listener.onFailure("no upload token address")
            return
        }
        HttpClient().get().url(url).withContext(context).build()
            .execute(object : ParsedCallback<UploadTokenBean>(UploadTokenBean::class.java) {
                override fun onSucc(t: UploadTokenBean, extraData: String?, extraMsg: String?, id: Int) {
                    if (t.token.isEmpty()) listener.onFailure("empty upload token") else block(t)
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    listener.onFailure(e.message ?: "")
                }
            })
    }

    private fun post(
        token: UploadTokenBean,
        collection: String,
        ttl: Int,
        listener: UploadListener,
        addPart: (com.gardevex.baselib.http.builder.PostFormBuilder) -> Unit
    ) {
        val host = token.host.ifEmpty { DEFAULT_HOST }.let { if (it.endsWith("/")) it else "$it/" }
        val builder = HttpClient().postForm().url(host + "upload/v1")
            .put("token", token.token)
            .put("collection", collection)
            .putInt("ttl", ttl)
        addPart(builder)
        builder.withContext(context).build()
            .execute(object : ParsedCallback<FileUploadResult>(FileUploadResult::class.java) {
                override fun onSucc(t: FileUploadResult, extraData: String?, extraMsg: String?, id: Int) {
                    listener.onSuccess(t)
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    listener.onFailure(e.message ?: "")
                }
            })
    }

    private abstract inner class ParsedCallback<T>(private val type: Class<T>) :
        UploadResponseCallback<T>(context, HttpCallback()) {
        override fun parseNetworkResponse(responseString: String?, response: Response?, id: Int): T? =
            JsonUtils.gson().fromJson(validateData, type)
    }
}
