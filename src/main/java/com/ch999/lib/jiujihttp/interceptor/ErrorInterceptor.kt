package com.ch999.lib.jiujihttp.interceptor

import app.error.ApiException
import com.ch999.lib.jiujihttp.request.RequestSpec

/** Sees every request error after it is mapped to an ApiException. */
fun interface ErrorInterceptor {
    fun intercept(request: RequestSpec, error: ApiException)
}
