/*
 * Receives an asynchronously loaded drawable and writes it into a text view as an inline image
 * placed before the given text, falling back to the plain text when loading fails.
 */
package com.ch999.product.helper

import android.graphics.drawable.Drawable
import android.text.SpannableString
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.request.transition.Transition
import com.ch999.product.databinding.ItemProductDetailProductNameBinding
import com.ch999.util.CenterAlignImageSpan
import com.gardevex.mylib.utils.ImageLoader

class ImageSpanTarget(private val text: String?, private val binding: ItemProductDetailProductNameBinding) : ImageLoader.ResourceTarget<Drawable>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        binding.root.text = text
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // The leading word plus a space is placeholder text: its five letters are later covered by
        // the image span, and the space stays as a gap before the name.
        val spannableString = SpannableString("image $text")
        val imageHeight = binding.root.textSize.toInt()
        // The picture is drawn 32dp wide and as tall as the view's current text size, so it
        // follows the font size; the rounded copy is a new drawable and needs the same bounds set
        // again.
        resource.setBounds(0, 0, SizeUtils.dp2px(32f), imageHeight)
        val roundDrawable = ImageUtils.bitmap2Drawable(ImageUtils.toRoundCorner(ImageUtils.drawable2Bitmap(resource), SizeUtils.dp2px(2f).toFloat()))
        roundDrawable.setBounds(0, 0, SizeUtils.dp2px(32f), imageHeight)
        val imageSpan = CenterAlignImageSpan(roundDrawable)
        spannableString.setSpan(imageSpan, 0, 5, 1)
        binding.root.text = spannableString
    }

}
