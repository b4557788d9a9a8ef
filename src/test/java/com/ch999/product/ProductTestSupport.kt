package com.ch999.product

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.ch999.jiujibase.util.AgreementManager
import com.ch999.product.view.activity.ProductDetailActivity
import com.ch999.product.view.fragment.ProductDetailFragment
import com.ch999.product.viewmodel.ProductDetailFragmentViewModel
import com.ch999.user.LoginActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** The user has accepted the privacy policy (the state the start restores). */
fun agreePolicy() {
    config.AppConfigStore.putBoolean(AgreementManager.AGREEMENT_ACCEPTANCE_KEY, true)
    AgreementManager.init(LoginActivity::class.java, emptyList()) {}
}

/** A MockWebServer that the shop's HTTP stacks send to during each test, with the privacy policy agreed. */
class ShopServer : ExternalResource() {
    val server = MockWebServer()

    override fun before() {
        server.start()
        System.setProperty("shop.server", server.url("/").toString())
        agreePolicy()
    }

    override fun after() {
        System.clearProperty("shop.server")
        server.shutdown()
    }
}

/** Answers each request by the first path piece it contains ("{}" envelope-less 404 otherwise). */
fun MockWebServer.answer(vararg byPath: Pair<String, String>) {
    dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            val body = byPath.firstOrNull { request.path!!.contains(it.first) }?.second
            return if (body == null) MockResponse().setResponseCode(404) else MockResponse().setBody(body)
        }
    }
}

/** Runs the main looper until [condition] holds (the HTTP answers post back to it). */
fun waitFor(condition: () -> Boolean) {
    repeat(750) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    fail("condition not reached")
}

/** The detail page's answers: a tap reads what has arrived, so a test waits for the one it needs. */
fun ProductDetailActivity.pageModel(): ProductDetailFragmentViewModel = ViewModelProvider(
    supportFragmentManager.fragments.filterIsInstance<ProductDetailFragment>().first()
)[ProductDetailFragmentViewModel::class.java]
