package com.ch999.product.common

import android.view.animation.Animation

/**
 * An animation listener whose start and repeat do nothing, for callers that only need the end.
 */
abstract class AnimationEndAdapter : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
