/*
 * Sets up the HTTP stack and then the UI callbacks for a shared tools library. The HTTP part
 * builds one ClientConfig for PririlixLog, with cookies, a response converter, fixed timeouts, a
 * larger connection pool and a header interceptor. It also adds the same interceptor type to
 * HttpClient. The UI part installs UiCallbacks as DependencyHolder's delegate, so the library's
 * toasts, dialogs, image views and permission requests use this app's components.
 */
package ch999.app.UI.helper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.widget.ImageView
import android.widget.Toast
import ch999.app.UI.Request.HeaderInterceptor
import com.ch999.baseres.permission.PermissionRequestView
import com.ch999.commonUI.ToastUtils2
import com.ch999.lib.jiujihttp.PririlixLog
import com.ch999.lib.jiujihttp.config.ClientConfig
import com.ch999.lib.jiujihttp.response.BaseGenericResponse
import com.ch999.lib.tools.base.DependencyHolder
import com.gardevex.baselib.http.HttpClient
import com.luck.picture.lib.photoview.PhotoView
import response.converter.GenericResponseConverter
import okhttp3.OkHttpClient
import provider.AppInfoProvider
import validation.ResponseCodeValidator

class AppInitializer(private val application: Application) {
    
    fun init() {
        initHttpClient()
        initUiHelper()
    }
    
    private fun initHttpClient() {
        // The onMessage hook resets PririlixLog, and the converter parses bodies into
        // BaseGenericResponse with ResponseCodeValidator checking result codes.
        val config = ClientConfig.Builder()
            .debug(isDebugMode())
            .printLog(true)
            .enableCookie(true)
            .context(application)
            .onMessage { PririlixLog.reset() }
            .infoProvider(AppInfoProvider(application))
            .converter(GenericResponseConverter(
                BaseGenericResponse::class.java,
                null,
                ResponseCodeValidator()
            ))
            .connectTimeout(15000)
            .readTimeout(15000)
            .writeTimeout(15000)
            .okHttpBuilder { builder ->
                configureConnectionPool(builder)
                builder.addInterceptor(HeaderInterceptor())
            }
            .onClientCreated { client -> configureClient(client) }
            .build()
        PririlixLog.init(config)
        // The cookie report of the start's config (StartupPresenter) goes out on both stacks.
        HttpClient.addInterceptor(HeaderInterceptor())
    }
    
    private fun isDebugMode(): Boolean {
        return false
    }
    
    private fun configureConnectionPool(builder: OkHttpClient.Builder) {
        // Keeps up to 10 idle connections and drops each one after 5 minutes unused, following
        // OkHttp's maxIdle, keepAlive and unit argument order.
        builder.connectionPool(
            okhttp3.ConnectionPool(10, 5, java.util.concurrent.TimeUnit.MINUTES)
        )
    }
    
    private fun configureClient(client: OkHttpClient) {
    }
    
    
    private fun initUiHelper() {
        // Replaces any delegate already held, so whichever initializer assigns last wins.
        DependencyHolder.dependency = UiCallbacks()
    }
    
    class UiCallbacks : DependencyHolder.ToolsDelegate {
        override fun showToast(context: Context, message: String) {
            // Shows a short toast centred on screen instead of at the default position.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.CENTER, 0, 0)
            }.show()
        }
        
        override fun getHost(): String = "https://m.shop.example"
        
        /**
         * Hands out a PhotoView wherever the library asks for an ImageView.
         */
        override fun createImageView(context: Context): ImageView = PhotoView(context)
        
        override fun requestPermissions(
            activity: Activity,
            permissions: Array<out String>,
            callback: () -> Unit
        ): Boolean {
            // Only the first permission picks the request code, so [ACCESS_COARSE_LOCATION,
            // CAMERA] gives 4099. An empty array or an unlisted permission returns false without
            // asking. The codes match keys that PermissionInfoRegistry stores, so the request
            // shows that entry's texts.
            val permission = permissions.firstOrNull() ?: return false
            val requestCode = when (permission) {
                android.Manifest.permission.CAMERA -> 4097
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE -> 4101
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION -> 4099
                android.Manifest.permission.RECORD_AUDIO -> 4100
                else -> return false
            }
            // Whatever the view passes back is dropped, and callback is simply invoked.
            PermissionRequestView(activity).requestPermission(requestCode) { callback() }
            return true
        }
        
        override fun showAlertDialog(
            activity: Activity,
            title: CharSequence?,
            message: CharSequence?,
            positiveText: CharSequence?,
            positiveListener: DialogInterface.OnClickListener?,
            negativeText: CharSequence?,
            negativeListener: DialogInterface.OnClickListener?
        ) {
            // A null text stays null after toString. The negative text and listener are passed
            // ahead of the positive ones, with false between the texts and the listeners.
            ToastUtils2.showDialog(
                activity,
                title?.toString(),
                message?.toString(),
                negativeText?.toString(),
                positiveText?.toString(),
                false,
                negativeListener,
                positiveListener
            )
        }
    }
}
