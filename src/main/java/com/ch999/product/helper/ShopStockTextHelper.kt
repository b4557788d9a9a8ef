package com.ch999.product.helper

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ch999.product.R
import com.ch999.product.data.DetailNoCacheEntity

/** Fills a shop's stock line from its status when the server sends no stock text. */
object ShopStockTextHelper {

    /** Hidden when the shop has no status text; statuses 2, 3 and 7 are orange, others red. */
    fun bindStockText(
        context: Context,
        view: TextView,
        shop: DetailNoCacheEntity.ShopStockBean.ShopListBean,
        bold: Boolean
    ) {
        val text = shop.statusText
        if (text.isNullOrEmpty()) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        view.text = text
        view.typeface = Typeface.defaultFromStyle(if (bold) Typeface.BOLD else Typeface.NORMAL)
        val status = shop.status
        view.setTextColor(
            ContextCompat.getColor(
                context,
                if (status == 2 || status == 3 || status == 7) R.color.es_o1 else R.color.es_r
            )
        )
    }
}
