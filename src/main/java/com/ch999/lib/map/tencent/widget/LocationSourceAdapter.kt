package com.ch999.lib.map.tencent.widget

import android.location.Location
import com.ch999.lib.map.core.interfaces.LocationSource
import com.tencent.tencentmap.mapsdk.maps.LocationSource as TencentLocationSource

/**
 * Lets a core LocationSource feed the Tencent map: each LocationBean becomes an android Location
 * at its map position (latLng), keeping accuracy and altitude.
 */
internal class LocationSourceAdapter(private val source: LocationSource) : TencentLocationSource {

    override fun activate(listener: TencentLocationSource.OnLocationChangedListener?) {
        listener ?: return
        source.activate { location ->
            val androidLocation = Location("pririlix").apply {
                latitude = location.latLng.latitude
                longitude = location.latLng.longitude
                accuracy = location.accuracy
                altitude = location.altitude
            }
            listener.onLocationChanged(androidLocation)
        }
    }

    override fun deactivate() {
        source.deactivate()
    }
}
