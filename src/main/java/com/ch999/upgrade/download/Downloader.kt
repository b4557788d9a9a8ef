package com.ch999.upgrade.download

import android.os.Handler
import android.os.Looper
import com.gardevex.baselib.http.HttpClient
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/**
 * Downloads a file over HTTP on OkHttp's threads; the callback runs on the main thread.
 */
object Downloader {

    interface DownloadCallback {
        /** totalBytes: the full size of the file, -1 when the server does not tell it. */
        fun start(totalBytes: Long)

        fun loading(totalBytesSoFar: Long)

        /** path: the absolute path of the downloaded file. */
        fun complete(path: String?)

        fun fail(message: String?)
    }

    /** The app's client: it sends https://HOST/PATH to the shop.server setting when that is set. */
    private val client
        get() = HttpClient.okHttpClient

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * @param startPosition bytes already in [file]: the rest is requested with a Range header and
     * appended; 0 downloads the whole file anew.
     */
    fun download(url: String, callback: DownloadCallback, file: File, startPosition: Long) {
        val request = try {
            Request.Builder().url(url).apply {
                if (startPosition > 0) header("Range", "bytes=$startPosition-")
            }.build()
        } catch (e: IllegalArgumentException) {
            mainHandler.post { callback.fail(e.message) }
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback.fail(e.message) }
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    try {
                        save(it, callback, file, startPosition)
                    } catch (e: IOException) {
                        mainHandler.post { callback.fail(e.message) }
                    }
                }
            }
        })
    }

    private fun save(response: Response, callback: DownloadCallback, file: File, startPosition: Long) {
        val body = response.body
        if (!response.isSuccessful || body == null) {
            mainHandler.post { callback.fail("HTTP ${response.code}") }
            return
        }
        // a server that ignores the Range header sends the whole file again
        val append = startPosition > 0 && response.code == 206
        val offset = if (append) startPosition else 0L
        val length = body.contentLength()
        val total = if (length < 0) -1L else length + offset
        mainHandler.post { callback.start(total) }
        file.parentFile?.mkdirs()
        var soFar = offset
        var lastPost = 0L
        body.byteStream().use { input ->
            FileOutputStream(file, append).use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    soFar += read
                    val now = System.currentTimeMillis()
                    if (now - lastPost >= 200) {
                        lastPost = now
                        val progress = soFar
                        mainHandler.post { callback.loading(progress) }
                    }
                }
            }
        }
        val done = soFar
        mainHandler.post {
            callback.loading(done)
            callback.complete(file.absolutePath)
        }
    }
}
