package com.ch999.lib.map.core.data

/**
 * Map controls and layers that MapView2.applyConfig switches on or off.
 */
data class MapConfig(
    val isZoomControlsEnabled: Boolean = false,
    val isZoomGesturesEnabled: Boolean = true,
    val isCompassEnabled: Boolean = false,
    val isMyLocationButtonEnabled: Boolean = false,
    val isMyLocationEnabled: Boolean = false,
    val logoPosition: LogoPosition = LogoPosition.BOTTOM_LEFT
)
