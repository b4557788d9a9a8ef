/*
 * Route search contract: register a RouteSearchListener, then call the calculate method for a
 * RouteMode with a RouteQuery holding endpoints and optional waypoints. The methods return
 * nothing, and RouteResult is what the listener receives.
 */
package com.ch999.lib.map.core.interfaces

import com.ch999.lib.map.core.data.LatLng
import com.ch999.lib.map.core.data.RoutePath

interface RouteSearch {
    enum class RouteMode{
        Bus,Driving,Walk,Ride
    }
    /**
     * JvmOverloads gives Java an overload without passLatLng, which defaults to empty. Because
     * title is declared in the body, equals ignores it.
     */
    data class RouteQuery @JvmOverloads constructor(
        val fromAndTo: FromAndTo,
        val passLatLng: List<LatLng> = mutableListOf()
    ){
        var title:String=""
    }

    data class RouteResult(
        val code:Int,
        val type:RouteMode,
        var result:Any?=null,
        var isSuc:Boolean=false,
    ){
        var paths: List<RoutePath>? = null
    }



    data class FromAndTo(
        val from: LatLng,
        val to: LatLng,
    )

    interface RouteSearchListener{
        fun onRouteResult(result:RouteResult)
    }

    fun calculateDriveRouteAsyn(query: RouteSearch.RouteQuery)
    fun calculateBusRouteAsyn(query: RouteSearch.RouteQuery)
    fun calculateWalkRouteAsyn(query: RouteSearch.RouteQuery)
    fun calculateRideRouteAsyn(query: RouteSearch.RouteQuery)
    fun setRouteSearchListener(listener: RouteSearchListener)
}
