package com.ch999.product.view.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.view.PririlixBaseActivity
import com.ch999.product.R
import com.ch999.product.data.ProductCategoryHotSaleEntity
import com.ch999.product.data.SpecialSale
import com.ch999.product.presenter.HotProductPresenter
import com.gardevex.baselib.http.callback.HttpCallback
import okhttp3.Call
import router.Route

/**
 * The hot products of a category floor (category_diy/hot_product, the route's parentDiyId and
 * cName, the floor's name as title), or without them the special sale (bargain/getSpecialSale,
 * under its title). A product opens its link. No file of the first commit links here.
 */
@Route("app/native/product/hotProduct")
class HotProductActivity : PririlixBaseActivity() {

    private lateinit var title: TextView
    private lateinit var list: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_list_page)
        setUp()
    }

    override fun setUp() {
        title = findViewById(R.id.page_title)
        list = findViewById(R.id.page_list)
        val parentDiyId = intent.getStringExtra("parentDiyId")
        if (parentDiyId.isNullOrEmpty()) {
            HotProductPresenter().loadSpecialSale(this, object : JsonCallback<SpecialSale>(this@HotProductActivity, HttpCallback()) {
                override fun onSucc(o: Any, msg: String?, info: String?, id: Int) {
                    title.text = (o as SpecialSale).title
                    fill(o.products.orEmpty())
                }

                override fun onError(call: Call, e: Exception, id: Int) = onFail(e)
            })
            return
        }
        val name = intent.getStringExtra("cName") ?: ""
        title.text = name
        HotProductPresenter().loadHotProducts(this, parentDiyId, name, object : JsonCallback<List<ProductCategoryHotSaleEntity>>(this@HotProductActivity, HttpCallback()) {
            @Suppress("UNCHECKED_CAST")
            override fun onSucc(o: Any, msg: String?, info: String?, id: Int) = fill(o as List<ProductCategoryHotSaleEntity>)

            override fun onError(call: Call, e: Exception, id: Int) = onFail(e)
        })
    }

    override fun refreshView() {}

    private fun fill(products: List<ProductCategoryHotSaleEntity>) {
        list.removeAllViews()
        for (product in products) {
            list.addView(TextView(this).apply {
                text = product.name
                setPadding(0, 24, 0, 24)
                setOnClickListener { LinkHelper.route(context, product.link) }
            })
        }
    }

    private fun onFail(e: Exception) {
        ToastUtils2.showError(this, e.message)
    }
}
