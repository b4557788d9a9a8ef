package com.ch999.user.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A label with an icon above its text, the icon drawn at the given size.
 */
class IconTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setIconDrawable(drawable: Drawable, size: Int) {
        drawable.setBounds(0, 0, size, size)
        setCompoundDrawables(null, drawable, null, null)
    }
}
