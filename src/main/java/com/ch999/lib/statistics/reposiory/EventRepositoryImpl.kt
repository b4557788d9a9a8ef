package com.ch999.lib.statistics.reposiory

import com.ch999.lib.statistics.StatisticsLogger
import com.ch999.lib.statistics.model.data.StatisticsData
import com.ch999.lib.statistics.model.data.StatisticsEventData
import com.ch999.lib.statistics.reporter.ReportSink
import statistics.StatisticsConfig
import java.util.concurrent.Executors

/**
 * Events wait in memory; at batchSize events, or on a forced report, the waiting ones are uploaded
 * on a background thread. A failed upload puts them back for the next try.
 */
class EventRepositoryImpl(
    private val sink: ReportSink,
    private val repositoryConfig: StatisticsConfig.RepositoryConfig,
    private val reportConfig: StatisticsConfig.ReportConfig
) : EventRepository {
    private val pending = ArrayList<StatisticsEventData>()
    private val executor = Executors.newSingleThreadExecutor()

    override fun save(data: StatisticsEventData, forceReport: Boolean) {
        if (!reportConfig.enable) return
        val batch: List<StatisticsEventData>
        synchronized(pending) {
            pending.add(data)
            if (!forceReport && pending.size < repositoryConfig.batchSize) return
            batch = ArrayList(pending)
            pending.clear()
        }
        executor.execute {
            try {
                sink.upload(reportConfig.uploadUrl, StatisticsData(batch))
                StatisticsLogger.log("上报 ${batch.size} 条")
            } catch (e: Exception) {
                synchronized(pending) { pending.addAll(0, batch) }
                reportConfig.errorHandler?.invoke(e)
            }
        }
    }
}
