package com.ch999.product

import android.app.Application
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ch999.baseres.OrderCountView
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.product.data.MyAppointmentEntity
import com.ch999.product.data.ProductCategoryHotSaleEntity
import com.ch999.product.data.ProductCommentReplyEntity
import com.ch999.product.data.ProductPriceTrendEntity
import com.ch999.product.data.ProducListSearchEntity
import com.ch999.product.model.BrandModel
import com.ch999.product.model.ReviewReplyModel
import com.ch999.product.presenter.AppointmentPresenter
import com.ch999.product.presenter.CommentReplyPresenter
import com.ch999.product.presenter.GiftPresenter
import com.ch999.product.presenter.HotProductPresenter
import com.ch999.product.presenter.PriceTrendPresenter
import com.ch999.product.view.baseview.PriceTrendView
import com.ch999.product.view.fragment.AllCommentFragment
import com.gardevex.baselib.http.callback.HttpCallback
import okhttp3.Call
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import product.contract.ProductCommentContract
import product.contract.ProductHeaderView

@RunWith(RobolectricTestRunner::class)
class ProductPresentersTest {
    @get:Rule
    val shop = ShopServer()
    private val server = shop.server
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun texts(list: LinearLayout) = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    /** P8 */
    @Test
    fun reviewsOfTheProductShowAndALikeIsSent() {
        server.answer(
            "nc/products/proComments/v2" to """{"code":0,"data":{"currentPage":1,"totalPage":1,
                "tags":[{"content":"好评","num":3}],"list":[{"id":"c1","userName":"张三","content":"很好用"}]}}""",
            "reviews/upVote/v1" to """{"code":0,"data":"ok"}""",
        )
        val activity = host()
        val fragment = AllCommentFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.setProductId("888")
        val list = fragment.requireView().findViewById<LinearLayout>(R.id.comment_list)
        waitFor { list.childCount == 1 }
        val asked = generateSequence { server.takeRequest(1, java.util.concurrent.TimeUnit.SECONDS) }
            .map { it.path!! }.first { it.contains("productId=888") }
        assertTrue(asked, asked.startsWith("/m.shop.example/web/api/nc/products/proComments/v2?"))
        val row = list.getChildAt(0)
        assertEquals("很好用", row.findViewById<TextView>(R.id.comment_content).text.toString())

        val like = row.findViewById<TextView>(R.id.comment_like)
        like.performClick()
        waitFor { like.text.toString() == activity.getString(R.string.product_comment_liked) }
        val vote = server.takeRequest()
        assertEquals("/m.shop.example/web/api/reviews/upVote/v1", vote.path)
        assertEquals("id=c1", vote.body.readUtf8())
    }

    /** P8: a reply is sent and handed back to the reply view */
    @Test
    fun aReplyIsCommittedToTheReview() {
        server.answer("reviews/commitReply/v1" to """{"code":0,"data":{"id":"r9","content":"谢谢"}}""")
        var added: ProductCommentReplyEntity.ReviewReplyBean.ListBean? = null
        val view = object : ProductCommentContract.ProductCommentReplyView {
            override fun setPresenter(presenter: ProductCommentContract.ProductCommentReplyPresenter) {}
            override fun showReplies(entity: ProductCommentReplyEntity) {}
            override fun showReplyEdited(bean: ProductCommentReplyEntity.ReviewReplyBean.ListBean, msg: String) { added = bean }
            override fun showReplyAdded(bean: ProductCommentReplyEntity.ReviewReplyBean.ListBean) {}
            override fun showError(msg: String) {}
            override fun showMessage(msg: String) {}
            override fun showLikeState(id: String, isLike: Boolean) {}
        }
        // the contract's order: the review's id, then the text
        CommentReplyPresenter(app, view, ReviewReplyModel()).submitReply(app, "c1", "谢谢")
        waitFor { added != null }
        assertEquals("r9", added!!.id)
        val sent = server.takeRequest()
        assertEquals("/m.shop.example/web/api/reviews/commitReply/v1", sent.path)
        val body = java.net.URLDecoder.decode(sent.body.readUtf8(), "UTF-8")
        assertTrue(body, body.contains("id=c1") && body.contains("content=谢谢"))
    }

