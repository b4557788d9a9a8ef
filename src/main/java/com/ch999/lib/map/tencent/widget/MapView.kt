/*
 * Adapts the Tencent map view to the MapView2 interface by converting the shared map data types
 * into Tencent SDK types with the converter extensions and passing them to the SDK map from the
 * inherited map property. Markers and polylines that the SDK returns are wrapped in TencentMarker
 * and TencentPolyline, so callers only ever see Trackable and MapPolyline. The listener setters
 * install adapters that turn SDK callbacks back into the shared types. applyConfig stores the
 * configuration and then pushes it onto the map's UI settings. The onResume, onPause and onDestroy
 * calls pass through to the SDK view through super.
 */
package com.ch999.lib.map.tencent.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import com.ch999.lib.map.core.data.CameraPosition
import com.ch999.lib.map.core.data.LatLng
import com.ch999.lib.map.core.data.LocationBean
import com.ch999.lib.map.core.data.MapConfig
import com.ch999.lib.map.core.data.MarkerOptions
import com.ch999.lib.map.core.data.MyLocationStyle
import com.ch999.lib.map.core.data.PolylineOptions
import com.ch999.lib.map.core.interfaces.CameraChangeListener
import com.ch999.lib.map.core.interfaces.LocationCallback
import com.ch999.lib.map.core.interfaces.LocationSource
import com.ch999.lib.map.core.interfaces.MapPolyline
import com.ch999.lib.map.core.interfaces.MapView2
import com.ch999.lib.map.core.interfaces.MarkerClickListener
import com.ch999.lib.map.core.interfaces.Trackable
import com.ch999.lib.map.core.utils.CoordinateConverter
import com.tencent.tencentmap.mapsdk.maps.MapView as TencentMapView
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition as TencentCameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.Polyline
import converter.fromTencentCamera
import converter.toTencentCamera
import converter.toTencentLocationStyle
import converter.toTencentMarker
import converter.toTencentPolyline

class MapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TencentMapView(context, attrs, defStyleAttr), MapView2 {
    /**
     * Holds the last configuration passed to applyConfig and is assigned only there. It is kept
     * even when the map is not yet available.
     */
    var config: MapConfig? = null

    /**
     * Returns the view itself, so a caller asking for the underlying MapView2 reaches this same
     * object.
     */
    override val mapView: MapView2
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
    }

    /**
     * The wrapper keeps the SDK polyline so the caller can remove it later through MapPolyline.
     */
    override fun addPolyline(options: PolylineOptions): MapPolyline {
        val tencentPolyline: Polyline = map.addPolyline(options.toTencentPolyline())
        return TencentPolyline(tencentPolyline)
    }

    override fun clear() {
        map.clearAllOverlays()
    }

    override fun moveCamera(position: CameraPosition) {
        map.moveCamera(position.toTencentCamera())
    }

    /**
     * Stores config first and then applies it only if map and its uiSettings are non-null. With no
     * map, nothing reaches the SDK, but config is still kept. The my-location flag is set on the
     * map itself, outside the UI settings block.
     */
    override fun applyConfig(config: MapConfig) {
        this.config = config
        map?.run {
            uiSettings?.run {
                isZoomControlsEnabled = config.isZoomControlsEnabled
                isZoomGesturesEnabled = config.isZoomGesturesEnabled
                isCompassEnabled = config.isCompassEnabled
                isMyLocationButtonEnabled = config.isMyLocationButtonEnabled
                config.logoPosition.tencent.let { logoPosition ->
                    setLogoPosition(logoPosition)
                }
            }
            isMyLocationEnabled = config.isMyLocationEnabled
        }
    }

    override fun addMarker(options: MarkerOptions): Trackable {
        val tencentMarker = map.addMarker(options.toTencentMarker())
        return TencentMarker(tencentMarker)
    }

    override fun animateCamera(position: CameraPosition) {
        map.animateCamera(position.toTencentCamera())
    }

    /**
     * A null source returns early, so any source installed earlier stays in place instead of being
     * cleared.
     */
    override fun setLocationSource(source: LocationSource?) {
        if (source == null) return
        map.setLocationSource(LocationSourceAdapter(source))
    }

    override fun setMyLocationEnabled(enabled: Boolean) {
        map.isMyLocationEnabled = enabled
    }

    override fun setMyLocationStyle(style: MyLocationStyle?) {
        map.setMyLocationStyle(style.toTencentLocationStyle())
    }

    /**
     * A null listener leaves any earlier registration untouched. Otherwise each call creates a new
     * relay and registers it.
     */
    override fun setOnCameraChangeListener(listener: CameraChangeListener?) {
        if (listener == null) return
        TencentCameraChangeRelay(listener).apply {
            map.setOnCameraChangeListener(this)
        }
    }

    /**
     * Each click wraps the SDK marker in a new TencentMarker, so the wrapper is a different object
     * from the one addMarker returned, though both act on the same SDK marker. The listener's
     * result is the lambda's value and goes back to the SDK.
     */
    override fun setOnMarkerClickListener(listener: MarkerClickListener) {
        map.setOnMarkerClickListener {
            listener.onMarkerClick(TencentMarker(it))
        }
    }

    /**
     * A null callback returns early and leaves the current listener as it is.
     */
    override fun setOnMyLocationChangeListener(callback: LocationCallback?) {
        if (callback == null) return
        map.setOnMyLocationChangeListener {
            // Converted position plus the raw position reported by the SDK
            val tencentLatLng = CoordinateConverter.toLatLng(it.latitude, it.longitude)
            callback.onLocationReceived(
                LocationBean(
                    latLng = tencentLatLng,
                    accuracy = it.accuracy,
                    altitude = it.altitude,
                    rawLatLng = LatLng(it.latitude, it.longitude),
                    origin = it,
                )
            )
        }
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        map.isTrafficEnabled = enabled
    }




    /**
     * Forwards both SDK camera callbacks to the shared listener and converts each position, which
     * may be null, with fromTencentCamera. The SDK's finished callback maps to
     * onCameraChangeFinish.
     */
    private class TencentCameraChangeRelay(private val listener: CameraChangeListener) :
        TencentMap.OnCameraChangeListener {

        override fun onCameraChange(position: TencentCameraPosition?) {
            listener.onCameraChange(position.fromTencentCamera())
        }

        override fun onCameraChangeFinished(position: TencentCameraPosition?) {
            listener.onCameraChangeFinish(position.fromTencentCamera())
        }
    }
}
