/*
 * Groups one address component with lists of Aoi and Poi entries.
 */
package com.ch999.jiujibase.model

data class Regeocode(
    var addressComponent: AddressComponent,
    var aois: List<Aoi>,
    var pois: List<Poi>
)
