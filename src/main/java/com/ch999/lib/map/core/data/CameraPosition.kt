package com.ch999.lib.map.core.data

/**
 * Where the map looks: the centre point and the zoom level.
 */
data class CameraPosition @JvmOverloads constructor(
    val target: LatLng,
    val zoom: Float = 16f
)
