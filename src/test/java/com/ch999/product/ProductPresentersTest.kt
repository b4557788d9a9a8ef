package com.ch999.product

import android.app.Application
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.product.view.activity.BrandListActivity
import com.ch999.product.view.activity.HotProductActivity
import com.ch999.product.view.activity.MyAppointmentActivity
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
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ProductPresentersTest {
    @get:Rule
    val shop = ShopServer()
    private val server = shop.server
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun texts(list: LinearLayout) = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    /** Opens [url] as a link is opened, on the screen whose route it is. */
    private fun <T : android.app.Activity> open(url: String, screen: Class<T>): T {
        Routers.register(screen)
        LinkHelper.route(app, url)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(screen.name, opened.component!!.className)
        return Robolectric.buildActivity(screen, opened).setup().get()
    }

    private fun sent(part: String) = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.first { it.path!!.contains(part) }

    /** P9: 我的预约 (the booking dialogs' link) lists the bookings; one is cancelled, one bought. */
    @Test
    fun myBookingLinkListsTheBookingsToCancelOrBuy() {
        server.answer(
            "products/myBooking/v1" to """{"code":0,"data":[{"id":7,"ppid":101,"productName":"iPhone 16"}]}""",
            "products/delMyBooking/v1" to """{"code":0,"data":"已取消"}""",
            "tmpBasket/add/v1" to """{"code":0,"data":"ok"}""",
        )
        val activity = open("https://m.mall.example/member/mybooking", MyAppointmentActivity::class.java)
        val list = activity.findViewById<LinearLayout>(R.id.page_list)
        waitFor { list.childCount == 1 }
        assertEquals("iPhone 16", list.getChildAt(0).findViewById<TextView>(R.id.appointment_name).text.toString())
        list.getChildAt(0).findViewById<View>(R.id.appointment_cancel).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "已取消" }
        assertEquals("id=7", sent("delMyBooking").body.readUtf8())
        list.getChildAt(0).findViewById<View>(R.id.appointment_buy).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "添加成功" }
        assertEquals("ppid=101&count=1", sent("tmpBasket/add/v1").body.readUtf8())
    }

    /** P11: the hot products of a floor, and without a floor the special sale. */
    @Test
    fun hotProductRouteListsAFloorsHotProductsOrTheSpecialSale() {
        server.answer(
            "category_diy/hot_product/diy_hot_confg/v1" to """{"code":0,"data":[{"name":"AirPods","link":"https://m.mall.example/product/5"}]}""",
            "bargain/getSpecialSale/v1" to """{"code":0,"data":{"title":"今日特价","products":[{"name":"充电器","link":""}]}}""",
        )
        val hot = open("app/native/product/hotProduct?parentDiyId=12&cName=耳机", HotProductActivity::class.java)
        waitFor { texts(hot.findViewById(R.id.page_list)) == listOf("AirPods") }
        assertEquals("耳机", hot.findViewById<TextView>(R.id.page_title).text.toString())
        assertTrue(sent("diy_hot_confg").path!!.contains("parentDiyId=12"))

        val sale = open("app/native/product/hotProduct", HotProductActivity::class.java)
        waitFor { texts(sale.findViewById(R.id.page_list)) == listOf("充电器") }
        assertEquals("今日特价", sale.findViewById<TextView>(R.id.page_title).text.toString())
    }

    /** P13 */
    @Test
    fun brandsRouteListsTheCitysAndTheRepairBrands() {
        server.answer(
            "area/getBrands/v1" to """{"code":0,"data":[{"name":"苹果"},{"name":"华为"}]}""",
            "brand/maintenance" to """{"code":0,"data":{"records":[{"brandName":"小米","name":"城西维修点"}]}}""",
        )
        val activity = open("app/native/product/brands", BrandListActivity::class.java)
        val list = activity.findViewById<LinearLayout>(R.id.page_list)
        waitFor { list.childCount == 5 }
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("城市品牌", "苹果", "华为", "维修品牌", "小米")))
        assertTrue(sent("area/getBrands/v1").path!!.contains("cityId="))
    }
}
