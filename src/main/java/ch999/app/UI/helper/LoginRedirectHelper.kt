/*
 * Registers with AgreementManager the login activity, a list of activity class names and a
 * callback. The callback reruns the app's library and service setup and then refreshes widgets
 * through AppRestartHelper.
 */
package ch999.app.UI.helper

import android.content.Context
import ch999.app.UI.PririlixApplication
import ch999.app.UI.View.ExtrasActivity
import com.ch999.jiujibase.util.AgreementManager
import com.ch999.product.view.activity.ProductDetailActivity
import com.ch999.product.view.activity.ProductSearchActivity
import com.ch999.product.view.activity.ProductSearchNewListActivity
import com.ch999.topic.view.fragment.AllCityActivity
import com.ch999.user.LoginActivity

object LoginRedirectHelper {

    @JvmStatic
    fun setupLoginRedirect(context: Context) {
        AgreementManager.init(
            LoginActivity::class.java,
            listOf(
                ProductDetailActivity::class.java.name,
                LoginActivity::class.java.name,
                ProductSearchActivity::class.java.name,
                ProductSearchNewListActivity::class.java.name,
                AllCityActivity::class.java.name,
                ExtrasActivity::class.java.name
            )
        ) { _ ->
            PririlixApplication.initLibraries(PririlixApplication.instance)
            // Uses the context captured when setupLoginRedirect ran, while initLibraries gets the
            // application instance.
            PririlixApplication.initServices(context, false)
            // A failure in the widget refresh is printed and swallowed, so it does not escape the
            // callback after setup has already run.
            try {
                AppRestartHelper.restartApp(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
