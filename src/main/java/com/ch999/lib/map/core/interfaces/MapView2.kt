package com.ch999.lib.map.core.interfaces

import android.os.Bundle
import com.ch999.lib.map.core.data.CameraPosition
import com.ch999.lib.map.core.data.MapConfig
import com.ch999.lib.map.core.data.MarkerOptions
import com.ch999.lib.map.core.data.MyLocationStyle
import com.ch999.lib.map.core.data.PolylineOptions

/**
 * A map view independent of the map SDK. The host forwards its lifecycle to the view.
 */
interface MapView2 {
    val mapView: MapView2

    fun onCreate(savedInstanceState: Bundle?)

    fun onResume()

    fun onPause()

    fun onDestroy()

    fun onSaveInstanceState(outState: Bundle?)

    fun addPolyline(options: PolylineOptions): MapPolyline

    fun clear()

    fun moveCamera(position: CameraPosition)

    fun applyConfig(config: MapConfig)

    fun addMarker(options: MarkerOptions): Trackable

    fun animateCamera(position: CameraPosition)

    fun setLocationSource(source: LocationSource?)

    fun setMyLocationEnabled(enabled: Boolean)

    fun setMyLocationStyle(style: MyLocationStyle?)

    fun setOnCameraChangeListener(listener: CameraChangeListener?)

    fun setOnMarkerClickListener(listener: MarkerClickListener)

    fun setOnMyLocationChangeListener(callback: LocationCallback?)

    fun setTrafficEnabled(enabled: Boolean)
}
