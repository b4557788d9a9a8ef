package com.ch999.lib.map.core.data

/**
 * A point in degrees; which coordinate system it is in depends on where it came from.
 */
data class LatLng(
    val latitude: Double,
    val longitude: Double
)
