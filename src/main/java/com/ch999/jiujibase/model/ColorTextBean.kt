package com.ch999.jiujibase.model

import java.io.Serializable

/** A part of a text with its own "#RRGGBB" colour (none = the view's colour). */
class ColorTextBean : Serializable {
    var text: String? = null
    var color: String? = null
}
