package com.ch999.order.view

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ch999.order.R

/**
 * The recommend scale: count numbered cells from first (e.g. 0 to 10) sharing width pixels, with
 * textSize sp numbers. Tapping a cell selects it and every cell before it and reports the cell's
 * number; selectStar(n) shows the first n cells selected.
 */
class RecommendStarBar(
    context: Context,
    count: Int,
    textSize: Int,
    first: Int,
    width: Int
) {
    val view: View
    private val cells = ArrayList<TextView>()
    private var selectEnabled = true
    private var onStarSelect: ((Int) -> Unit)? = null

    init {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.layoutParams = android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        val cellWidth = if (count > 0) width / count else 0
        for (i in 0 until count) {
            val cell = TextView(context)
            cell.text = (first + i).toString()
            cell.gravity = Gravity.CENTER
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
            // Before the bar is laid out (width 0) the cells share the row's width equally.
            cell.layoutParams = LinearLayout.LayoutParams(cellWidth, LinearLayout.LayoutParams.WRAP_CONTENT, if (cellWidth > 0) 0f else 1f)
            cell.setOnClickListener {
                if (selectEnabled) {
                    selectStar(i + 1)
                    onStarSelect?.invoke(first + i)
                }
            }
            cells.add(cell)
            row.addView(cell)
        }
        view = row
        selectStar(0)
    }

    fun setOnStarSelectListener(listener: (Int) -> Unit) {
        onStarSelect = listener
    }

    fun setSelectEnabled(enabled: Boolean) {
        selectEnabled = enabled
    }

    fun selectStar(selected: Int) {
        cells.forEachIndexed { i, cell ->
            val on = i < selected
            cell.isSelected = on
            cell.setTextColor(if (on) Color.WHITE else ContextCompat.getColor(cell.context, R.color.es_gr))
            cell.setBackgroundColor(if (on) ContextCompat.getColor(cell.context, R.color.es_red1) else Color.TRANSPARENT)
        }
    }
}
