package com.ch999.lib.tools.function.noise.view.adapter

/** A noise band of the legend: colour "#RRGGBB", range and name, what it sounds like. */
data class NoiseLevel(val color: String, val title: String, val description: String)
