/*
 * Receives reverse-geocode and geocode results through two separate callbacks, each given a
 * non-null result.
 */
package com.ch999.lib.map.core.interfaces

import com.ch999.lib.map.core.data.GeocodeResult
import com.ch999.lib.map.core.data.RegeocodeResult

interface GeocodeListener {
    fun onRegeocodeSearched(result: RegeocodeResult)

    fun onGeocodeSearched(result: GeocodeResult)
}
