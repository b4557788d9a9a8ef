/*
 * Base for drawing a route search result onto a MapView2 through addToMap.
 */
package com.ch999.lib.map.core.interfaces

import android.content.Context

abstract class IRouteOverlay(
    val context: Context,
    val mapView: MapView2,
    val routeResult: RouteSearch.RouteResult
) {

    abstract fun addToMap()

}
