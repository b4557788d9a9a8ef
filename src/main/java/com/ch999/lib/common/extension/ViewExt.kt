/*
 * Small helpers that resolve color and drawable resources, inflate layouts and append styled text.
 */
package com.ch999.lib.common.extension

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

/**
 * view 扩展
 */

fun Context.colorOf(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

fun Context.drawableOf(@DrawableRes drawable: Int) = ContextCompat.getDrawable(this, drawable)

/**
 * With a non-null root, the inflated view is attached to root and root is returned instead of the
 * new view.
 */
fun LayoutInflater.inflateView(@LayoutRes resource: Int, root: ViewGroup? = null): View {
    return inflate(resource, root)
}

fun SpannableStringBuilder.appendSpan(
    text: CharSequence,
    what: Any,
    flags: Int
) = apply {
    // The length before appending marks the span start, so the span covers only the new text; e.g.
    // "ab" plus "cd" spans 2 to 4.
    val start = length
    append(text)
    setSpan(what, start, length, flags)
}
