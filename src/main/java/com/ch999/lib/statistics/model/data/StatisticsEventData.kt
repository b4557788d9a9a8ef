package com.ch999.lib.statistics.model.data

/**
 * One event. type: "1" page view, "2" click, "3" page stay (eventId = milliseconds). The base
 * fields (uuid ... appVersion) are filled in by the EventFiller.
 */
data class StatisticsEventData(
    val type: String,
    val time: Long,
    val path: String,
    val previousPath: String = "",
    val eventType: String = "",
    val eventId: String = "",
    val eventName: String = "",
    val extra: String = "",
    val uuid: String = "",
    val xtenant: String = "",
    val saasTenant: String = "",
    val productType: String = "",
    val cityId: String = "",
    val userId: String = "",
    val gps: String = "",
    val sessionId: String = "",
    val platform: String = "",
    val appVersion: String = ""
)
