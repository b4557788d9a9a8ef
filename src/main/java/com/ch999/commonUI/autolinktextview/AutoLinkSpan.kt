package com.ch999.commonUI.autolinktextview

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A clickable span in the given colour, underlined or not; subclasses say what a click does. */
open class AutoLinkSpan(
    private val normalColor: Int,
    private val pressedColor: Int,
    private val underline: Boolean
) : ClickableSpan() {
    override fun onClick(view: View) {
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = normalColor
        ds.isUnderlineText = underline
    }
}
