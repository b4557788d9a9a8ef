package com.ch999.product

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ch999.product.view.activity.ProductDetailActivity
import com.example.library.AutoFlowLayout
import com.gardevex.mylib.Routers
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

/** P1: another SKU picked in the SKU sheet is the one that goes to the cart. */
@RunWith(RobolectricTestRunner::class)
class ProductSkuDialogTest {
    @get:Rule
    val shop = ShopServer()
    private val server = shop.server
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun theSkuPickedInTheSheetIsAddedToTheCart() {
        server.answer(
            "sc/products/getDetailStatic/v3" to """{"code":0,"data":{"ppid":"101","productName":"iPhone 16",
                "imagePath":"","buyLimit":9999}}""",
            "nc/products/getDetailNotCache/v1" to """{"code":0,"data":{"price":"5799","cityStock":{"status":1}}}""",
            "cc/products/changeSpec/v1" to """{"code":0,"data":{"selectedSpec":"黑色","sku":[{"title":"颜色",
                "list":[{"ppid":101,"value":"黑色","isSelected":true},{"ppid":102,"value":"白色"}]}]}}""",
            "tmpBasket/buy/v5" to """{"code":0,"msg":"已加入购物车","data":"3"}""",
        )
        Routers.register(ProductDetailActivity::class.java)
        Routers.Router.RouterBuilder().setUrl("https://m.mall.example/product/101").setContext(app).go()
        val opened = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ProductDetailActivity::class.java, opened).setup().visible().get()
        val price = activity.findViewById<TextView>(R.id.tv_price)
        waitFor { price.text.toString() == "¥5799" && activity.pageModel().let { it.specData.value != null && it.staticDetailData.value?.data != null } }

        activity.findViewById<TextView>(R.id.add_to_cart).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val specs = sheet.findViewById<ViewGroup>(R.id.sku_layout)
        waitFor { specs.childCount > 0 }
        val white = specs.findViewById<AutoFlowLayout>(R.id.afl).let { row ->
            (0 until row.childCount).map { row.getChildAt(it) }.first { hasText(it, "白色") }
        }
        white.performClick()

        sheet.findViewById<TextView>(R.id.tv_buy).performClick()
        var sent = server.takeRequest()
        while (!sent.path!!.contains("tmpBasket/buy/v5")) sent = server.takeRequest()
        val body = URLDecoder.decode(sent.body.readUtf8(), "UTF-8")
        assertTrue(body, body.contains("ppid=102"))
    }

    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }
}
