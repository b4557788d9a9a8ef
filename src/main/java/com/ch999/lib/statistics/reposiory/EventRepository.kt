package com.ch999.lib.statistics.reposiory

import com.ch999.lib.statistics.model.data.StatisticsEventData

/** Keeps events until a batch is full (or a report is forced), then uploads them. */
interface EventRepository {
    fun save(data: StatisticsEventData, forceReport: Boolean)
}
