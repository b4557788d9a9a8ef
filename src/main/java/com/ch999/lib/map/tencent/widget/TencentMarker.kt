/*
 * Wraps an SDK marker so that the shared Trackable calls act on it directly, converting positions
 * to the SDK's LatLng on the way in.
 */
package com.ch999.lib.map.tencent.widget

import com.ch999.lib.map.core.data.LatLng
import com.ch999.lib.map.core.interfaces.Trackable
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import converter.toTencentLatLng

internal class TencentMarker(private val marker: Marker) : Trackable {

    /**
     * Reads and writes go straight to the SDK marker's tag, so the wrapper caches nothing.
     */
    override var tag: Any?
        get() = marker.tag
        set(value) {
            marker.tag = value
        }

    override fun setRotation(rotation: Float) {
        marker.setRotation(rotation)
    }

    override fun setPosition(position: LatLng) {
        marker.position = position.toTencentLatLng()
    }

    override fun remove() {
        marker.remove()
    }

    override fun setZIndex(zIndex: Int) {
        marker.setZIndex(zIndex)
    }

    override fun showInfoWindow() {
        marker.showInfoWindow()
    }
}
