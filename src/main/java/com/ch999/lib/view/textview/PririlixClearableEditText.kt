/*
 * Open subclass of ClearableEditText that adds no behavior of its own.
 */
package com.ch999.lib.view.textview

import android.content.Context
import android.util.AttributeSet

open class PririlixClearableEditText(
    context: Context,
    set: AttributeSet? = null
) : ClearableEditText(context, set)
