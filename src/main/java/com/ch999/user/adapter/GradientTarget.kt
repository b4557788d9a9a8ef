/*
 * Glide target that puts the loaded icon above tvIcon's text, then builds a two-stop gradient from
 * colorHex and writes it into gradientView through reflection; any error is printed and the
 * gradient stays unchanged.
 */
package com.ch999.user.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.request.transition.Transition
import com.gardevex.mylib.utils.ImageLoader

class GradientTarget(
  private val holder: VipClubAdapter.UserInfoViewHolderOrnateHolderNew,
  private val colorHex: String
): ImageLoader.ResourceTarget<Drawable>() {
  override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
    val w = SizeUtils.dp2px(24f)
    // setCompoundDrawables draws at the drawable's bounds, so the bounds must be set first.
    resource.setBounds(0, 0, w, w)
    holder.binding.tvIcon.setCompoundDrawables(null, resource, null, null)

    try {
      // Derives a half-transparent and a fully transparent variant of the color
      val builder = StringBuilder()
      builder.append(colorHex)
      // Expects "#RRGGBB": "#FF8800" becomes "#50FF8800" with alpha 0x50; an input that already
      // has alpha becomes too long, and parseColor throws into the catch.
      builder.insert(1, "50")
      val start = Color.parseColor(builder.toString())
      // Overwrites those two alpha digits, so "#50FF8800" becomes "#00FF8800", the same color
      // fully transparent.
      builder.replace(1, 3, "00")
      val end = Color.parseColor(builder.toString())

      // Sets the gradient colors on the view through reflection
      val targetClass = holder.binding.gradientView.javaClass
      val fieldColors = targetClass.getDeclaredField("mGradientColors")
      val methodInit = targetClass.getDeclaredMethod("initShader")
      fieldColors.isAccessible = true
      methodInit.isAccessible = true
      fieldColors.set(holder.binding.gradientView, intArrayOf(start, end))
      methodInit.invoke(holder.binding.gradientView)
      holder.binding.gradientView.invalidate()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
