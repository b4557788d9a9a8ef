/*
 * Reads and sets an input length limit via MaxLengthFilter; setting one replaces every other
 * filter, and reading gives 0 when there is none.
 */
package com.ch999.lib.common.extension

import android.text.InputFilter
import android.widget.EditText

fun EditText.getMaxLength(): Int {
    return filters.orEmpty().mapNotNull { it as? MaxLengthFilter }.firstOrNull()?.maxLength ?: 0
}

fun EditText.setMaxLength(maxLength: Int) {
    filters = arrayOf<InputFilter>(MaxLengthFilter(maxLength))
}
