/*
 * Holds four AreaSon entries, star, label, content and file, each starting with zero values.
 */
package com.ch999.order.model.bean

data class Area(
    var star: AreaSon = AreaSon(),
    var label: AreaSon = AreaSon(),
    var content: AreaSon = AreaSon(),
    var file: AreaSon = AreaSon()
)
