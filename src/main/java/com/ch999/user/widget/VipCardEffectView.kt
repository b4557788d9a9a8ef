package com.ch999.user.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/** A white sheen laid over the level card that flashes once when the card is shown. */
class VipCardEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    init {
        setBackgroundColor(Color.WHITE)
        alpha = 0f
    }

    fun playEffect() {
        animate().cancel()
        alpha = 0.4f
        animate().alpha(0f).setDuration(800).start()
    }
}
