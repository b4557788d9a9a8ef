package app.statistics

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ch999.lib.statistics.model.data.StatisticsEventData

/** Turns page views, stays and clicks into statistics events. */
interface StatisticsReporter {
    fun startPageRecord(id: String)

    fun stopPageRecord(id: String, eventType: String?, eventName: String?, extra: Any?, forceReport: Boolean)

    fun reportClick(eventType: String?, eventId: String?, eventName: String?, extra: Any?, forceReport: Boolean)

    fun reportActivityResumed(
        activity: Activity,
        params: Map<String, String>?,
        eventType: String?,
        eventId: String?,
        eventName: String?,
        extra: Any?,
        forceReport: Boolean
    )

    fun reportFragmentResumed(
        fragment: Fragment,
        params: Map<String, String>?,
        eventType: String?,
        eventId: String?,
        eventName: String?,
        extra: Any?,
        forceReport: Boolean
    )

    fun fillAndReport(data: StatisticsEventData, forceReport: Boolean)
}
