package ch999.app.UI

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import ch999.app.UI.View.WebViewActivity
import ch999.app.UI.View.help.MiniProgramLauncher
import ch999.app.UI.helper.AppInitializer
import ch999.app.UI.helper.AppRestartHelper
import ch999.app.UI.helper.LoginRedirectHelper
import ch999.app.UI.helper.PermissionInfoRegistry
import ch999.app.UI.helper.StatisticsInitializer
import com.ch999.jiujibase.util.AgreementManager
import com.ch999.upgrade.UpgradeManager
import com.gardevex.mylib.Routers
import com.github.mzule.activityrouter.router.RouterCallback
import com.github.mzule.activityrouter.router.RouterCallbackProvider

/**
 * The Application. The init providers in the manifest have run before onCreate. Libraries and
 * services start only once the privacy policy is accepted: at once when it was accepted before,
 * else from the consent callback. Every route opened goes through the privacy gate first.
 */
class PririlixApplication : Application(), RouterCallbackProvider {

    private val routerCallback = object : RouterCallback {
        /**
         * Before consent only the allowed pages and the policy links open; others go to login.
         * Then a mini-program link goes to WeChat instead of a page.
         */
        override fun beforeOpen(context: Context, uri: Uri): Boolean =
            AgreementManager.shouldBlockUri(context, uri) ||
                MiniProgramLauncher.handleWxMiniProgramUrl(context, uri.toString())

        /** An http(s) URL that no route maps opens on the web page screen. */
        override fun notFound(context: Context, uri: Uri) {
            if (uri.scheme != "http" && uri.scheme != "https") return
            val intent = Intent(context, WebViewActivity::class.java).setData(uri)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        override fun afterOpen(context: Context, uri: Uri) {}

        override fun error(context: Context, uri: Uri, e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun provideRouterCallback(): RouterCallback = routerCallback

    override fun onCreate() {
        super.onCreate()
        instance = this
        PermissionInfoRegistry.registerPermissionInfos(this)
        // No annotation processor: the @Route activities of the manifest are mapped here.
        Routers.register(this)
        // Restores the stored consent and names the pages open before it; the callback starts the
        // libraries and services when the user accepts.
        LoginRedirectHelper.setupLoginRedirect(this)
        // The home-screen widgets learn the consent state and where a tap leads without it.
        AppRestartHelper.relaunchMain(this)
        if (AgreementManager.isAgreed) {
            initLibraries(this)
            initServices(this, true)
        }
    }

    companion object {
        @JvmStatic
        lateinit var instance: PririlixApplication
            private set

        /**
         * HTTP client, tools delegate, then statistics (which writes the session cookie), and the
         * upgrade check's app key from the manifest.
         */
        @JvmStatic
        fun initLibraries(app: Application) {
            AppInitializer(app).init()
            StatisticsInitializer.initStatistics(app)
            UpgradeManager.initFromManifest()
        }

        /**
         * Cookies for the web pages and the clipboard-link listener. At consent (appStart false)
         * the current page has already resumed, so its clipboard is checked now.
         */
        @JvmStatic
        fun initServices(context: Context, appStart: Boolean) {
            AppStartupHelper.syncCookies(context)
            AppStartupHelper.registerResumeListener()
            if (!appStart) {
                AppStartupHelper.scheduleClipboardCheck()
            }
        }
    }
}
