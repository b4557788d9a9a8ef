/*
 * Holds one brand location record in which every field is nullable and starts as null, so readers
 * must null-check each one. Distance is an Int, while userDistance is a Float with a separate text
 * form.
 */
package com.ch999.product.data

class BrandsPeirPositionEntity () {
    var address: String? = null
    var brandId:Int? = null
    var brandName: String? = null
    var cityId:Int? = null
    var distance:Int? = null
    var id: Int? = null
    var maintenanceLink: String? = null
    var moreStationLink: String? = null
    var name: String? = null
    var phone:String? = null
    var position:String? = null
    var url:String? = null
    var userDistance:Float? = null
    var userDistanceText:String? = null
    var work:String? = null
}
