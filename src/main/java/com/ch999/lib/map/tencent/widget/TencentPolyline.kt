/*
 * Lets callers remove an SDK polyline through the shared MapPolyline interface.
 */
package com.ch999.lib.map.tencent.widget

import com.ch999.lib.map.core.interfaces.MapPolyline
import com.tencent.tencentmap.mapsdk.maps.model.Polyline

internal class TencentPolyline(private val polyline: Polyline) : MapPolyline {
    override fun remove() {
        polyline.remove()
    }
}
