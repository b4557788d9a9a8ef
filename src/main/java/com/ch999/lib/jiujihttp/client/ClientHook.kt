package com.ch999.lib.jiujihttp.client

import okhttp3.OkHttpClient

/** Told about each OkHttp client once it is built. */
fun interface ClientHook {
    fun onClientCreated(client: OkHttpClient)
}
