package com.gardevex.baselib.http.utils

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The backend setting: with the system property shop.server set (e.g. http://127.0.0.1:8080),
 * https://HOST/PATH?Q is sent to ${shop.server}/HOST/PATH?Q. Unset, requests go out unchanged.
 */
class ShopServerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = rewrite(request.url)
        if (url == request.url) return chain.proceed(request)
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        const val PROPERTY = "shop.server"

        @JvmStatic
        fun rewrite(url: HttpUrl): HttpUrl {
            val server = System.getProperty(PROPERTY)?.trim()?.trimEnd('/')
            if (server.isNullOrEmpty()) return url
            val base = server.toHttpUrlOrNull() ?: return url
            if (url.host == base.host && url.port == base.port) return url
            return base.newBuilder()
                .addPathSegment(url.host)
                .addEncodedPathSegments(url.encodedPath.removePrefix("/"))
                .encodedQuery(url.encodedQuery)
                .build()
        }
    }
}
