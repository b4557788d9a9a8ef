/*
 * A single callback that receives a non-null LocationBean whenever one is delivered.
 */
package com.ch999.lib.map.core.interfaces

import com.ch999.lib.map.core.data.LocationBean

interface LocationCallback {
    fun onLocationReceived(location: LocationBean)
}
