package com.ch999.lib.statistics.filler

import com.ch999.lib.statistics.StatisticsLogger
import com.ch999.lib.statistics.model.data.StatisticsEventData

class EventFillerImpl(private val info: BaseInfoFiller) : EventFiller {
    override fun fill(data: StatisticsEventData): StatisticsEventData = data.copy(
        uuid = info.getUuid(),
        xtenant = info.getXtenant(),
        saasTenant = info.getSaasTenant(),
        productType = info.getProductType(),
        cityId = info.getCityId(),
        userId = info.getUserId(),
        gps = info.getGps(),
        sessionId = StatisticsLogger.getSessionId(),
        platform = "android",
        appVersion = info.getAppVersion()
    )
}
