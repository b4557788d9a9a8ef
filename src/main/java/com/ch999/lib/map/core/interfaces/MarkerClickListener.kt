package com.ch999.lib.map.core.interfaces

/**
 * Returns true when the click is handled, so the map does not apply its default behaviour.
 */
fun interface MarkerClickListener {
    fun onMarkerClick(marker: Trackable): Boolean
}
