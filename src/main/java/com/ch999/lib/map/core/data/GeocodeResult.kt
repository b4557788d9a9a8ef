package com.ch999.lib.map.core.data

/**
 * Result of turning an address into a position.
 */
class GeocodeResult
