package app.statistics

/**
 * A page that tells the statistics reporter its own path and data. The reporter reads
 * getPagePath(), getExtra() and isForceReport(); by default these come from getPageUrl(),
 * getStatisticsData() and isStatisticsEnabled(). With no overrides the path is empty and the
 * reporter falls back to the class name.
 */
interface BaseActivityContract {
    /** The page's route (the tools pages give theirs here); getPageUrl() defaults to it. */
    val screenUrl: String?
        get() = null

    fun getPageUrl(): String? = screenUrl

    fun getStatisticsData(): Any? = null

    fun isStatisticsEnabled(): Boolean = false

    fun getPagePath(): String? = getPageUrl()

    fun getExtra(): Any? = getStatisticsData()

    fun isForceReport(): Boolean = isStatisticsEnabled()
}
