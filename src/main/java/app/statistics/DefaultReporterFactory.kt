/*
 * Builds a statistics reporter from a StatisticsConfig. Each createReporter call makes a new
 * ReportSink and wraps it in an event repository using the config's repository and report
 * settings. It then pairs that repository with a filler, the page tracker and the auto-track flag.
 */
package app.statistics

import statistics.StatisticsConfig

import com.ch999.lib.statistics.filler.EventFillerImpl
import com.ch999.lib.statistics.reporter.ReportSink
import com.ch999.lib.statistics.reposiory.EventRepositoryImpl

open class DefaultReporterFactory : ReporterFactory {
    override fun createReporter(config: StatisticsConfig): StatisticsReporter {
        val sink = ReportSink()
        val repository = EventRepositoryImpl(sink, config.repositoryConfig(), config.reportConfig())
        val filler = EventFillerImpl(config.fillerConfig())
        return DefaultStatisticsReporter(filler, repository, config.activityInfo(), config.enablePageAutoTrack())
    }
}
