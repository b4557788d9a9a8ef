package com.ch999.product

import android.app.Application
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.product.viewmodel.ProductDetailActivityViewModel
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.URLDecoder

/** P1's add to cart, through the detail screen's view model (the screen itself is not built yet). */
@RunWith(RobolectricTestRunner::class)
class ProductDetailCartTest {
    private val server = MockWebServer()
    private val app: Application = RuntimeEnvironment.getApplication()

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
    fun addToCartSendsTheChosenSkuAndPostsTheAnswerWithItsRequestId() {
        server.answer("tmpBasket/buy/v5" to """{"code":0,"msg":"已加入购物车","data":"3"}""")
        val model = ProductDetailActivityViewModel()
        var result: BaseObserverData<String>? = null
        model.cartLiveData.observeForever { result = it }

        model.addToCart(app, "101", "", "5,6", "", 2, "", "", "", 1, "")
        waitFor { result != null }

        assertTrue(result!!.isSucc)
        assertEquals("3", result!!.data)
        assertEquals("已加入购物车", result!!.msg)
        assertEquals(1, result!!.id)
        var sent = server.takeRequest()
        while (sent.path!!.startsWith("/stats.example/")) sent = server.takeRequest()
        assertEquals("/m.mall.example/web/api/tmpBasket/buy/v5", sent.path)
        val body = URLDecoder.decode(sent.body.readUtf8(), "UTF-8")
        assertTrue(body, body.contains("ppid=101") && body.contains("count=2") && body.contains("pririlixServices=5,6"))
    }

    @Test
    fun aRefusedAddToCartPostsTheFailureWithItsRequestId() {
        server.answer("tmpBasket/buy/v5" to """{"code":5001,"userMsg":"库存不足","data":null}""")
        val model = ProductDetailActivityViewModel()
        var result: BaseObserverData<String>? = null
        model.cartLiveData.observeForever { result = it }

        model.addToCart(app, "101", "", "", "", 1, "", "", "", 4, "")
        waitFor { result != null }

        assertFalse(result!!.isSucc)
        assertEquals("库存不足", result!!.msg)
        assertEquals(4, result!!.id)
    }
}
