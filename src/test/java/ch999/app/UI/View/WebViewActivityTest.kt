package ch999.app.UI.View

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import ch999.app.UI.Consent
import ch999.app.UI.R
import com.ch999.cart.ReceiveAddressActivity
import com.ch999.jiujibase.config.AppRoutes
import com.ch999.order.OrderActivity
import com.ch999.order.view.OrderListFragment
import com.gardevex.mylib.Routers.Router
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Links that no screen maps: web pages open on the web page screen, a mini program goes to WeChat;
 * a page's link to one of the app's screens opens that screen.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        System.clearProperty("shop.server")
        Consent.reset()
    }

    /** A tap on a link in the page. */
    private fun navigation(link: Uri) = object : WebResourceRequest {
        override fun getUrl() = link
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun anUnmappedLinkOpensTheWebPageThroughTheShopServerAndItsMiniProgramLinksGoToWeChat() {
        Consent.accept(app)
        System.setProperty("shop.server", "http://127.0.0.1:9")
        Router.RouterBuilder().url("https://baitiao.shop.example/m/detail?from=me").context(app).go()
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val web = page.findViewById<WebView>(R.id.web_view)
        assertEquals("http://127.0.0.1:9/baitiao.shop.example/m/detail?from=me", shadowOf(web).lastLoadedUrl)

        val link = Uri.parse("https://m.shop.example/jsBridge:0/openWxMiniProgram?userName=gh_shop&path=pages/index")
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, navigation(link)))
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        Router.RouterBuilder().url(link.toString()).context(page).go()
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(page).nextStartedActivity)
    }

    @Test
    fun theCashiersOrderCentreIsTheOrderList() {
        Consent.accept(app)
        Router.RouterBuilder().url(AppRoutes.ORDER_CENTER).context(app).go()
        val orders = Robolectric.buildActivity(OrderActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(orders.supportFragmentManager.fragments.single() is OrderListFragment)
    }

    @Test
    fun theWebAddressListLinksToTheNativeAddressList() {
        Consent.accept(app)
        Router.RouterBuilder().url("https://m.store.example/user/myaddresslist.aspx?cart=1&title=选择收货地址&mAddressId=7")
            .context(app).go()
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val web = page.findViewById<WebView>(R.id.web_view)
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, navigation(Uri.parse("appshop://ReceiveAddress"))))
        assertEquals(ReceiveAddressActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
