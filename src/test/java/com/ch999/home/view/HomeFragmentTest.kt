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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * H1: the home tab loads the city's floors (floors/v2|v3) and the recommendation floors
 * (nocache/recommend) and shows them, banner, grouping, product and new-edition flash-sale floors alike.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private lateinit var server: MockWebServer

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
}
