package statistics

import android.app.Application
import app.statistics.DefaultReporterFactory
import app.statistics.ReporterFactory
import com.ch999.lib.statistics.activity.ActivityPathProvider
import com.ch999.lib.statistics.activity.PagePathTracker
import com.ch999.lib.statistics.filler.BaseInfoFiller

/** Settings of the statistics: where to upload, batch size, page tracking, logging. */
class StatisticsConfig private constructor(builder: Builder) {
    val application: Application = builder.application
    val debug = builder.debug
    val pathProvider: ActivityPathProvider? = builder.pathProvider
    val logger: ((String) -> Unit)? = builder.logger
    val reporterFactory: ReporterFactory = DefaultReporterFactory()
    private val filler = builder.filler
    private val tracker = builder.activityTracker
    private val repositoryConfig = RepositoryConfig(builder.batchSize)
    private val reportConfig = ReportConfig(builder.uploadUrl, builder.enable, builder.errorHandler)

    class RepositoryConfig(val batchSize: Int)

    class ReportConfig(val uploadUrl: String, val enable: Boolean, val errorHandler: ((Throwable) -> Unit)?)

    fun repositoryConfig() = repositoryConfig

    fun reportConfig() = reportConfig

    fun fillerConfig(): BaseInfoFiller = filler

    fun activityInfo(): PagePathTracker? = tracker

    fun enablePageAutoTrack(): Boolean = false

    class Builder(
        internal val application: Application,
        internal val uploadUrl: String,
        internal val filler: BaseInfoFiller
    ) {
        internal var debug = false
        internal var enable = true
        internal var pathProvider: ActivityPathProvider? = null
        internal var activityTracker: PagePathTracker? = null
        internal var batchSize = 20
        internal var logger: ((String) -> Unit)? = null
        internal var errorHandler: ((Throwable) -> Unit)? = null

        fun debug(debug: Boolean) = apply { this.debug = debug }

        fun enable(enable: Boolean) = apply { this.enable = enable }

        fun pathProvider(provider: ActivityPathProvider) = apply { pathProvider = provider }

        fun activityTracker(tracker: PagePathTracker) = apply { activityTracker = tracker }

        fun batchSize(size: Int) = apply { batchSize = size }

        fun logger(logger: (String) -> Unit) = apply { this.logger = logger }

        fun errorHandler(handler: (Throwable) -> Unit) = apply { errorHandler = handler }

        fun build() = StatisticsConfig(this)
    }
}
