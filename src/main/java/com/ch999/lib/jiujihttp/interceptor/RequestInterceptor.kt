package com.ch999.lib.jiujihttp.interceptor

import com.ch999.lib.jiujihttp.request.RequestBuilder

/** Adjusts each request (params, headers) right before it is sent. */
fun interface RequestInterceptor {
    fun intercept(request: RequestBuilder<*>)
}
