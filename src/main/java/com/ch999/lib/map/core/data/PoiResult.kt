package com.ch999.lib.map.core.data

/**
 * Result of a place search.
 */
class PoiResult
