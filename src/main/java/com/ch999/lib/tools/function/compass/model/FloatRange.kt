package com.ch999.lib.tools.function.compass.model

/**
 * A span of headings in degrees, [start] included, [endExclusive] excluded.
 */
internal class FloatRange(val start: Float, val endExclusive: Float)
