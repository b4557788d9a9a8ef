package com.ch999.lib.map.core.interfaces

/**
 * Supplies the map's own-location dot: activate starts sending locations to the listener,
 * deactivate stops.
 */
interface LocationSource {
    fun activate(listener: LocationListener2)

    fun deactivate()
}
