/*
 * Holds one selected picture or video entry with non-null defaults.
 */
package com.ch999.order.model.bean

data class PicSelectEvaluateBean(
    var image: String = "",
    var type: Int = 0,
    var video: String = "",
    var duration:Float = 0.0f,
    var what:Int = 0,
)
