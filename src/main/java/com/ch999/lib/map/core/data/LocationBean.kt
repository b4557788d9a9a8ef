package com.ch999.lib.map.core.data

/**
 * A located position: latLng in the map's coordinate system, rawLatLng as the source reported it,
 * and origin the source's own location object.
 */
data class LocationBean(
    val latLng: LatLng,
    val accuracy: Float = 0f,
    val altitude: Double = 0.0,
    val rawLatLng: LatLng = latLng,
    val origin: Any? = null
)
