package com.ch999.lib.common.extension

import android.text.InputFilter

/** InputFilter.LengthFilter that tells its limit as maxLength. */
class MaxLengthFilter(val maxLength: Int) : InputFilter.LengthFilter(maxLength)
