/*
 * Draws the spanned characters as a tag: the supplied RoundButtonDrawable is sized to the text,
 * and the same characters are redrawn on top in a smaller red font.
 */
package com.ch999.payment.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.jiujibase.view.RoundButtonDrawable
import com.ch999.payment.R
import kotlin.math.roundToInt

class TagImageSpan(drawable: RoundButtonDrawable) : ImageSpan(drawable) {

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        paint.textSize=SizeUtils.dp2px(13f).toFloat()
        // The width is the text measured at 13dp, plus 4dp when the span ends at index 1. The
        // height is fixed at 16dp.
        val textWidth = (paint.measureText(text, start, end).roundToInt()+if (end==1){
            SizeUtils.dp2px(4f)
        }else{
            0
        })
        drawable.setBounds(0, 0, textWidth, SizeUtils.dp2px(16f))
        super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        paint.color= ColorUtils.getColor(R.color.es_red1)
        paint.textSize=SizeUtils.dp2px(11f).toFloat()
        // The text starts 10px right of the span's x, on baseline y. The size and colour changes
        // remain on the passed paint.
        canvas.drawText(text?.subSequence(start,end).toString(),x+10 ,y.toFloat(),paint)
    }

    /**
     * Reserves the width measured at the paint's current size plus 8dp, and leaves the font
     * metrics untouched.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val textWidth = paint.measureText(text, start, end).roundToInt()
        return textWidth + SizeUtils.dp2px(8f)
    }
}
