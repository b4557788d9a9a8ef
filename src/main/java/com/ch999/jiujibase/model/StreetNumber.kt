/*
 * Street-number fields, each typed Any, so any value type fits.
 */
package com.ch999.jiujibase.model

data class StreetNumber(
    var direction: Any,
    var distance: Any,
    var location: Any,
    var number: Any,
    var street: Any
)
