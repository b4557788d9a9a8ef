/*
 * Adds a Cookie header to each request, taking its value from CookieHelper for the request URL's
 * host, and sends requests with no stored cookie unchanged.
 */
package cookie.interceptor

import android.content.Context
import com.gardevex.baselib.http.utils.CookieHelper
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * @param context 上下文
 */
class CookieInterceptor(private val context: Context) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain) : Response {
        val builder = chain.request().newBuilder()
        val cookieString = CookieHelper().getCookie(context,chain.request().url.host)
        // A null or empty cookie string skips the header, so no blank Cookie is sent.
        if (cookieString == null || cookieString.isEmpty()) {
            return chain.proceed(builder.build())
        }
        builder.addHeader("Cookie", cookieString)
        return chain.proceed(builder.build())
    }
}
