/*
 * Open subclass of MediumBoldButton that adds no behavior of its own.
 */
package com.ch999.lib.view.textview

import android.content.Context
import android.util.AttributeSet

open class PririlixMediumBoldButton(
    context: Context,
    set: AttributeSet? = null
) : MediumBoldButton(context, set)
