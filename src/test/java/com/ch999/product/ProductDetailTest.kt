package com.ch999.product

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.TextView
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.product.view.activity.ProductDetailActivity
import com.ch999.user.LoginActivity
import com.gardevex.mylib.Routers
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
import java.net.URLDecoder

/** P1: the detail opens from a product URL, shows the product, and adds the chosen SKU to the cart. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailTest {
    @get:Rule
    val shop = ShopServer()
    private val server = shop.server
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun productUrlOpensTheDetailAndTheSkuSheetAddsToCart() {
        server.answer(
            "sc/products/getDetailStatic/v3" to """{"code":0,"data":{"ppid":"101","productId":11,
                "productName":"iPhone 16","skuName":"128G 黑色","price":"5999","imagePath":"","buyLimit":9999}}""",
            "nc/products/getDetailNotCache/v1" to """{"code":0,"data":{"price":"5799","isFavorite":false,
                "cityStock":{"status":1}}}""",
            "cc/products/changeSpec/v1" to """{"code":0,"data":{"selectedSpec":"128G 黑色","sku":[]}}""",
            "tmpBasket/buy/v5" to """{"code":0,"msg":"已加入购物车","data":"3"}""",
        )
        Routers.register(ProductDetailActivity::class.java)
        Routers.Router.RouterBuilder().setUrl("https://m.mall.example/product/101").setContext(app).go()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, opened.component!!.className)

        val activity = Robolectric.buildActivity(ProductDetailActivity::class.java, opened).setup().visible().get()
        val name = activity.findViewById<TextView>(R.id.tv_product_name)
        waitFor { name.text.toString() == "iPhone 16 128G 黑色" }
        val price = activity.findViewById<TextView>(R.id.tv_price)
        waitFor { price.text.toString() == "¥5799" }
        val addToCart = activity.findViewById<TextView>(R.id.add_to_cart)
        assertEquals(View.VISIBLE, addToCart.visibility)

        addToCart.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val buy = sheet.findViewById<TextView>(R.id.tv_buy)
        assertEquals("加入购物车", buy.text.toString())
        buy.performClick()

        val cart = app.getSharedPreferences("CART", Context.MODE_PRIVATE)
        waitFor { cart.getInt("cartNum", 0) == 1 }
        var sent = server.takeRequest()
        while (!sent.path!!.contains("tmpBasket/buy/v5")) sent = server.takeRequest()
        assertEquals("/m.mall.example/web/api/tmpBasket/buy/v5", sent.path)
        val body = URLDecoder.decode(sent.body.readUtf8(), "UTF-8")
        assertTrue(body, body.contains("ppid=101") && body.contains("count=1"))

        // Signed out, 收藏 sends the user to the login screen.
        PriceUtils.clearLoginInfo(app)
        activity.findViewById<View>(R.id.customer_fav).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
