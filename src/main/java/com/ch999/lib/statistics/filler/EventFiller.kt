package com.ch999.lib.statistics.filler

import com.ch999.lib.statistics.model.data.StatisticsEventData

/** Adds the base fields (user, city, device, session) to an event. */
interface EventFiller {
    fun fill(data: StatisticsEventData): StatisticsEventData
}
