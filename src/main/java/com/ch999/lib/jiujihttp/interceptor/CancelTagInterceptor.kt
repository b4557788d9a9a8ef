/*
 * Requests carrying a cancel_tag header are checked against CancelTagRegistry, and the call is
 * cancelled when the tag is unregistered or marked false. Either way, the header is stripped and
 * the tag is attached to the forwarded request.
 */
package com.ch999.lib.jiujihttp.interceptor

import com.ch999.lib.jiujihttp.PririlixLog
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 拦截器：通过 header("cancel_tag") 提供的标签判断是否应取消请求
 */
class CancelTagInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val tag = request.header("cancel_tag")

        // A null or empty header value forwards the original request unchanged.
        val finalRequest: Request = if (!tag.isNullOrEmpty()) {
            // 每次请求时检查最新状态，未登记的 tag 视为不活跃
            val isActive = CancelTagRegistry.getActiveTags()[tag] ?: false
            if (!isActive) {//不活跃
                PririlixLog.v("设置的 tag = $tag 不活跃，取消请求")
                chain.call().cancel()
            } else {
                PririlixLog.v("设置的 tag = $tag 活跃，继续请求")
            }
            // 清理 header 并设置 tag
             request.newBuilder()
                .removeHeader("cancel_tag")
                .tag(tag)
                .build()
        } else {
            request
        }

        return chain.proceed(finalRequest)
    }
}
