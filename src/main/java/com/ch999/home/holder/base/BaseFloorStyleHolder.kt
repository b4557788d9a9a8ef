package com.ch999.home.holder.base

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.ch999.home.R
import com.ch999.home.model.bean.CommonProductBean
import com.ch999.home.model.bean.HomeStyleBean
import com.ch999.jiujibase.util.LinkHelper
import com.gardevex.mylib.utils.ImageLoader

/**
 * A floor of picture cells in one row. The item view must be a vertical LinearLayout; bind builds
 * getItemCount() cells sized by getItemWidth/getItemHeight from the floor's products (the product
 * after the cells, when the header is enabled, is shown as a full-width header above them).
 */
abstract class BaseFloorStyleHolder(itemView: View) : BaseHolder<HomeStyleBean>(itemView) {
    private var headerEnabled = false

    fun setHeaderEnabled(enabled: Boolean) {
        headerEnabled = enabled
    }

    abstract fun getItemCount(): Int

    abstract fun getItemHeight(parentWidth: Int): Int

    abstract fun getItemWidth(parentWidth: Int, index: Int): Int

    override fun bind(bean: HomeStyleBean?) {
        bean ?: return
        setBackground(bean.backgroundPicture, bean.backgroundColor)
        val items = bean.`object` as? List<CommonProductBean> ?: return
        val root = itemView as LinearLayout
        root.removeAllViews()
        val parentWidth = root.resources.displayMetrics.widthPixels
        val count = getItemCount()
        items.getOrNull(count)?.takeIf { headerEnabled }?.let {
            root.addView(cell(it), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val row = LinearLayout(root.context)
        for (i in 0 until count) {
            val item = items.getOrNull(i) ?: break
            row.addView(cell(item), LinearLayout.LayoutParams(getItemWidth(parentWidth, i), getItemHeight(parentWidth)))
        }
        root.addView(row)
    }

    private fun cell(item: CommonProductBean): ImageView =
        ImageView(itemView.context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            adjustViewBounds = true
            ImageLoader.load(item.imagePath, this, R.mipmap.default_log)
            setOnClickListener { LinkHelper.route(context, item.link) }
        }
}
