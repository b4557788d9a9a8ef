/*
 * Hosts an inflated layout inside a FrameLayout and forwards every MapView2 call, lifecycle calls
 * included, to the map view in that layout's binding. It adds no behaviour of its own, so results,
 * null handling and listener rules all come from the inner view. The binding is inflated during
 * construction and its root is attached in init, so the inner view exists before any call is
 * forwarded.
 */
package com.ch999.lib.map.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ch999.lib.map.core.data.CameraPosition
import com.ch999.lib.map.core.data.MapConfig
import com.ch999.lib.map.core.data.MarkerOptions
import com.ch999.lib.map.core.data.MyLocationStyle
import com.ch999.lib.map.core.data.PolylineOptions
import com.ch999.lib.map.core.databinding.LayoutPririlixSdkMapViewBinding
import com.ch999.lib.map.core.interfaces.CameraChangeListener
import com.ch999.lib.map.core.interfaces.LocationCallback
import com.ch999.lib.map.core.interfaces.LocationSource
import com.ch999.lib.map.core.interfaces.MapPolyline
import com.ch999.lib.map.core.interfaces.MapView2
import com.ch999.lib.map.core.interfaces.MarkerClickListener
import com.ch999.lib.map.core.interfaces.Trackable

class PririlixMapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MapView2 {
    /**
     * Inflated without being attached to this parent, and the init block adds the root afterwards.
     * Property initializers and init blocks run in declaration order, so this must stay above
     * init, or addView would see an uninitialized binding.
     */
    val binding: LayoutPririlixSdkMapViewBinding = LayoutPririlixSdkMapViewBinding.inflate(
        LayoutInflater.from(context), this, false
    )
    /**
     * The cast runs on every access and throws ClassCastException if the layout's mapView is not a
     * MapView2.
     */
    override val mapView: MapView2
        get() = binding.mapView as MapView2

    override fun onCreate(savedInstanceState: Bundle?) {
        mapView.onCreate(savedInstanceState)
    }

    override fun onResume() {
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
    }

    override fun onDestroy() {
        mapView.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        mapView.onSaveInstanceState(outState)
    }

    override fun addPolyline(options: PolylineOptions): MapPolyline {
        return mapView.addPolyline(options)
    }

    override fun clear() {
        mapView.clear()
    }

    override fun moveCamera(position: CameraPosition) {
        mapView.moveCamera(position)
    }

    override fun applyConfig(config: MapConfig) {
        mapView.applyConfig(config)
    }

    override fun addMarker(options: MarkerOptions): Trackable {
        return mapView.addMarker(options)
    }

    override fun animateCamera(position: CameraPosition) {
        mapView.animateCamera(position)
    }

    override fun setLocationSource(source: LocationSource?) {
        mapView.setLocationSource(source)
    }

    override fun setMyLocationEnabled(enabled: Boolean) {
        mapView.setMyLocationEnabled(enabled)
    }

    override fun setMyLocationStyle(style: MyLocationStyle?) {
        mapView.setMyLocationStyle(style)
    }

    override fun setOnCameraChangeListener(listener: CameraChangeListener?) {
        mapView.setOnCameraChangeListener(listener)
    }

    override fun setOnMarkerClickListener(listener: MarkerClickListener) {
        mapView.setOnMarkerClickListener(listener)
    }

    override fun setOnMyLocationChangeListener(callback: LocationCallback?) {
        mapView.setOnMyLocationChangeListener(callback)
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        mapView.setTrafficEnabled(enabled)
    }

    /**
     * Attaches the root inflated above as a child of this FrameLayout so the inner map view
     * appears on screen.
     */
    init {
        addView(binding.root)
    }
}
