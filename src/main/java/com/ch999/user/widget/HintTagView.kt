package com.ch999.user.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The small count tag on a me-tab menu icon: the number followed by its suffix (e.g. "3" + "张").
 */
class HintTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setHintText(text: String, suffix: String) {
        setText(text + suffix)
    }
}
