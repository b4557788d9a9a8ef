/*
 * Looks up one IP address through a remote service and returns the parsed reply as a list of
 * records.
 */
package com.ch999.lib.tools.function.ip.model.repository

import com.ch999.lib.jiujihttp.PririlixLog
import com.ch999.lib.tools.function.ip.model.data.IpQueryData
import com.google.gson.reflect.TypeToken

class IpQueryRepository {

    suspend fun queryIp(ip: String): Result<List<IpQueryData>> {
        // The anonymous TypeToken subclass keeps the List element type at runtime, which type
        // erasure would otherwise drop before parsing.
        val type = object : TypeToken<List<IpQueryData>>() {}.type
        return PririlixLog.request<List<IpQueryData>>(type, "https://ip.example")
            .addParam("ip", ip)
            .awaitSuccess()
    }
}
