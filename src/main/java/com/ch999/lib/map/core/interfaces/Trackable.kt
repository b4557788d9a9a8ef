package com.ch999.lib.map.core.interfaces

import com.ch999.lib.map.core.data.LatLng

/**
 * A marker on the map that can be moved, turned and removed, carrying a tag of the caller's.
 */
interface Trackable {
    var tag: Any?

    fun setRotation(rotation: Float)

    fun setPosition(position: LatLng)

    fun remove()

    fun setZIndex(zIndex: Int)

    fun showInfoWindow()
}
