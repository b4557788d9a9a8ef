package com.ch999.product.view.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.jiujibase.util.JsonResponseCallback
import com.ch999.jiujibase.view.PririlixBaseActivity
import com.ch999.product.R
import com.ch999.product.data.BrandsPeirData
import com.ch999.product.data.ProducListSearchEntity
import com.ch999.product.model.BrandModel
import com.gardevex.baselib.http.callback.HttpCallback
import okhttp3.Call
import router.Route

/**
 * The brand lists: the brands of the user's city (area/getBrands) and the repair brands
 * (brand/maintenance, with the user's position when known). No file of the first commit links here.
 */
@Route("app/native/product/brands")
class BrandListActivity : PririlixBaseActivity() {

    private lateinit var list: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_list_page)
        setUp()
    }

    override fun setUp() {
        findViewById<TextView>(R.id.page_title).text = "品牌"
        list = findViewById(R.id.page_list)
        val model = BrandModel(this)
        val cityId = BaseInfo.getInstance(this).info.cityId.toString()
        model.loadBrandsByCity(cityId, object : JsonCallback<List<ProducListSearchEntity.ModelListBean.BrandsBean>>(this@BrandListActivity, HttpCallback()) {
            @Suppress("UNCHECKED_CAST")
            override fun onSucc(o: Any, msg: String?, info: String?, id: Int) {
                add("城市品牌", (o as List<ProducListSearchEntity.ModelListBean.BrandsBean>).map { it.name })
            }

            override fun onError(call: Call, e: Exception, id: Int) = onFail(e)
        })
        model.loadMaintenanceBrands(object : JsonResponseCallback<BrandsPeirData>(this@BrandListActivity) {
            override fun onSucc(data: BrandsPeirData, extraData: String?, extraMsg: String?, id: Int) {
                add("维修品牌", data.records.orEmpty().map { it.brandName ?: "" })
            }

            override fun onError(call: Call, e: Exception, id: Int) = onFail(e)
        })
    }

    override fun refreshView() {}

    /** A list under its heading, in the order the answers come. */
    private fun add(heading: String, names: List<String>) {
        for (name in listOf(heading) + names) {
            list.addView(TextView(this).apply {
                text = name
                setPadding(0, 24, 0, 24)
            })
        }
    }

    private fun onFail(e: Exception) {
        ToastUtils2.showError(this, e.message)
    }
}
