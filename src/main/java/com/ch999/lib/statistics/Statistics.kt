package com.ch999.lib.statistics

/** Event shortcuts of the product pages, recorded through [StatisticsLogger]. */
object Statistics {

    @JvmStatic
    @JvmOverloads
    fun onEvent(eventId: String?, productId: String?, eventName: String?, extras: Map<String, Any>? = null) {
        StatisticsLogger.logEvent(eventId, productId, eventName, false, extras)
    }
}
