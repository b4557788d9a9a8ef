package com.ch999.lib.map.core.data

import android.graphics.Color

/**
 * A line through points, with its width in pixels and its colour.
 */
data class PolylineOptions @JvmOverloads constructor(
    val points: List<LatLng>,
    val width: Float = 10f,
    val color: Int = Color.BLUE
)
