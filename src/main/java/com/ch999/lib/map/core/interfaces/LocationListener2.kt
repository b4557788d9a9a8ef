/*
 * A functional interface, so a Kotlin lambda can serve as the listener.
 */
package com.ch999.lib.map.core.interfaces

import com.ch999.lib.map.core.data.LocationBean

fun interface LocationListener2 {
    fun onLocationChanged(location: LocationBean)
}
