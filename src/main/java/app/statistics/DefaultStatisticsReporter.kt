/*
 * Turns page views, page durations and clicks into StatisticsEventData records and hands them to
 * storage. Every record goes through fillAndReport, where the EventFiller completes it before the
 * EventRepository saves it, optionally forcing a report. Duration records need startPageRecord to
 * be called before stopPageRecord with the same id, since both use the pageStartTimes map. Resume
 * reports read the tracker's last page path as the previous page and then store the new path, so
 * the tracker keeps page order across activity and fragment resumes.
 */
package app.statistics

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ch999.lib.statistics.StatisticsLogger
import com.ch999.lib.statistics.activity.PagePathTracker
import com.ch999.lib.statistics.filler.EventFiller
import com.ch999.lib.statistics.model.data.StatisticsData
import com.ch999.lib.statistics.model.data.StatisticsEventData
import com.ch999.lib.statistics.reposiory.EventRepository
import com.google.gson.Gson

class DefaultStatisticsReporter(
    private val filler: EventFiller,
    private val repository: EventRepository,
    private val activityInfo: PagePathTracker?,
    private val enablePageAutoTrack: Boolean = false
) : StatisticsReporter {
    /**
     * Start timestamps in milliseconds, keyed by page id; a repeated start for the same id
     * overwrites the earlier time.
     */
    private val pageStartTimes = mutableMapOf<String, Long>()

    /**
     * Returns an empty string for null, for an empty map and when Gson throws, and JSON otherwise;
     * for example mapOf("a" to 1) becomes {"a":1}.
     */
    private fun serializeExtra(extra: Any?): String {
        if (extra == null) return ""
        return try {
            if (extra is Map<*, *> && extra.isEmpty()) "" else Gson().toJson(extra)
        } catch (e: Exception) {
            ""
        }
    }


    override fun startPageRecord(id: String) {
        pageStartTimes[id] = System.currentTimeMillis()
    }

    override fun stopPageRecord(
        id: String,
        eventType: String?,
        eventName: String?,
        extra: Any?,
        forceReport: Boolean
    ) {
        StatisticsLogger.log("stopPageRecord id = $id, eventType = $eventType, eventName = $eventName, forceReport = $forceReport")
        // Removing the entry means each start yields at most one duration record, and a stop with
        // no matching start reports nothing.
        val startTime = pageStartTimes.remove(id)
        if (startTime != null) {
            val duration = System.currentTimeMillis() - startTime
            // The elapsed time is stored as text in the eventId field: a start at 1000 ms and a
            // stop at 4500 ms store "3500".
            fillAndReport(
                StatisticsEventData(
                    "3",
                    StatisticsData.currentTime(),
                    activityInfo?.currentPagePath ?: "",
                    eventType = eventType ?: "",
                    eventId = duration.toString(),
                    eventName = eventName ?: "",
                    extra = serializeExtra(extra)
                ), forceReport
            )
        }
    }

    override fun reportClick(
        eventType: String?,
        eventId: String?,
        eventName: String?,
        extra: Any?,
        forceReport: Boolean
    ) {
        StatisticsLogger.log("onClick eventType = $eventType, eventId = $eventId, eventName = $eventName, forceReport = $forceReport")
        // Click records leave the fourth field empty and use empty strings for every missing
        // argument.
        fillAndReport(
            StatisticsEventData(
                "2",
                StatisticsData.currentTime(),
                activityInfo?.currentPagePath ?: "",
                "",
                eventType ?: "",
                eventId ?: "",
                eventName ?: "",
                serializeExtra(extra)
            ), forceReport
        )
    }

    override fun reportActivityResumed(
        activity: Activity,
        params: Map<String, String>?,
        eventType: String?,
        eventId: String?,
        eventName: String?,
        extra: Any?,
        forceReport: Boolean
    ) {
        StatisticsLogger.log("onResumed $activity")
        var finalForceReport = forceReport
        var finalExtra = extra
        // An activity implementing BaseActivityContract supplies its own path, extra and force
        // flag, replacing the passed extra and forceReport. Otherwise the tracker resolves the
        // path from params, and with no tracker the path is null.
        val finalPath = if (activity is BaseActivityContract) {
            finalForceReport = activity.isForceReport()
            finalExtra = activity.getExtra()
            activity.getPagePath()
        } else {
            activityInfo?.getActivityUrl(activity, params)
        }

        // 未获取到路径且开启了页面自动追踪时，使用类名作为路径
        val pathWithComponentName = if (finalPath.isNullOrEmpty() && enablePageAutoTrack) activity::class.java.name else finalPath

        // When no path is found, nothing is saved and the last resumed path stays unchanged.
        if (pathWithComponentName.isNullOrEmpty()){
            StatisticsLogger.log("未获取到 $activity 的路径，未保存")
            return
        }

        // The previous path is read before setLastResumedPath below, so it names the page before this one.
        fillAndReport(
            StatisticsEventData(
                "1",
                StatisticsData.currentTime(),
                pathWithComponentName,
                activityInfo?.lastPagePath ?: "",
                eventType ?: "",
                eventId ?: "",
                eventName ?: "",
                serializeExtra(finalExtra)
            ), finalForceReport
        )
        // Set only after a successful report, so the next resume sees this page as its
        // predecessor.
        activityInfo?.setLastResumedPath(pathWithComponentName)
    }

    override fun reportFragmentResumed(
        fragment: Fragment,
        params: Map<String, String>?,
        eventType: String?,
        eventId: String?,
        eventName: String?,
        extra: Any?,
        forceReport: Boolean
    ) {
        StatisticsLogger.log("onResumed $fragment")
        var finalForceReport = forceReport
        var finalExtra = extra
        // Mirrors the activity flow: a fragment implementing BaseActivityContract overrides the
        // path, extra and force flag; otherwise the tracker builds a fragment URL.
        val finalPath = if (fragment is BaseActivityContract) {
            finalForceReport = fragment.isForceReport()
            finalExtra = fragment.getExtra()
            fragment.getPagePath()
        } else {
            activityInfo?.getFragmentUrl(fragment, params)
        }

        // 未获取到路径且开启了页面自动追踪时，使用类名作为路径
        val pathWithFragmentName = if (finalPath.isNullOrEmpty() && enablePageAutoTrack) fragment::class.java.name else finalPath

        if (pathWithFragmentName.isNullOrEmpty()){
            StatisticsLogger.log("未获取到 $fragment 的路径，未保存")
            return
        }

        fillAndReport(
            StatisticsEventData(
                "1",
                StatisticsData.currentTime(),
                pathWithFragmentName,
                activityInfo?.lastPagePath ?: "",
                eventType ?: "",
                eventId ?: "",
                eventName ?: "",
                serializeExtra(finalExtra)
            ), finalForceReport
        )
        // Fragments and activities share this last-path slot, so the next activity or fragment
        // resume treats this fragment as its previous page.
        activityInfo?.setLastResumedPath(pathWithFragmentName)
    }

    /**
     * Every record built in this class passes through here: the filler completes the data first,
     * then the repository stores it with forceReport passed straight through.
     */
    override fun fillAndReport(data: StatisticsEventData, forceReport: Boolean) {
        val filledData = filler.fill(data)
        StatisticsLogger.log("填充数据结果 $filledData")
        repository.save(filledData, forceReport)
    }
}
