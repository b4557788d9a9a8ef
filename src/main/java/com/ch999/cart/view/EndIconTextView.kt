package com.ch999.cart.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text with an icon after it, drawn at the given size. */
class EndIconTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setEndIcon(icon: Drawable?, size: Int) {
        icon?.setBounds(0, 0, size, size)
        setCompoundDrawablesRelative(null, null, icon, null)
    }
}
