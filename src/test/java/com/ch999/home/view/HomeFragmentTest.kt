package com.ch999.home.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ch999.home.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.ConcurrentHashMap

/**
 * H1: the home tab loads the city's floors (floors/v2|v3) and the recommendation floors
 * (nocache/recommend) and shows them, banner, grouping, product and new-edition flash-sale floors alike;
 * it pages on, shows the theme, new-user tips and pop-ups, and sets flash-sale reminders.
 * B3: it locates the user and offers switching to the located city.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private lateinit var server: MockWebServer
    /** Answers by path prefix (the longest prefix wins), before the floors and recommendations. */
    private val answers = ConcurrentHashMap<String, String>()

    private val floors = """{"code":0,"data":{"label":[],"tabBar":[],"comments":"","huishouFloorVO":{},
        "container":{"currentPage":1,"totalPage":1,"floor":[
          {"id":"1","type":44,"content":[{"id":"11","imagePath":"","link":"","bgColor":"#FFFFFF"}]},
          {"id":"2","type":43,"title":"以旧换新","content":[{"link":"","product":[{"imagePath":"","description":"99","link":""}]}]},
          {"id":"3","type":3,"content":[{"id":"31","title":"手机A","price":"1999","imagePath":""}]},
          {"id":"5","type":49,"title":"限时抢购","content":{"rush":{"endDate":"2099-01-01 00:00:00","moreLink":""},
            "product":[{"id":51,"imagePath":"","price":"2999"},{"id":52,"imagePath":"","price":"399"}]}}]}}}"""
    private val recommend = """{"code":0,"data":{"floors":[
          {"id":"4","type":3,"content":[{"id":"41","title":"推荐B","price":"99","imagePath":""}]}]}}"""

    @Before
    fun setUp() {
        server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path ?: ""
                answers.keys.filter { path.startsWith(it) }.maxByOrNull { it.length }
                    ?.let { return MockResponse().setBody(answers[it]!!) }
                return when {
                    path.startsWith("/m.mall.example/web/api/floors/") -> MockResponse().setBody(floors)
                    path.startsWith("/m.mall.example/web/api/nocache/recommend/") -> MockResponse().setBody(recommend)
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        System.setProperty("shop.server", server.url("/").toString())
    }

    @After
    fun tearDown() {
        ch999.app.UI.Consent.reset()
        System.clearProperty("shop.server")
        server.shutdown()
    }

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    @Test
    fun loadsTheFloorsAndTheRecommendationsAndShowsThem() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, HomeFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.home_floors)!!

        val end = System.currentTimeMillis() + 8000
        while ((list.adapter?.itemCount ?: 0) < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, list.adapter!!.itemCount)
        val paths = (1..server.requestCount).map { server.takeRequest().path!! }
        assertTrue(paths.toString(), paths.any { it.matches(Regex("/m.mall.example/web/api/floors/v[23]\\?cityId=\\d+&label=&page=1")) })
        assertTrue(paths.toString(), paths.any { it.matches(Regex("/m.mall.example/web/api/nocache/recommend/v[12]\\?page=1.*")) })

        val shown = texts(list)
        assertTrue(shown.toString(), shown.contains("以旧换新"))
        assertTrue(shown.toString(), shown.contains("手机A"))
        assertTrue(shown.toString(), shown.contains("¥1999"))
        list.scrollToPosition(3)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(list).containsAll(listOf("限时抢购", "¥2999", "¥399")))
        list.scrollToPosition(4)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(list).contains("推荐B"))
    }

    private fun open(): RecyclerView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, HomeFragment()).commitNow()
        return activity.findViewById(R.id.home_floors)!!
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        var ok = done()
        while (!ok && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            ok = done()
        }
        assertTrue("timed out", ok)
    }

    /** The first request not yet looked at whose path starts so. */
    private fun requested(path: String) = generateSequence { server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }
        .firstOrNull { it.path!!.startsWith(path) }

    @Test
    fun pagesOnShowsThemeTipsAndPopUpAndSetsAFlashSaleReminder() {
        config.AppConfigStore.putBoolean(com.ch999.jiujibase.util.AgreementManager.AGREEMENT_ACCEPTANCE_KEY, true)
        com.ch999.jiujibase.util.AgreementManager.init(com.ch999.user.LoginActivity::class.java, emptyList()) {}
        val api = "/m.mall.example/web/api/"
        answers[api + "floors/"] = """{"code":0,"data":{"label":[],"tabBar":[],"comments":"","huishouFloorVO":{},
            "container":{"floor":[{"id":"5","type":5,"content":{"title":"抢购","product":[
              {"id":77,"name":"秒杀手机","price":"999","statusCode":0,"statusName":"提醒我","isAppointRemind":false}]}}]}}}"""
        answers[api + "nocache/recommend/v2?page=2"] = recommend.replace("推荐B", "第二页C")
        answers[api + "nocache/recommend/v2?page=3"] = """{"code":0,"data":{"floors":[]}}"""
        answers[api + "nc/theme/detail/json/v1"] = """{"code":0,"data":{"themeColor":"#FF3300","topImage":""}}"""
        answers[api + "newComer/homePageTips/v1"] = """{"code":0,"data":{"text":"新人专享礼包","link":""}}"""
        answers["/m.shop.example/web/api/userUpgrade/user/checkApplyDelay"] =
            """{"code":0,"data":{"title":"会员续期","content":"您的会员即将到期","link":""}}"""
        answers[api + "querecord/remindSnap/v2"] = """{"code":0,"data":"","userMsg":"提醒设置成功"}"""
        val list = open()
        val home = list.rootView
        waitFor {
            texts(list).contains("推荐B") && ShadowDialog.getLatestDialog()?.isShowing == true &&
                home.findViewById<TextView>(R.id.home_new_comer).text.isNotEmpty() &&
                ((home.findViewById<View>(R.id.home_refresh).parent as View).background as? android.graphics.drawable.ColorDrawable)?.color == 0xFFFF3300.toInt()
        }

        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).containsAll(listOf("会员续期", "您的会员即将到期")))
        assertEquals("新人专享礼包", home.findViewById<TextView>(R.id.home_new_comer).text.toString())
        assertEquals(0xFFFF3300.toInt(), (home.findViewById<View>(R.id.home_refresh).parent as View)
            .background.let { (it as android.graphics.drawable.ColorDrawable).color })

        // the user pulls up at the end of the list
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        val time = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN to 400f, android.view.MotionEvent.ACTION_MOVE to 350f,
            android.view.MotionEvent.ACTION_MOVE to -400f, android.view.MotionEvent.ACTION_UP to -400f)
            .forEach { (action, y) -> (list.parent as View).dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, 100f, y, 0)) }
        waitFor { list.adapter!!.itemCount == 4 }
        assertTrue(requested(api + "nocache/recommend/v2?page=2") != null)

        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewById<View>(R.id.btn_qianggou).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "提醒设置成功" }
        assertEquals("id=77", requested(api + "querecord/remindSnap/v2")!!.body.readUtf8())
    }

    /** P2 and P7: the search bar opens the search page, 分类 the categories. */
    @Test
    fun searchBarOpensTheSearchPageAndCategoryTheCategories() {
        config.AppConfigStore.putBoolean(com.ch999.jiujibase.util.AgreementManager.AGREEMENT_ACCEPTANCE_KEY, true)
        com.ch999.jiujibase.util.AgreementManager.init(com.ch999.user.LoginActivity::class.java, emptyList()) {}
        com.gardevex.mylib.Routers.register(com.ch999.product.view.activity.ProductSearchActivity::class.java, com.ch999.order.OrderActivity::class.java)
        answers["/m.shop.example/web/api/products/category/v3"] = """{"code":0,"data":[{"id":"1","name":"手机","link":""}]}"""
        answers["/m.shop.example/web/api/nc/category/commonUse/v1"] = """{"code":0,"data":{"title":"常用分类","list":[{"id":"3","name":"耳机"}]}}"""
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val home = open().rootView
        home.findViewById<View>(R.id.llSearch).performClick()
        assertEquals("com.ch999.product.view.activity.ProductSearchActivity", app.nextStartedActivity.component!!.className)

        home.findViewById<View>(R.id.home_category).performClick()
        val categories = Robolectric.buildActivity(com.ch999.order.OrderActivity::class.java, app.nextStartedActivity).setup().get()
        waitFor { texts(categories.findViewById(android.R.id.content)).containsAll(listOf("常用分类", "耳机", "手机")) }
    }

    /** H1: a bargain floor lists its products; a tap checks the bargain, whose notice leads to the product's link or whose refusal is told. */
    @Test
    fun aBargainProductIsCheckedBeforeItsLinkOpens() {
        config.AppConfigStore.putBoolean(com.ch999.jiujibase.util.AgreementManager.AGREEMENT_ACCEPTANCE_KEY, true)
        com.ch999.jiujibase.util.AgreementManager.init(com.ch999.user.LoginActivity::class.java, emptyList()) {}
        val api = "/m.mall.example/web/api/"
        answers[api + "floors/"] = """{"code":0,"data":{"label":[],"tabBar":[],"comments":"","huishouFloorVO":{},
            "container":{"floor":[{"id":"9","type":23,"title":"砍价","content":[
              {"id":"701","title":"砍价手机","price":"1","imagePath":"","link":"https://m.shop.example/cutprice/701"},
              {"id":"702","title":"砍完手机","price":"2","imagePath":"","link":"https://m.shop.example/cutprice/702"}]}]}}}"""
        answers[api + "bargainMagage/checkBargain/v2?configId=701"] =
            """{"code":0,"userMsg":"","data":{"status":true},"dialog":{"title":"砍价须知","message":"每天可砍一次"}}"""
        answers[api + "bargainMagage/checkBargain/v2?configId=702"] = """{"code":0,"userMsg":"活动已结束","data":{"status":false,"link":""}}"""
        val list = open()
        waitFor { texts(list).containsAll(listOf("砍价手机 ¥1", "砍完手机 ¥2")) }

        list.getChildAt(0).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val notice = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(notice).containsAll(listOf("砍价须知", "每天可砍一次")))
        ch999.app.UI.StartTest.findText(notice, "确定").performClick()
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("ch999.app.UI.View.WebViewActivity", web.component!!.className)

        list.getChildAt(1).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "活动已结束" }
    }

    /** H1: an answer without the optional comments and recycling floor still shows its floors. */
    @Test
    fun floorsWithoutCommentsOrRecyclingFloorStillShow() {
        answers["/m.mall.example/web/api/floors/"] = """{"code":0,"data":{"label":[],"tabBar":[],
            "container":{"floor":[{"id":"3","type":3,"content":[{"id":"31","title":"手机A","price":"1999","imagePath":""}]}]}}}"""
        val list = open()
        waitFor { texts(list).contains("手机A") }
    }

    @Test
    fun locatesTheUserAndOffersTheLocatedCity() {
        val app = RuntimeEnvironment.getApplication()
        com.ch999.jiujibase.view.SwitchingAddressPrefs.saveNoRemindOneMonth(false, 0)
        com.ch999.jiujibase.data.BaseInfo.getInstance(app).update("cityid", "530102")
        com.ch999.jiujibase.data.BaseInfo.getInstance(app).update("cityname", "五华区")
        val manager = app.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER)
            .apply { latitude = 25.04; longitude = 102.71; time = System.currentTimeMillis() })
        answers["/m.mall.example/web/api/position/v5"] = """{"code":0,"data":{"popUpStr":"“昆明市盘龙区”",
            "area":{"provinceId":53,"provinceName":"云南省","cityId":530100,"cityName":"昆明市","countyId":530103,"countyName":"盘龙区"}}}"""
        // a new user is asked for the location first, and located once it is allowed
        val activity = open().context as android.app.Activity
        @Suppress("DEPRECATION")
        waitFor { activity.fragmentManager.findFragmentByTag("RxPermissions") != null }
        val asked = arrayOf(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app).grantPermissions(*asked)
        @Suppress("DEPRECATION")
        activity.fragmentManager.findFragmentByTag("RxPermissions").onRequestPermissionsResult(42, asked, IntArray(asked.size))
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val position = requested("/m.mall.example/web/api/position/v5?")!!.requestUrl!!
        assertEquals("25.04" to "102.71", position.queryParameter("lat") to position.queryParameter("lng"))
        val popup = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(popup).contains("已从“五华区”切换至“昆明市盘龙区”"))

        popup.findViewById<View>(com.ch999.jiujibase.R.id.tv_switch).performClick()
        waitFor { requested("/m.mall.example/web/api/floors/")?.path?.contains("cityId=530103") == true }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(530103, com.ch999.jiujibase.data.BaseInfo.getInstance(app).info.cityId)
    }

    /** With no fix yet, a location service turned off ends the wait and leaves no listener behind. */
    @Test
    fun aLocationServiceTurnedOffBeforeAFixLeavesNoListener() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        open()
        waitFor { shadowOf(manager).getLocationUpdateListeners(android.location.LocationManager.GPS_PROVIDER).isNotEmpty() }
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(manager).getLocationUpdateListeners(android.location.LocationManager.GPS_PROVIDER).isEmpty())
    }
}
