package com.ch999.lib.tools.function.compass.model.data

/**
 * Answer of app/getLocation/v1 for a position: the address shown under the compass and the text
 * its copy button puts on the clipboard.
 */
data class CompassData(
    val address: String? = null,
    val copyText: String? = null
)
