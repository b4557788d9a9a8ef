/*
 * Lays out a header-enabled banner strip whose item widths are shared out in proportion to the
 * first widths given in each item's image size. bind stores the items and sums the widths of all
 * items except the last one. getItemWidth then gives each item its share of the parent width, and
 * getItemHeight scales the height with the parent width. Fewer than two items hide the strip.
 */
package com.ch999.home.holder

import android.view.View
import com.ch999.home.holder.base.BaseFloorStyleHolder
import com.ch999.home.model.bean.CommonProductBean
import com.ch999.home.model.bean.HomeStyleBean
import com.ch999.jiujibase.util.PriceUtils
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import kotlin.math.roundToInt

class HomeSmallTopBannerHolder(itemView: View) :
    BaseFloorStyleHolder(itemView) {

    init {
        setHeaderEnabled(true)
    }

    /**
     * Reports one fewer than the number of items, which matches the items summed into widthSum.
     */
    override fun getItemCount(): Int {
        return if (null != items) {
            items!!.size -1
        } else {
            0
        }
    }

    override fun setBackground(picture: String?, color: String?) {
    }

    private var items: List<CommonProductBean>? = null
    private var widthSum = 0


    /**
     * Splits a comma list and keeps it only when it has at least two entries, of which
     * getItemWidth reads the first.
     */
    private fun parseImageSizes(imageSizeString: String?): List<Int>? {
        val sizeStrings = imageSizeString?.split(",") ?: return null
        val sizeInts = sizeStrings.map { PriceUtils.parseInt(it) }
        return if (sizeInts.size >= 2) {
            sizeInts
        } else null
    }

    override fun bind(bean: HomeStyleBean?) {
        bean ?: return

        items = bean.`object` as List<CommonProductBean>
        // At least two items are needed, because the last item is left out of the count and the
        // width sum.
        if (items!!.size < 2) {
            visibility = View.GONE
            return
        }
        widthSum = 0
        items?.subList(0, items!!.size - 1)?.forEach {
            widthSum += parseImageSizes(it.imageSize)?.getOrNull(0) ?: 0
        }

        visibility = View.VISIBLE
        super.bind(bean)

        BusProvider.getInstance().post(BusEvent(10101))
    }

    override fun getItemHeight(parentWidth: Int): Int {
        // The height is 80/375 of the parent width, so a 375px parent gives 80px and a 750px
        // parent gives 160px.
        return (80f * parentWidth / 375).roundToInt()
    }

    /**
     * With summed widths of 100 and 200 and a 375px parent, the widths are 125px and 250px. An
     * item whose sizes can't be parsed, or a zero sum, takes the full parent width.
     */
    override fun getItemWidth(parentWidth: Int, index: Int): Int {
        val imageSize = items?.get(index)?.imageSize
        val whScale = parseImageSizes(imageSize)?.let {
            if (widthSum != 0)
                it[0].toFloat() / widthSum
            else 1f
        } ?: 1f
        return (parentWidth * whScale).roundToInt()
    }
}
