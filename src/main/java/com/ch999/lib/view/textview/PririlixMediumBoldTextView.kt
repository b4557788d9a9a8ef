/*
 * Open subclass of MediumBoldTextView that adds no behavior of its own.
 */
package com.ch999.lib.view.textview

import android.content.Context
import android.util.AttributeSet

open class PririlixMediumBoldTextView(
    context: Context,
    set: AttributeSet? = null
) : MediumBoldTextView(context, set)
