package com.ch999.lib.tools.function.compass.view

import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * The clickable "copy" text after the address, in [color] without underline.
 */
class CopyClickSpan(
    textView: TextView,
    private val color: Int,
    private val onAddressCopyClick: () -> Unit
) : ClickableSpan() {

    init {
        // spans only get clicks through a movement method
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = android.graphics.Color.TRANSPARENT
    }

    override fun onClick(widget: View) {
        onAddressCopyClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
