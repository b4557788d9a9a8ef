package com.ch999.lib.jiujihttp.request

import com.ch999.lib.jiujihttp.config.MutableConfig
import spec.BaseRequestSpec

/**
 * Joins MutableConfig and BaseRequestSpec into one type that declares nothing itself.
 */
interface RequestSpec : MutableConfig, BaseRequestSpec
