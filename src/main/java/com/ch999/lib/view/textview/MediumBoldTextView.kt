/*
 * A text view that calls setMediumBold(true) in its initializer, for both XML and code
 * construction.
 */
package com.ch999.lib.view.textview

import android.content.Context
import android.util.AttributeSet

open class MediumBoldTextView @JvmOverloads constructor(context: Context,
                                                           set: AttributeSet? = null
) : androidx.appcompat.widget.AppCompatTextView(context, set) {
    init {
        setMediumBold(true)
    }
}
