package com.ch999.home.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ch999.home.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * H2: the service tab asks serviceCenter/index/v1 (no location here, so empty coordinates) and
 * shows the floors it gets back; a failed answer shows the empty state.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceFragmentTest {
    private lateinit var server: MockWebServer

    @Before
    fun setUp() {
        server = MockWebServer()
        server.start()
        System.setProperty("shop.server", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("shop.server")
        server.shutdown()
    }

    private fun open(): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ServiceFragment()).commitNow()
        return activity.findViewById<View>(android.R.id.content)!!
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun loadsTheServiceFloorsAndShowsThem() {
        val store = """{"moreText":"全部门店","moreLink":"https://m.shop.example/stores","store":{"storeId":"12",
            "storeName":"一号店","storeCode":"A1","storeImage":"","service":["维修","回收"],
            "openingTime":"09:00-21:00","distance":"1.2km"}}"""
        val menu = """[{"title":"寄修","imagePath":"","link":"https://m.shop.example/repair","content":""}]"""
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"floor":[
            {"type":4,"content":$store,"description":"附近门店"},
            {"type":1,"content":$menu,"description":"常用服务"}]}}"""))
        val root = open()

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/m.shop.example/web/api/serviceCenter/index/v1?lat=&lng=", request.path)
        val list = root.findViewById<RecyclerView>(R.id.rv_services)!!
        idleUntil { (list.adapter?.itemCount ?: 0) == 2 && list.findViewById<View>(R.id.store_name) != null }
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("一号店 · A1", list.findViewById<TextView>(R.id.store_name)!!.text.toString())
        assertEquals("附近门店", list.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals(View.VISIBLE, list.visibility)
    }

    @Test
    fun aFailedAnswerShowsTheEmptyState() {
        server.enqueue(MockResponse().setBody("""{"code":5001,"userMsg":"服务繁忙"}"""))
        val root = open()
        val empty = root.findViewById<View>(R.id.empty)!!
        idleUntil { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.rv_services)!!.visibility)
        assertTrue(server.requestCount == 1)
    }

    /** H2: the guide posted on the first resume does not crash once the tab is gone. */
    @Test
    fun theGuideDueAfterTheTabIsGoneDoesNotCrash() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"floor":[]}}"""))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ServiceFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }
}
