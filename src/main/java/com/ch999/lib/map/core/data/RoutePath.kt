package com.ch999.lib.map.core.data

/**
 * One path of a route search result.
 */
class RoutePath
