package com.ch999.lib.jiujihttp.client

import okhttp3.OkHttpClient

/** Adjusts the OkHttp builder before the client is built. */
fun interface ClientCustomizer {
    fun customize(builder: OkHttpClient.Builder)
}
