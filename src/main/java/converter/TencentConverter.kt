package converter

import com.ch999.lib.map.core.data.CameraPosition
import com.ch999.lib.map.core.data.LatLng
import com.ch999.lib.map.core.data.MarkerOptions
import com.ch999.lib.map.core.data.MyLocationStyle
import com.ch999.lib.map.core.data.PolylineOptions
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition as TencentCameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng as TencentLatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions as TencentMarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle as TencentMyLocationStyle
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions as TencentPolylineOptions

/**
 * Conversions between the map-independent types of com.ch999.lib.map.core.data and the Tencent
 * map SDK's types. Coordinates are passed through as they are.
 */
fun LatLng.toTencentLatLng(): TencentLatLng = TencentLatLng(latitude, longitude)

fun TencentLatLng.fromTencentLatLng(): LatLng = LatLng(latitude, longitude)

/**
 * A camera update to the position, with no tilt and north up.
 */
fun CameraPosition.toTencentCamera(): CameraUpdate =
    CameraUpdateFactory.newCameraPosition(TencentCameraPosition(target.toTencentLatLng(), zoom, 0f, 0f))

/**
 * Null stays null.
 */
fun TencentCameraPosition?.fromTencentCamera(): CameraPosition? {
    this ?: return null
    return CameraPosition(target.fromTencentLatLng(), zoom)
}

fun MarkerOptions.toTencentMarker(): TencentMarkerOptions =
    TencentMarkerOptions(position.toTencentLatLng()).title(title)

fun PolylineOptions.toTencentPolyline(): TencentPolylineOptions =
    TencentPolylineOptions()
        .addAll(points.map { it.toTencentLatLng() })
        .width(width)
        .color(color)

/**
 * Null stays null, leaving the SDK's default style.
 */
fun MyLocationStyle?.toTencentLocationStyle(): TencentMyLocationStyle? {
    this ?: return null
    return TencentMyLocationStyle().myLocationType(myLocationType)
}
