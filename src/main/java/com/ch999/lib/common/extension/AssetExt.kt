/*
 * Reads a whole asset file into a string, and use closes the stream even if reading fails.
 */
package com.ch999.lib.common.extension

import android.content.Context
import java.io.IOException

@Throws(IOException::class)
fun Context.readAssetText(fileName: String): String =
    assets.open(fileName).use { it.bufferedReader().readText() }
