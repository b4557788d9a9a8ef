/*
 * Glide target for the VIP card logo that, once the drawable loads, sets the logo view's width
 * from the image's intrinsic size, using the adapter's context for the dp conversion.
 */
package com.ch999.user.adapter

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.request.transition.Transition
import com.ch999.commonUI.DensityUtils
import com.ch999.user.databinding.ItemVipCardDefaultBinding
import com.gardevex.mylib.utils.ImageLoader

class CardWidthTarget(
  private val binding: ItemVipCardDefaultBinding,
  private val adapter: VipClubAdapter.UserInfoViewPagerAdapter
): ImageLoader.ResourceTarget<Drawable>() {

  // Sizes the logo's width so the image keeps its aspect ratio at a 20dp height
  override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
    // This is a scale factor rather than a width: at density 3, 20dp is 60px, so a 40px-tall image
    // gives 1.5 and a 120px-wide image gets width 180.
    val maxWidth = DensityUtils.dp2px(adapter.context, 20f).toFloat() / resource.intrinsicHeight
    val w = resource.intrinsicWidth * maxWidth
    val card = binding.ivLogo
    val lp = card.layoutParams as ConstraintLayout.LayoutParams
    lp.width = w.toInt()
  }
}
