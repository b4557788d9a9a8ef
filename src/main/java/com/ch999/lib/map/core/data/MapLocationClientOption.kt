package com.ch999.lib.map.core.data

/**
 * Options of a location client; the defaults are used as they are.
 */
class MapLocationClientOption
