package com.ch999.jiujibase.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.R
import com.ch999.jiujibase.model.RecommendProductBean
import com.ch999.jiujibase.request.MallApi
import com.gardevex.baselib.http.callback.HttpCallback
import com.gardevex.mylib.utils.ImageLoader
import okhttp3.Call

/**
 * Shows a recommended product (first SKU: picture, name, price) with a button that puts one of
 * it into the cart; onAdded runs after the cart took it.
 */
class RecommendProductDialog(private val context: Context, private val onAdded: (() -> Unit?)?) {
    private val dialog = Dialog(context)
    private val view = LayoutInflater.from(context).inflate(R.layout.dialog_recommend_product, null)

    init {
        dialog.setContentView(view)
    }

    fun show(product: RecommendProductBean.ListBean) {
        val sku = product.sku.firstOrNull()
        view.findViewById<TextView>(R.id.tv_recommend_name)!!.text = product.name
        view.findViewById<TextView>(R.id.tv_recommend_price)!!.text = "¥" + (sku?.price ?: "")
        sku?.let { ImageLoader.load(it.imagePath, view.findViewById<ImageView>(R.id.iv_recommend_image)!!) }
        view.findViewById<TextView>(R.id.btn_recommend_add)!!.setOnClickListener {
            val ppid = sku?.ppid ?: return@setOnClickListener
            MallApi().addToBasket(context, ppid, 1, object : JsonCallback<String>(context, HttpCallback()) {
                override fun onSucc(data: Any, code: String?, msg: String?, id: Int) {
                    ToastUtils2.showToast(context, "已加入购物车")
                    dialog.dismiss()
                    onAdded?.invoke()
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    ToastUtils2.showToast(context, e.message ?: "")
                }
            })
        }
        dialog.show()
    }
}
