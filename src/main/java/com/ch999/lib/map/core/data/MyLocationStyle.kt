package com.ch999.lib.map.core.data

/**
 * How the map shows the user's own location; myLocationType takes the map SDK's type values.
 */
data class MyLocationStyle(
    val myLocationType: Int = 0
)
