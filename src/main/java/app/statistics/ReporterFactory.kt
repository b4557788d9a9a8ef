/*
 * Creates a StatisticsReporter from a StatisticsConfig, so reporter implementations can be
 * swapped.
 */
package app.statistics

import statistics.StatisticsConfig

interface ReporterFactory {
    fun createReporter(config: StatisticsConfig): StatisticsReporter
}
