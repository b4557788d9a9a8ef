package com.ch999.lib.map.core.data

/**
 * A marker to add: its position and the title its info window shows.
 */
data class MarkerOptions @JvmOverloads constructor(
    val position: LatLng,
    val title: String? = null
)
