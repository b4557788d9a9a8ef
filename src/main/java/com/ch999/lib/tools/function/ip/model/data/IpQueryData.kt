package com.ch999.lib.tools.function.ip.model.data

/** One answer of the IP lookup. */
data class IpQueryData(
    val ip: String? = null,
    val country: String? = null,
    val province: String? = null,
    val city: String? = null,
    val isp: String? = null
)
