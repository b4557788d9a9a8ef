package com.ch999.lib.map.core.data

/**
 * Result of turning a position into an address.
 */
class RegeocodeResult
