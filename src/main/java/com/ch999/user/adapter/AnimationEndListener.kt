/*
 * Animator listener whose end callback does nothing when an animation finishes.
 */
package com.ch999.user.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener: AnimatorListenerAdapter() {
  override fun onAnimationEnd(animation: Animator) {
  }
}
