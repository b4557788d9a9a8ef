/*
 * Receives the PoiResult of a search through a single callback.
 */
package com.ch999.lib.map.core.interfaces

import com.ch999.lib.map.core.data.PoiResult

interface PoiSearchListener {
    fun onPoiSearched(result: PoiResult)
}
