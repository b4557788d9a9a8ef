package com.ch999.lib.statistics.reporter

import com.ch999.lib.statistics.model.data.StatisticsData
import com.gardevex.baselib.http.HttpClient
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/** Uploads a batch as JSON to the statistics server (through the app's HTTP client). */
class ReportSink {
    @Throws(IOException::class)
    fun upload(url: String, data: StatisticsData) {
        val body = Gson().toJson(data).toRequestBody("application/json; charset=utf-8".toMediaType())
        HttpClient.okHttpClient.newCall(Request.Builder().url(url).post(body).build()).execute().use {
            if (!it.isSuccessful) throw IOException("statistics upload failed, response's code is: ${it.code}")
        }
    }
}
