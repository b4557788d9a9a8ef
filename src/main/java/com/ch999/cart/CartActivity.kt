package com.ch999.cart

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.request.CartApi
import com.ch999.cart.adapter.CartInfoShareAdapter
import com.ch999.cart.databinding.ItemShareProductChildBinding
import com.ch999.cart.model.CartListData
import com.ch999.cart.model.CartListData.CartBean
import com.ch999.cart.model.CartListData.CartBean.ProductBean
import com.ch999.cart.model.CartProductSpecData
import com.ch999.cart.widget.OnServiceSelectedListener
import com.ch999.cart.widget.ServiceSelectDialog
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.config.PririlixRoutes
import com.ch999.jiujibase.model.DialogBean
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.jiujibase.util.JsonResponseCallback
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.view.PririlixBaseActivity
import com.gardevex.baselib.http.callback.HttpCallback
import com.gardevex.mylib.Routers.Router
import okhttp3.Call
import router.Route

/**
 * The shopping cart: lists the cart's groups and goods (tmpBasket/list/v4) and settles them: the
 * server checks the cart lines first (tmpBasket/settlementVerify/v1), then the confirm page opens
 * for them. Each goods row changes its count, its spec or its services, moves to the favourites or
 * is deleted; the cart reloads after each change.
 */
@Route(PririlixRoutes.CART)
class CartActivity : PririlixBaseActivity() {
    private val api = CartApi()
    private val adapter = CartInfoShareAdapter { group, product, row -> bindRow(group, product, row) }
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

    private fun bindRow(group: CartBean, product: ProductBean, row: ItemShareProductChildBinding) {
        row.tvPrice.text = "¥" + PriceUtils.formatPrice(product.price)
        row.tvCount.text = product.count.toString()
        row.btnMinus.isEnabled = product.count > 1
        row.btnMinus.setOnClickListener { api.updateCart(this, product.basketId, product.count - 1, 1, reloadAfterCall()) }
        row.btnPlus.setOnClickListener { api.updateCart(this, product.basketId, product.count + 1, 1, reloadAfterCall()) }
        row.tvSpec.setOnClickListener { changeSpec(group, product) }
        row.btnService.setOnClickListener {
            val services = ServiceSelectDialog(this)
            services.setBasketAndProductType(product.basketId.toString(), product.sourceType.toString())
            services.setOnServiceListener(object : OnServiceSelectedListener {
                override fun onSkusSelected(selectedSkus: List<CartProductSpecData.PririlixServiceBean.SkuBean?>) = setUp()
            })
            services.show()
        }
        val line = listOf(CartListData.CarPostBean().apply { basketId = product.basketId })
        row.btnCollect.setOnClickListener { api.batchCollect(this, line, reloadAfter()) }
        row.btnDelete.setOnClickListener { api.deleteBasket(this, line, reloadAfter()) }
    }

    /** Lists the specs the line can change to; the picked one replaces the line's goods. */
    private fun changeSpec(group: CartBean, product: ProductBean) {
        val basketId = product.basketId.toString()
        val ppid = product.ppid.toString()
        api.changeSpec(this, basketId, ppid, group.isIsGroup, 1, object : JsonCallback<CartProductSpecData>(this@CartActivity, HttpCallback()) {
            override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) {
                val skus = (data as CartProductSpecData).skus ?: return
                AlertDialog.Builder(this@CartActivity)
                    .setItems(skus.map { it.name + "  ¥" + PriceUtils.formatPrice(it.price) }.toTypedArray()) { _, which ->
                        api.addCartByChangeSpec(this@CartActivity, basketId, skus[which].ppid.toString(),
                            if (group.isIsGroup) ppid else "", "", "", 1, reloadAfterCall())
                    }
                    .show()
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                ToastUtils2.show(this@CartActivity, e.message ?: "")
            }
        })
    }

    private fun reloadAfter() = object : JsonResponseCallback<String>(this@CartActivity) {
        override fun onSucc(data: String, extraData: String?, extraMsg: String?, id: Int) = setUp()

        override fun onError(call: Call, e: Exception, id: Int) {
            ToastUtils2.show(this@CartActivity, e.message ?: "")
        }
    }

    private fun reloadAfterCall() = object : JsonCallback<String>(this@CartActivity, HttpCallback()) {
        override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) = setUp()

        override fun onError(call: Call, e: Exception, id: Int) {
            ToastUtils2.show(this@CartActivity, e.message ?: "")
        }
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
