package com.ch999.lib.map.core.data

/**
 * Where the map SDK draws its logo; tencent is the SDK's own position value.
 */
enum class LogoPosition(val tencent: Int) {
    BOTTOM_LEFT(0),
    BOTTOM_CENTER(1),
    BOTTOM_RIGHT(2)
}
