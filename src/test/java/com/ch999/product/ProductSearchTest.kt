package com.ch999.product

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.product.data.ProducListSearchEntity
import com.ch999.product.view.activity.ProductSearchActivity
import com.ch999.product.view.activity.ProductSearchNewListActivity
import com.ch999.product.view.baseview.BaseSearchListActivity
import com.ch999.product.helper.RecommendSearchAdapter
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProductSearchTest {
    @get:Rule
    val shop = ShopServer()
    private val server = shop.server
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun searchEntryShowsHistoryAndSearchesTheHintIntoTheResultList() {
        server.answer(
            "search/hotAndHistorySearch/v1" to """{"code":0,"data":{"history":["手机壳"],
                "urlSearches":[{"keyword":"回收,以旧换新","appUrl":"https://m.shop.example/recycle"}],
                "searchKeyword":"iPhone 16"}}""",
            "pageContent/query/list/v1" to """{"code":0,"data":{"search-ad":[{"title":"新品首发","image":"",
                "link":"https://m.shop.example/new"}],"rank":[],"level":[]}}""",
        )
        Routers.register(ProductSearchActivity::class.java)
        Routers.Router.RouterBuilder().setUrl("productSearch").setContext(app).go()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ProductSearchActivity::class.java.name, opened.component!!.className)

        val activity = Robolectric.buildActivity(ProductSearchActivity::class.java, opened).setup().get()
        val search = activity.findViewById<TextView>(R.id.et_search)
        waitFor { search.hint == "iPhone 16" }
        val paths = listOf(server.takeRequest().path!!, server.takeRequest().path!!)
        assertTrue(paths.toString(), paths.any { it.startsWith("/m.shop.example/web/api/search/hotAndHistorySearch/v1?") && it.contains("searchType=1") })
        // a guest's history is the device's: the server's list is kept and shown
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.history_layout).visibility)
        waitFor { activity.findViewById<View>(R.id.discovery_title).visibility == View.VISIBLE }

        activity.findViewById<View>(R.id.search_submit).performClick()
        val list = shadowOf(activity).nextStartedActivity
        assertEquals(ProductSearchNewListActivity::class.java.name, list.component!!.className)
        assertEquals("iPhone 16", list.getStringExtra(BaseSearchListActivity.wKey))
        assertEquals("1", list.getStringExtra(BaseSearchListActivity.searchTypeKey))
    }

    @Test
    fun resultListShowsTheFoundProductsWithTheirSpecialPrices() {
        server.answer(
            "products/search/v1" to """{"code":0,"data":{"hasGift":false,"product":{"totalPage":1,
                "porductList":[{"id":"1","ppid":"101","name":"iPhone 16 128G","price":"5999","commentCount":"0","tag":[]},
                {"id":"2","ppid":"102","name":"iPhone 16 Pro","price":"7999","commentCount":"0","tag":[]}]}}}""",
            "nc/products/getSpecialPrice/v1" to """{"code":0,"data":[{"ppid":"101","areaPrice":"5799"}]}""",
        )
        val intent = Intent(app, ProductSearchNewListActivity::class.java)
            .putExtra(BaseSearchListActivity.searchTypeKey, "1")
            .putExtra(BaseSearchListActivity.wKey, "iPhone")
        val activity = Robolectric.buildActivity(ProductSearchNewListActivity::class.java, intent).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.product_list).adapter as RecommendSearchAdapter
        waitFor { adapter.data.size == 2 && adapter.data[0].spaciaPriceEntity != null }

        val search = server.takeRequest().path!!
        assertTrue(search, search.contains("/m.shop.example/web/api/products/search/v1?"))
        assertTrue(search, search.contains("keyword=iPhone") && search.contains("coll=1") && search.contains("page=1"))
        assertTrue(server.takeRequest().path!!.contains("ppids=101%2C102"))
        assertEquals(listOf("iPhone 16 128G", "iPhone 16 Pro"), adapter.data.map(ProducListSearchEntity.ProductBean.PorductListEntity::getName))
        assertEquals("5799", adapter.data[0].spaciaPriceEntity.areaPrice)
    }

    /** The sort bar and the drawer's brand tile and search type reload the list; a row without tags opens. */
    @Test
    fun sortBarAndFilterDrawerReloadTheList() {
        server.answer(
            "products/search/v1" to """{"code":0,"data":{"product":{"totalPage":1,"porductList":[{"id":"1","ppid":"101",
                "name":"iPhone 16","price":"5999","url":"https://m.mall.example/product/101"}]},
                "imageScreen":[{"name":"苹果","pic":"","url":"https://m.shop.example/search?brand=apple"}],
                "searchTypes":[{"name":"二手","cid":7}],"secondDiscountGoods":[{"id":"9","name":"二手 iPhone 15","price":"3999"}]}}""",
            "sc/category/search/mapping/v1" to """{"code":0,"data":2}""",
        )
        val intent = Intent(app, ProductSearchNewListActivity::class.java).putExtra(BaseSearchListActivity.wKey, "iPhone")
        val activity = Robolectric.buildActivity(ProductSearchNewListActivity::class.java, intent).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.product_list)
        val brands = activity.findViewById<RecyclerView>(R.id.filter_brands)
        waitFor { list.childCount == 1 && brands.childCount == 1 }
        var found = ""
        fun next(path: String): String {
            waitFor { generateSequence { server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }
                .firstOrNull { it.path!!.contains(path) }?.path?.also { found = it } != null }
            return found
        }
        next("products/search/v1")
        val second = activity.findViewById<RecyclerView>(R.id.second_discount_list)
        assertEquals(View.VISIBLE, second.visibility)

        list.getChildAt(0).performClick()
        assertEquals("iPhone 16", shadowOf(activity).nextStartedActivity.getStringExtra("product_name"))

        activity.findViewById<View>(R.id.sort_price).performClick()
        assertTrue(next("products/search/v1").let { it.contains("sort=2") && it.contains("priceSort=1") })
        activity.findViewById<View>(R.id.sort_filter).performClick()
        brands.getChildAt(0).performClick()
        assertTrue(next("products/search/v1").let { it.contains("brand=apple") && it.contains("sort=2") && it.contains("screeningAct=1") })
        activity.findViewById<android.view.ViewGroup>(R.id.filter_types).getChildAt(0).performClick()
        assertTrue(next("sc/category/search/mapping/v1").let { it.contains("searchType=1") && it.contains("cid=7") })
        assertTrue(next("products/search/v1").contains("coll=2"))
    }

    /**
     * P12: the results' gift line shows its price as the results do and sends the gift of the word
     * it was looked up under (spaces removed) to the phone given (the user's own to start with).
     */
    @Test
    fun giftLineSendsTheSearchGiftToThePhone() {
        server.answer(
            "products/search/v1" to """{"code":0,"data":{"hasGift":true,"product":{"totalPage":1,
                "porductList":[{"id":"1","ppid":"101","name":"iPhone 16 128G","price":"5999","commentCount":"0","tag":[]}]}}}""",
            "act=sendSearchGift" to """{"code":0,"data":"ok"}""",
            "act=loadSearchGift" to """{"code":0,"data":{"price":39.0}}""",
        )
        BaseInfo.getInstance(app).update("mobile", "13800000000")
        val intent = Intent(app, ProductSearchNewListActivity::class.java).putExtra(BaseSearchListActivity.wKey, "iPhone 16")
        val activity = Robolectric.buildActivity(ProductSearchNewListActivity::class.java, intent).setup().get()
        val gift = activity.findViewById<TextView>(R.id.gift_text)
        waitFor { gift.visibility == View.VISIBLE }
        assertEquals("搜索有礼：价值¥39的礼品", gift.text.toString())
        gift.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "发送成功" }
        val sent = generateSequence { server.takeRequest() }.first { it.path!!.contains("act=sendSearchGift") }.path!!
        assertTrue(sent, sent.contains("word=iPhone16&") && sent.contains("ruleId=13800000000"))
    }
}
