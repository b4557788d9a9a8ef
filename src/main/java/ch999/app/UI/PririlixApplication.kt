package ch999.app.UI

import android.app.Application
import android.content.Context
import ch999.app.UI.View.ExtrasActivity
import ch999.app.UI.helper.AppInitializer
import ch999.app.UI.helper.PermissionInfoRegistry
import ch999.app.UI.helper.StatisticsInitializer
import com.ch999.jiujibase.util.AgreementManager
import com.ch999.user.LoginActivity

/**
 * The Application. The init providers in the manifest have run before onCreate. Libraries and
 * services start only once the privacy policy is accepted: at once when it was accepted before,
 * else from the consent callback.
 */
class PririlixApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        PermissionInfoRegistry.registerPermissionInfos(this)
        // Restores the stored consent; the callback runs when the user accepts.
        AgreementManager.init(
            LoginActivity::class.java,
            listOf(LoginActivity::class.java.name, ExtrasActivity::class.java.name)
        ) { _ ->
            initLibraries(instance)
            initServices(this, false)
        }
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
         * HTTP client, tools delegate, then statistics (which writes the session cookie).
         */
        @JvmStatic
        fun initLibraries(app: Application) {
            AppInitializer(app).init()
            StatisticsInitializer.initStatistics(app)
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
