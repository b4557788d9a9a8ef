/*
 * Requests location info from the getLocation endpoint on BaseTools.host, sending longitude as lng
 * and latitude as lat, and suspends until awaitSuccess yields a Result of CompassData.
 */
package com.ch999.lib.tools.function.compass.model.repository

import com.ch999.lib.jiujihttp.PririlixLog
import com.ch999.lib.tools.base.BaseTools
import com.ch999.lib.tools.function.compass.model.data.CompassData

class CompassRepository {
    suspend fun requestLocationInfo(
        longitude: Double,
        latitude: Double,
    ): Result<CompassData> {
        return PririlixLog.request(CompassData::class.java, "${BaseTools.host}/web/api/app/getLocation/v1")
            .addParam("lng", longitude)
            .addParam("lat", latitude)
            .awaitSuccess()
    }
}
