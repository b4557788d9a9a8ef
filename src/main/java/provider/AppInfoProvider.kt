package provider

import android.content.Context
import com.ch999.lib.jiujihttp.interceptor.RequestInterceptor
import com.ch999.lib.jiujihttp.request.RequestBuilder

/** Adds the app's identity to each jiujihttp request: header Platform = "Android/<version>". */
class AppInfoProvider(private val context: Context) : RequestInterceptor {
    private val versionName: String by lazy {
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    override fun intercept(request: RequestBuilder<*>) {
        request.addHeader("Platform", "Android/$versionName")
    }
}
