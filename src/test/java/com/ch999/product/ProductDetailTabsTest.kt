package com.ch999.product

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ch999.product.view.activity.ProductDetailActivity
import com.ch999.product.view.fragment.AllCommentFragment
import com.ch999.product.view.fragment.ProductDetailParamFragment
import com.ch999.product.view.fragment.ProductDetailServiceFragment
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

/**
 * P1: the detail's 详情 and 服务 tabs open the param and service pages; an add to cart opens the success sheet with the parts.
 * P8: the 评价 tab opens the reviews and their replies. P10: the price opens its trend.
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailTabsTest {
    @get:Rule
    val shop = ShopServer()
    private val server = shop.server
    private val app: Application = RuntimeEnvironment.getApplication()

    /** Opens the detail of product 101, the backend answering [answers] besides the detail itself. */
    private fun openDetail(vararg answers: Pair<String, String>): ProductDetailActivity {
        server.answer(
            *answers,
            "sc/products/getDetailStatic/v3" to """{"code":0,"data":{"ppid":"101","productId":11,
                "productName":"iPhone 16","skuName":"128G 黑色","price":"5999","imagePath":"","buyLimit":9999}}""",
            "cc/products/changeSpec/v1" to """{"code":0,"data":{"selectedSpec":"128G 黑色","sku":[]}}""",
        )
        val intent = Intent(app, ProductDetailActivity::class.java).putExtra("ppid", "101")
        val activity = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().visible().get()
        waitFor { activity.findViewById<TextView>(R.id.tv_product_name).text.toString() == "iPhone 16 128G 黑色" }
        return activity
    }

    private fun texts(view: View?): List<String> = if (view is ViewGroup) {
        (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    } else {
        listOfNotNull((view as? TextView)?.text?.toString())
    }

    private fun tapTab(activity: ProductDetailActivity, index: Int) {
        activity.findViewById<ViewGroup>(R.id.indicator).getChildAt(index).performClick()
        assertEquals(index, activity.findViewById<ViewPager>(R.id.view_pager).currentItem)
        assertTrue("tab $index lit", activity.findViewById<ViewGroup>(R.id.indicator).getChildAt(index).isSelected)
    }

    /** The next request whose path holds all of [parts]. */
    private fun sent(vararg parts: String) =
        generateSequence { server.takeRequest(1, java.util.concurrent.TimeUnit.SECONDS) }.first { r -> parts.all { r.path!!.contains(it) } }

    @Test
    fun reviewsTabListsTheReviewsATagFiltersThemAndAReviewTakesAReply() {
        val activity = openDetail(
            "nc/products/proComments/v2" to """{"code":0,"data":{"currentPage":1,"totalPage":1,
                "tags":[{"content":"全部","num":3},{"content":"好评","num":2}],"list":[{"id":"c1","userName":"张三","content":"很好用"}]}}""",
            "reviews/upVote/v1" to """{"code":0,"data":"ok"}""",
            "reviews/getByReviewId/v2" to """{"code":0,"data":{"reviewReply":{"list":[{"id":"r1","content":"同感"}]}}}""",
            "reviews/commitReply/v1" to """{"code":0,"data":{"id":"r9"}}""",
            "reviews/getByReviewReplyId/v1" to """{"code":0,"data":{"id":"r9","content":"谢谢"}}""",
        )
        tapTab(activity, 1)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<AllCommentFragment>().single().requireView()
        val list = page.findViewById<LinearLayout>(R.id.comment_list)
        waitFor { list.childCount == 1 }
        sent("proComments", "productId=11", "type=1")
        page.findViewById<RecyclerView>(R.id.comment_tags).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        sent("proComments", "productId=11", "type=2")
        list.getChildAt(0).findViewById<View>(R.id.comment_like).performClick()
        assertEquals("id=c1", sent("upVote").body.readUtf8())

        list.getChildAt(0).performClick()
        val replies = ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.reply_list)
        waitFor { texts(replies) == listOf("同感") }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.reply_input).setText("谢谢")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.reply_send).performClick()
        waitFor { texts(replies) == listOf("同感", "谢谢") }
        val body = URLDecoder.decode(sent("commitReply").body.readUtf8(), "UTF-8")
        assertTrue(body, body.contains("id=c1") && body.contains("content=谢谢"))
        sent("getByReviewReplyId", "reviewId=c1", "replyId=r9")
        ShadowDialog.getLatestDialog().dismiss()
        page.findViewById<View>(R.id.comment_back).performClick()
        assertTrue("back on 商品", activity.findViewById<ViewGroup>(R.id.indicator).getChildAt(0).isSelected)
    }

    @Test
    fun priceOpensItsTrend() {
        val activity = openDetail(
            "cc/products/productPriceTrend/v1" to """{"code":0,"data":{"list":[{"date":"2026-12-01","price":"5999"},{"date":"2026-12-08","price":"5799"}]}}""",
        )
        activity.findViewById<View>(R.id.price_tag).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals("2026-12-01  ¥5999\n2026-12-08  ¥5799", message)
        sent("productPriceTrend", "ppid=101")
    }

    @Test
    fun paramTabShowsTheParamsOfTheIntroduction() {
        val activity = openDetail(
            "nc/products/getDetailNotCache/v1" to """{"code":0,"data":{"price":"5799","cityStock":{"status":1}}}""",
            "cc/products/detailIntroduction/v2" to """{"code":0,"data":{"params":[{"title":"屏幕",
                "arguments":[{"key":"尺寸","value":"6.1英寸"},{"key":"刷新率","value":"60Hz"}]}]}}""",
        )
        tapTab(activity, 2)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ProductDetailParamFragment>().single()
        waitFor { texts(page.requireView()).containsAll(listOf("屏幕", "尺寸", "6.1英寸", "刷新率", "60Hz")) }
        var sent = server.takeRequest()
        while (!sent.path!!.contains("detailIntroduction")) sent = server.takeRequest()
        assertTrue(sent.path, sent.path!!.contains("ppid=101"))
    }

    @Test
    fun serviceTabShowsTheAfterSalesPageAndTheRepairStation() {
        val activity = openDetail(
            "nc/products/getDetailNotCache/v1" to """{"code":0,"data":{"price":"5799","cityStock":{"status":1},
                "maintainStation":{"id":7,"name":"城西维修点","position":"西湖路 8 号","openTime":"9:00-21:00",
                "distance":"1.2km"}}}""",
            "cc/products/detailIntroduction/v2" to """{"code":0,"data":{"params":[],
                "afterSale":"https://m.mall.example/product/afterSale/101"}}""",
        )
        tapTab(activity, 3)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ProductDetailServiceFragment>().single()
        val content = page.requireView().findViewById<WebView>(R.id.wv)
        waitFor { shadowOf(content).lastLoadedUrl == "https://m.mall.example/product/afterSale/101" }
        waitFor { texts(page.requireView()).containsAll(listOf("示例维修点", "城西维修点", "西湖路 8 号")) }
    }

    @Test
    fun addToCartOpensTheSuccessSheetWithThePartsToAppend() {
        val activity = openDetail(
            "nc/products/getDetailNotCache/v1" to """{"code":0,"data":{"price":"5799","cityStock":{"status":1}}}""",
            "tmpBasket/buy/v5" to """{"code":0,"msg":"已加入购物车","data":"3001"}""",
            "productRank/getPartsList/v4" to """{"code":0,"data":{"services":[{"link":"","sku":[
                {"ppid":501,"productName":"钢化膜","productColor":"透明","desc":"防摔","price":"39"}]}]}}""",
            "tmpBasket/appendService/v1" to """{"code":0,"msg":"","data":"ok"}""",
        )
        waitFor { activity.findViewById<TextView>(R.id.tv_price).text.toString() == "¥5799" }
        activity.findViewById<TextView>(R.id.add_to_cart).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_buy).performClick()

        waitFor { texts(ShadowDialog.getLatestDialog().findViewById(R.id.recycler)).contains("钢化膜") }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_add_cart).performClick()
        var sent = server.takeRequest()
        while (!sent.path!!.contains("tmpBasket/appendService/v1")) sent = server.takeRequest()
        val body = URLDecoder.decode(sent.body.readUtf8(), "UTF-8")
        assertTrue(body, body.contains("basketId=3001") && body.contains("serviceId=501"))
    }
}
