package com.ch999.order.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.ch999.order.R

/**
 * A row of five stars: tapping star n fills stars 1..n with the fill drawable and reports n to the
 * rating listener; the others show the empty drawable. Taps are ignored while the bar is not
 * clickable.
 */
open class CustomRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val stars = ArrayList<ImageView>()
    private var starEmptyDrawable: Drawable? = null
    private var starFillDrawable: Drawable? = null
    private var rating = 0f
    private var onRatingChange: ((Float) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        val size = resources.getDimensionPixelSize(R.dimen.order_rating_star_size)
        for (i in 0 until 5) {
            val star = ImageView(context)
            star.setBackgroundResource(R.drawable.bg_rating_star_slot)
            val lp = LayoutParams(size, size)
            lp.marginEnd = size / 3
            star.layoutParams = lp
            star.setOnClickListener {
                if (isClickable) {
                    setStar((i + 1).toFloat())
                    onRatingChange?.invoke((i + 1).toFloat())
                }
            }
            stars.add(star)
            addView(star)
        }
    }

    fun setStarEmptyDrawable(drawable: Drawable?) {
        starEmptyDrawable = drawable
        refresh()
    }

    fun setStarFillDrawable(drawable: Drawable?) {
        starFillDrawable = drawable
        refresh()
    }

    fun setStar(star: Float) {
        rating = star
        refresh()
    }

    fun getStar(): Float = rating

    fun setOnRatingChangeListener(listener: (Float) -> Unit) {
        onRatingChange = listener
    }

    private fun refresh() {
        stars.forEachIndexed { i, view ->
            // Each star gets its own copy: one drawable shown in several views would share its bounds.
            val drawable = if (i < rating) starFillDrawable else starEmptyDrawable
            view.setImageDrawable(drawable?.constantState?.newDrawable() ?: drawable)
        }
    }
}
