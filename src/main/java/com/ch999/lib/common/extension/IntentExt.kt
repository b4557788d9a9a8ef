/*
 * Reads a string extra, returning empty when the intent or the key is missing.
 */
package com.ch999.lib.common.extension

import android.content.Intent

fun Intent?.getStringExtraOrEmpty(key: String): String = this?.getStringExtra(key).orEmpty()
