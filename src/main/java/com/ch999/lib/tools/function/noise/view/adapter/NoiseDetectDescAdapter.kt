/*
 * List adapter showing a fixed legend of six noise bands. Each row shows a coloured dot, a decibel
 * range title and a description.
 */
package com.ch999.lib.tools.function.noise.view.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ch999.lib.common.extension.dpToPxInt
import com.ch999.lib.tools.function.databinding.ItemNoiseDetectDescBinding
import com.ch999.lib.view.drawable.DrawableUtil
import com.ch999.lib.view.recyclerview.adapter.PririlixViewBindingAdapter

internal class NoiseDetectDescAdapter : PririlixViewBindingAdapter<ItemNoiseDetectDescBinding, NoiseLevel>(
    buildLevels()
) {

    companion object {

        /**
         * Bands run from quietest to loudest. Each colour must be a string that Color.parseColor
         * accepts, because convertBinding parses it for every row.
         */
        private fun buildLevels(): MutableList<NoiseLevel> {
            return mutableListOf(
                NoiseLevel("#3CC889", "0～20dB  极静", "几乎感觉不到"),
                NoiseLevel("#8FEA55", "20～40dB 安静", "轻声交谈"),
                NoiseLevel("#FFF627", "40～60dB 一般", "普通室内说话"),
                NoiseLevel("#FFC555", "60～70dB 吵闹", "大声说话"),
                NoiseLevel("#FF9E6F", "70～90dB 很吵", "损伤神经细胞"),
                NoiseLevel("#FF4D4D", "90～120dB 极吵", "损伤听力")
            )
        }

    }

    override fun convertBinding(binding: ItemNoiseDetectDescBinding, item: NoiseLevel) {
        // The row's dot is an 8dp circle filled with the band colour, given explicit bounds of the
        // same size.
        val widthAndHeight = 8.dpToPxInt()
        val circleDrawable =
            DrawableUtil.createCircleDrawable(widthAndHeight, Color.parseColor(item.color))
        circleDrawable.setBounds(0, 0, widthAndHeight, widthAndHeight)
        binding.ivColor.setImageDrawable(circleDrawable)
        binding.tvTitle.text = item.title
        binding.tvDesc.text = item.description
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemNoiseDetectDescBinding {
        // attachToParent is false, so the list attaches the row view itself.
        return ItemNoiseDetectDescBinding.inflate(inflater, parent, false)
    }

}
