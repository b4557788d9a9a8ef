package com.ch999.jiujibase.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString

/** Spans and drawables of the product pages. */
object PririlixUITools {

    /** The price text with its first character, the currency sign, at [signSizeDp]. */
    @JvmStatic
    fun formatPrice(price: CharSequence, signSizeDp: Int): SpannableString =
        DrawableUtils.getPriceSpan(price, signSizeDp)

    @JvmStatic
    fun formatPriceText(price: CharSequence, signSizeDp: Int): SpannableString =
        DrawableUtils.getPriceSpan(price, signSizeDp)

    /** [text] with the characters from [start] to [end] in [color]. */
    @JvmStatic
    fun colorText(text: CharSequence, color: Int, start: Int, end: Int): SpannableString =
        DrawableUtils.colorText(text, color, start, end)

    /** The drawable scaled to [heightDp], with its bounds set, for compound drawables. */
    @JvmStatic
    fun getScaledDrawable(context: Context, res: Int, heightDp: Int): Drawable? =
        DrawableUtils.getScaledDrawable(context, res, heightDp)
}
