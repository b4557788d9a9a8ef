package com.ch999.order.view

import android.content.Context
import android.util.AttributeSet

/**
 * The product rating stars: the same five-star bar as CustomRatingBar.
 */
class CustomRatingBar2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CustomRatingBar(context, attrs)