    private class ResultView : ProductHeaderView {
        var data: Any? = null
        var error: String? = null
        override fun onSucc(data: Any?) { this.data = data }
        override fun onFail(errorMsg: String?) { error = errorMsg }
        override fun showMessage(msg: String?) { data = msg }
    }

    /** P9 */
    @Test
    fun bookingsAreListed() {
        server.answer("products/myBooking/v1" to """{"code":0,"data":[{"id":7,"ppid":101,"productName":"iPhone 16"}]}""")
        val view = ResultView()
        AppointmentPresenter(view).loadAppointments(app)
        waitFor { view.data != null }
        @Suppress("UNCHECKED_CAST")
        assertEquals("iPhone 16", (view.data as List<MyAppointmentEntity>)[0].productName)
        assertEquals("/m.shop.example/web/api/products/myBooking/v1", server.takeRequest().path)
    }

    /** P10 */
    @Test
    fun priceTrendOfAProductArrivesForItsChart() {
        server.answer("cc/products/productPriceTrend/v1" to """{"code":0,"data":{"list":[{"date":"2026-12-01","price":"5999"}]}}""")
        var got: Pair<Int, Any>? = null
        PriceTrendPresenter(app, object : PriceTrendView {
            override fun onSucc(type: Int, data: Any) { got = type to data }
            override fun onFail(type: Int, msg: String) {}
        }).loadPriceTrend(2, "101")
        waitFor { got != null }
        assertEquals(2, got!!.first)
        assertEquals("5999", (got!!.second as ProductPriceTrendEntity).list[0].price)
        assertEquals("/m.shop.example/web/api/cc/products/productPriceTrend/v1?ppid=101", server.takeRequest().path)
    }

    /** P11 */
    @Test
    fun hotProductsOfAFloorArrive() {
        server.answer("category_diy/hot_product/diy_hot_confg/v1" to """{"code":0,"data":[{"name":"AirPods","link":"https://m.mall.example/product/5"}]}""")
        var got: Any? = null
        HotProductPresenter().loadHotProducts(app, "12", "耳机", object : JsonCallback<List<ProductCategoryHotSaleEntity>>(app, HttpCallback()) {
            override fun onSucc(o: Any, msg: String?, info: String?, id: Int) { got = o }
            override fun onError(call: Call, e: Exception, id: Int) {}
        })
        waitFor { got != null }
        @Suppress("UNCHECKED_CAST")
        assertEquals("AirPods", (got as List<ProductCategoryHotSaleEntity>)[0].name)
        assertTrue(server.takeRequest().path!!.contains("parentDiyId=12"))
    }

    /** P12 */
    @Test
    fun aSearchGiftIsSentToThePhone() {
        server.answer("app/3_0/UserHandler.ashx" to """{"code":0,"data":"ok"}""")
        val view = object : OrderCountView {
            var result: Any? = null
            override fun onSucc(data: Any?) { result = data }
            override fun onFail(errorMsg: String?) {}
        }
        GiftPresenter(app, view).sendGift("手机", "13800000000")
        waitFor { view.result != null }
        assertEquals("发送成功", view.result)
        val path = server.takeRequest().path!!
        assertTrue(path, path.contains("act=sendSearchGift") && path.contains("ruleId=13800000000"))
    }

    /** P13 */
    @Test
    fun brandsOfACityArrive() {
        server.answer("area/getBrands/v1" to """{"code":0,"data":[{}, {}]}""")
        var got: Any? = null
        BrandModel(app).loadBrandsByCity("530100", object : JsonCallback<List<ProducListSearchEntity.ModelListBean.BrandsBean>>(app, HttpCallback()) {
            override fun onSucc(o: Any, msg: String?, info: String?, id: Int) { got = o }
            override fun onError(call: Call, e: Exception, id: Int) {}
        })
        waitFor { got != null }
        assertEquals(2, (got as List<*>).size)
        assertEquals("/m.shop.example/web/api/area/getBrands/v1?cityId=530100", server.takeRequest().path)
    }
}
