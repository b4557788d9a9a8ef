package com.ch999.cart

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.request.CartApi
import com.ch999.cart.adapter.CartInfoShareAdapter
import com.ch999.cart.model.CartListData
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.config.PririlixRoutes
import com.ch999.jiujibase.model.DialogBean
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.jiujibase.util.JsonResponseCallback
import com.ch999.jiujibase.view.PririlixBaseActivity
import com.gardevex.baselib.http.callback.HttpCallback
import com.gardevex.mylib.Routers.Router
import okhttp3.Call
import router.Route

/**
 * The shopping cart: lists the cart's groups and goods (tmpBasket/list/v4) and settles them: the
 * server checks the cart lines first (tmpBasket/settlementVerify/v1), then the confirm page opens
 * for them.
 */
@Route(PririlixRoutes.CART)
class CartActivity : PririlixBaseActivity() {
    private val api = CartApi()
    private val adapter = CartInfoShareAdapter()
    private var basketIds: List<Int> = emptyList()
    private lateinit var emptyView: TextView
    private lateinit var settleButton: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart)
        emptyView = findViewById(R.id.tv_cart_empty)
        settleButton = findViewById(R.id.btn_cart_settle)
        findViewById<RecyclerView>(R.id.rv_cart).apply {
            layoutManager = LinearLayoutManager(this@CartActivity)
            adapter = this@CartActivity.adapter
        }
        settleButton.setOnClickListener { settle() }
        setUp()
    }

    override fun setUp() {
        dialog?.show()
        api.loadCartList(this, object : JsonCallback<CartListData>(this@CartActivity, HttpCallback()) {
            override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) {
                dialog?.dismiss()
                showCart(data as CartListData)
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                dialog?.dismiss()
                ToastUtils2.show(this@CartActivity, e.message ?: "")
            }
        })
    }

    private fun showCart(data: CartListData) {
        val groups = data.cart ?: emptyList()
        basketIds = groups.flatMap { it.product ?: emptyList() }.map { it.basketId }
        adapter.setList(groups)
        emptyView.visibility = if (basketIds.isEmpty()) View.VISIBLE else View.GONE
        settleButton.isEnabled = basketIds.isNotEmpty()
    }

    override fun refreshView() {
    }

    private fun settle() {
        if (basketIds.isEmpty()) return
        dialog?.show()
        api.settlementVerify(this, basketIds, emptyList(), object : JsonResponseCallback<DialogBean>(this@CartActivity) {
            override fun onSucc(data: DialogBean, extraData: String?, extraMsg: String?, id: Int) {
                dialog?.dismiss()
                val bundle = Bundle()
                bundle.putString("type", "cart")
                bundle.putString("id", basketIds.joinToString(","))
                Router.RouterBuilder().setBundle(bundle).setUrl(PririlixRoutes.PRODUCT_CONFIRM)
                    .setContext(this@CartActivity).navigate()
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                dialog?.dismiss()
                ToastUtils2.show(this@CartActivity, e.message ?: "")
            }
        })
    }
}
