package com.ch999.lib.statistics.model.data

/** One upload: the events of a batch. */
class StatisticsData(val data: List<StatisticsEventData>) {
    companion object {
        fun currentTime(): Long = System.currentTimeMillis()
    }
}
