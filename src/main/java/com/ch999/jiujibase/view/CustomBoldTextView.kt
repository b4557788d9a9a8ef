/*
 * Button-based text view that draws its glyphs with FILL_AND_STROKE, so a stroke width thickens
 * the text. The width comes from the cbt_strokeWidth XML attribute, or from setPaintStrokeWidth at
 * run time.
 */
package com.ch999.jiujibase.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.ch999.jiujibase.R

/**
 * 可定义 paint.strokeWidth
 */
open class CustomBoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatButton(context, attrs, defStyle) {

    /**
     * Default in pixels, used when the XML attribute is absent.
     */
    private var strokeWidth = .8f

    init {
        // With null attrs (a view built in code), the paint keeps its own style until
        // setPaintStrokeWidth is called.
        attrs?.let {
            val ta = getContext().obtainStyledAttributes(attrs, R.styleable.CustomBoldTextView)
            val sw = ta.getFloat(R.styleable.CustomBoldTextView_cbt_strokeWidth, strokeWidth)

            // false skips invalidate, since nothing has been drawn yet during construction.
            setPaintStrokeWidth(sw, false)
        }
    }

    @JvmOverloads
    fun setPaintStrokeWidth(strokeWidth: Float, invalidate: Boolean = true) {
        this.strokeWidth = strokeWidth
        this.paint.run {
            this.strokeWidth = strokeWidth
            style = Paint.Style.FILL_AND_STROKE
        }
        if (invalidate) {
            this.invalidate()
        }
    }
}
