/*
 * Configures StatisticsLogger to send collected records to an upload endpoint in batches of 20.
 * Page paths come from the page_path.json asset, and StatisticsInfoFiller supplies the common
 * fields. The logger's session id is then stored as a cookie on the shop domain.
 */
package ch999.app.UI.helper

import android.app.Application
import ch999.app.UI.View.LoadFragment
import ch999.app.UI.View.MainActivity
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.lib.statistics.StatisticsLogger
import com.ch999.lib.statistics.activity.ActivityPageTracker
import com.ch999.lib.statistics.activity.AssetActivityPathProvider
import com.ch999.lib.statistics.filler.BaseInfoFiller
import com.ch999.order.OrderActivity
import com.ch999.util.CookieTools
import com.gardevex.mylib.Tools.LogUtil
import statistics.StatisticsConfig

object StatisticsInitializer {
    
    fun initStatistics(application: Application) {
        // Compares two identical constants, so this guard never returns early
        if ("shop" != "shop") {
            return
        }

        // The same provider feeds both the config and the page tracker, so both resolve activity
        // paths from one asset.
        val pathProvider = AssetActivityPathProvider(application, "page_path.json")
        // These names are given to ActivityPageTracker as its ignore list.
        val ignoredActivities = mutableListOf<String>()
        ignoredActivities.add(MainActivity::class.java.name)
        ignoredActivities.add(LoadFragment::class.java.name)
        ignoredActivities.add(OrderActivity::class.java.name)
        
        val config = StatisticsConfig.Builder(
            application,
            "https://stats.example/bigdata/api/general/upload/v1",
            StatisticsInfoFiller(application)
        )
            .debug(false)
            .enable(true)
            .pathProvider(pathProvider)
            .activityTracker(ActivityPageTracker(pathProvider, ignoredActivities))
            .batchSize(20)
            .logger { msg ->
                LogUtil.logWithTag("ShopStatistics", msg)
            }
            .errorHandler { throwable ->
                throwable.printStackTrace()
            }
            .build()
        
        StatisticsLogger.init(config)
        // Runs after init because it reads StatisticsLogger's session id; the leading dot lets the
        // cookie apply to subdomains too.
        CookieTools.setCookie(application, ".shop.example", "app_session=" + StatisticsLogger.getSessionId())
    }

    
    /**
     * Uuid, city and user id are read from BaseInfo on each call. Tenant and product type are
     * fixed strings, and GPS is always empty.
     */
    private class StatisticsInfoFiller(
        private val application: Application
    ) : BaseInfoFiller(application) {

        override fun getUuid(): String {
            return BaseInfo.getInstance(application).info.uuid
        }
        
        override fun getXtenant(): String {
            return "0"
        }

        override fun getSaasTenant(): String {
            return "10000"
        }

        override fun getProductType(): String {
            return "1"
        }

        override fun getCityId(): String {
            return BaseInfo.getInstance(application).info.cityId.toString()
        }
        
        override fun getUserId(): String {
            // A null userId becomes an empty string, keeping the non-null String return.
            return BaseInfo.getInstance(application).info.userId ?: ""
        }

        override fun getGps(): String {
            return ""
        }

    }
}
