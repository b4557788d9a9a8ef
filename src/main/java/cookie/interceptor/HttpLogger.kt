/*
 * Sends each HttpLoggingInterceptor message to HttpClient's companion printLog.
 */
package cookie.interceptor

import com.gardevex.baselib.http.HttpClient
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        HttpClient.Companion.printLog(message)
    }
}
