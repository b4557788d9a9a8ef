package com.ch999.product.helper

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.ch999.commonUI.ToastUtils2
import com.ch999.product.data.ProductPriceTrendEntity
import com.ch999.product.presenter.PriceTrendPresenter
import com.ch999.product.view.baseview.PriceTrendView

/**
 * The price trend of a product (cc/products/productPriceTrend), opened from the detail's price:
 * a line for each date with its price, once the answer is in.
 */
class PriceTrendDialog(private val context: Context) : PriceTrendView {

    fun show(ppid: String) {
        PriceTrendPresenter(context, this).loadPriceTrend(0, ppid)
    }

    override fun onSucc(type: Int, data: Any?) {
        val points = (data as? ProductPriceTrendEntity)?.list.orEmpty()
        AlertDialog.Builder(context)
            .setTitle("价格走势")
            .setMessage(points.joinToString("\n") { "${it.date}  ¥${it.price}" })
            .setPositiveButton("知道了", null)
            .show()
    }

    override fun onFail(type: Int, msg: String?) {
        ToastUtils2.showError(context, msg)
    }
}
