package com.ch999.product

import android.app.Application
import android.app.Dialog
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ch999.product.data.DetailNoCacheEntity.ShopStockBean.ShopListBean
import com.ch999.product.helper.AddressStockHelper
import com.ch999.product.view.activity.ProductDetailActivity
import com.gardevex.mylib.Routers
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** P1: stock by store and the promotion/coupon sheet, opened from the detail's SKU sheet. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailStockTest {
    @get:Rule
    val shop = ShopServer()
    private val server = shop.server
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun theStoreRowOpensTheStoresOfTheCityAndAPickedStoreShowsInTheSheet() {
        server.answer(
            "nc/products/getShopStock/v1" to """{"code":0,"data":{"shopStock":{"nearShop":{"id":"7","name":"城西店",
                "address":"文一路1号","status":1,"statusText":"现货"},"shopList":[{"id":"8","name":"城东店",
                "address":"庆春路2号","status":2,"statusText":"调货","stockStr":"预计{time}到店","stockTime":"明天"}]}}}""",
            "nc/products/getDetailNotCache/v1" to """{"code":0,"data":{"price":"5799","cityStock":{"status":1},
                "shopStock":{"nearShop":{"id":"7","name":"城西店"}},
                "distribution":[{"id":1,"name":"到店自取","isSelected":true},{"id":2,"name":"快递"}]}}""",
            *detail,
        )
        val sheet = openSkuSheet()
        val stockTitle = sheet.findViewById<TextView>(R.id.tv_stock_title)
        sheet.findViewById<View>(R.id.cl_stock).performClick()

        waitFor { ShadowDialog.getLatestDialog() !== sheet }
        val stores = ShadowDialog.getLatestDialog()
        val list = stores.findViewById<RecyclerView>(R.id.rv_store)
        waitFor { list.childCount == 2 }
        assertEquals(listOf("城西店", "城东店"), rows(list).map { it.findViewById<TextView>(R.id.tv_store_name).text.toString() })
        assertEquals("预计明天到店", rows(list)[1].findViewById<TextView>(R.id.tv_store_stock).text.toString())
        val shopRequest = takeRequest("getShopStock/v1")
        assertTrue(shopRequest, shopRequest.contains("ppid=101"))

        rows(list)[1].performClick()
        assertEquals("城东店 [调货]", stockTitle.text.toString())
        val reload = takeRequest("getDetailNotCache/v1")
        assertTrue(reload, reload.contains("storeId=8"))
    }

    @Test
    fun thePriceTagOpensThePromotionsWithTheCouponsOfTheServer() {
        server.answer(
            "cc/products/productCityDetail/v4" to """{"code":0,"data":{"promotions":[
                {"title":"满减","description":"满1000减100","promotionType":1},
                {"title":"领券","description":"下单可用","promotionType":13,"link":"55"}]}}""",
            "nc/products/getProductPromotionCoupons/v2" to """{"code":0,"data":[{"promotionId":"55",
                "couponList":[{"id":"c1","name":"手机券","price":"50","limitText":"满500可用"}]}]}""",
            "nc/products/getDetailNotCache/v1" to """{"code":0,"data":{"price":"5799","cityStock":{"status":1},
                "discountAfterPrice":{"tag":"到手价¥5599","priceDiscount":{"onHandPrice":"5599",
                "discountInfos":[{"price":"5799","text":"售价"},{"price":"200","text":"优惠券"}]}}}}""",
            *detail,
        )
        val sheet = openSkuSheet()
        sheet.findViewById<View>(R.id.detail_subsidy).performClick()

        waitFor { ShadowDialog.getLatestDialog() !== sheet }
        val promotions = ShadowDialog.getLatestDialog()
        assertTrue(promotions.findViewById<TextView>(R.id.tv_hand_price).text.toString().contains("5599"))
        assertEquals(View.VISIBLE, promotions.findViewById<View>(R.id.group_one).visibility)
        val list = promotions.findViewById<RecyclerView>(R.id.rv_promotion)
        waitFor { texts(list).any { it.startsWith("¥50") } }
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("满1000减100", "¥50  手机券  满500可用")))
        assertTrue(takeRequest("getProductPromotionCoupons/v2").contains("promotionIds=55"))
    }

    /** A detail answer without city stock still binds the page's buttons and the sheet's buy button. */
    @Test
    fun theSheetBindsItsBuyButtonWithoutCityStock() {
        server.answer(
            "nc/products/getDetailNotCache/v1" to """{"code":0,"data":{"price":"5799","shopStock":{"nearShop":{"id":"7","name":"城西店"}}}}""",
            *detail,
        )
        Routers.register(ProductDetailActivity::class.java)
        Routers.Router.RouterBuilder().setUrl("https://m.mall.example/product/101").setContext(app).go()
        val activity = Robolectric.buildActivity(ProductDetailActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().visible().get()
        val page = activity.pageModel()
        val price = activity.findViewById<TextView>(R.id.tv_price)
        waitFor { price.text.toString() == "¥5799" && page.specData.value != null && page.cityDetailData.value != null &&
            page.staticDetailData.value != null }
        activity.findViewById<View>(R.id.add_to_cart).performClick()
        val buy = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_buy)
        assertEquals("加入购物车", buy.text.toString())
    }

    /** The store row's stock line: "{time}" is filled in and coloured, grey when purchase is closed; no text hides it. */
    @Test
    fun stockTimeIsFilledInAndColouredByThePurchaseState() {
        val view = TextView(app)
        val shop = Gson().fromJson("""{"status":1,"stockStr":"预计{time}到货","stockTime":"明天"}""", ShopListBean::class.java)
        AddressStockHelper.bindStockStatus(app, view, shop, false)
        assertEquals("预计明天到货", view.text.toString())
        assertEquals(listOf(2 to 4, ContextCompat.getColor(app, R.color.es_b)), spanOf(view))

        AddressStockHelper.bindStockStatus(app, view, shop, true)
        assertEquals(ContextCompat.getColor(app, R.color.es_gr), spanOf(view)[1])

        val beyond = Gson().fromJson("""{"status":20,"stockStr":"预计{time}到货","stockTime":"明天"}""", ShopListBean::class.java)
        AddressStockHelper.bindStockStatus(app, view, beyond, false)
        assertEquals(0, (view.text as? Spanned)?.getSpans(0, view.text.length, Any::class.java)?.size ?: 0)

        AddressStockHelper.bindStockStatus(app, view, ShopListBean(), true)
        assertEquals(View.INVISIBLE, view.visibility)
        AddressStockHelper.bindStockStatus(app, view, ShopListBean(), false)
        assertEquals(View.GONE, view.visibility)
    }

    private val detail = arrayOf(
        "sc/products/getDetailStatic/v3" to """{"code":0,"data":{"ppid":"101","productName":"iPhone 16",
            "imagePath":"","buyLimit":9999}}""",
        "cc/products/changeSpec/v1" to """{"code":0,"data":{"selectedSpec":"黑色","sku":[]}}""",
    )

    private fun openSkuSheet(): Dialog {
        Routers.register(ProductDetailActivity::class.java)
        Routers.Router.RouterBuilder().setUrl("https://m.mall.example/product/101").setContext(app).go()
        val activity = Robolectric.buildActivity(ProductDetailActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().visible().get()
        val price = activity.findViewById<TextView>(R.id.tv_price)
        val page = activity.pageModel()
        waitFor { price.text.toString() == "¥5799" && page.specData.value != null && page.cityDetailData.value != null &&
            page.staticDetailData.value?.data != null }
        activity.findViewById<TextView>(R.id.add_to_cart).performClick()
        return ShadowDialog.getLatestDialog()
    }

    private fun takeRequest(path: String): String {
        var sent = server.takeRequest()
        while (!sent.path!!.contains(path)) sent = server.takeRequest()
        return sent.path!!
    }

    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun spanOf(view: TextView): List<Any> {
        val text = view.text as Spanned
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        return listOf(text.getSpanStart(span) to text.getSpanEnd(span), span.foregroundColor)
    }
}
