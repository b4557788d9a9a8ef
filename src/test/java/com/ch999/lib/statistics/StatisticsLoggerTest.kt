package com.ch999.lib.statistics

import com.ch999.lib.statistics.filler.BaseInfoFiller
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import statistics.StatisticsConfig
import java.util.concurrent.TimeUnit

/** Events wait for a full batch (or a forced report), then go up filled with the base values. */
@RunWith(RobolectricTestRunner::class)
class StatisticsLoggerTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty("shop.server", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("shop.server")
        server.shutdown()
    }

    @Test
    fun eventsAreBatchedFilledAndUploaded() {
        val app = RuntimeEnvironment.getApplication()
        val filler = object : BaseInfoFiller(app) {
            override fun getUuid() = "u-1"
            override fun getXtenant() = "0"
            override fun getSaasTenant() = "10000"
            override fun getProductType() = "1"
            override fun getCityId() = "530102"
            override fun getUserId() = "42"
            override fun getGps() = ""
        }
        StatisticsLogger.init(
            StatisticsConfig.Builder(app, "https://stats.example/bigdata/api/general/upload/v1", filler)
                .batchSize(2)
                .build()
        )
        server.enqueue(MockResponse())
        server.enqueue(MockResponse())

        StatisticsLogger.logEvent("searchResult", "phone-3", "点击搜索")
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
        StatisticsLogger.instance.trackEvent("cartProduct", "1001", "商品加购")
        val batch = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/stats.example/bigdata/api/general/upload/v1", batch.path)
        val events = JSONObject(batch.body.readUtf8()).getJSONArray("data")
        assertEquals(2, events.length())
        assertEquals("cartProduct", events.getJSONObject(1).getString("eventType"))
        assertEquals("530102", events.getJSONObject(1).getString("cityId"))
        assertEquals(StatisticsLogger.getSessionId(), events.getJSONObject(0).getString("sessionId"))

        // a forced report goes up at once, alone
        StatisticsLogger.logEvent("cartProduct", "1002", "商品加购", true)
        val forced = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals(1, JSONObject(forced.body.readUtf8()).getJSONArray("data").length())
    }
}
