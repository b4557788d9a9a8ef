package com.ch999.lib.map.core.interfaces

/**
 * A line that addPolyline put on the map.
 */
interface MapPolyline {
    fun remove()
}
