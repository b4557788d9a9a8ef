package ch999.app.UI.View

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import ch999.app.UI.R
import ch999.app.UI.View.help.MiniProgramLauncher
import com.ch999.View.MDToolbar
import com.gardevex.baselib.http.utils.ShopServerInterceptor
import com.gardevex.mylib.Routers.Router
import com.github.mzule.activityrouter.router.Routers
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The web page screen: the router opens it for an http(s) URL that no @Route maps (the
 * application's notFound), with the URL as the intent's data. Pages load through the shop.server
 * setting, as the HTTP stacks send their requests; a link to a mini program goes to
 * MiniProgramLauncher, and a link that a route maps (the address list's appshop://ReceiveAddress)
 * opens its screen through the router. The title bar shows the page's title, and back steps back
 * in the page.
 */
class WebViewActivity : AppCompatActivity() {
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val toolbar = findViewById<MDToolbar>(R.id.toolbar)
        toolbar.setRightTitle("")
        toolbar.setOnMenuClickListener(object : MDToolbar.OnMenuClickListener {
            override fun onBackClick() {
                onBackPressed()
            }

            override fun onRightClick() {
            }
        })
        webView = findViewById(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                toolbar.setMainTitle(title)
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                if (MiniProgramLauncher.handleWxMiniProgramUrl(this@WebViewActivity, url)) return true
                if (Routers.resolve(this@WebViewActivity, url) != null) {
                    Router.RouterBuilder().url(url).context(this@WebViewActivity).go()
                    return true
                }
                val target = throughShopServer(url)
                if (target == url) return false
                view.loadUrl(target)
                return true
            }
        }
        webView.loadUrl(throughShopServer(intent.dataString ?: ""))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    private fun throughShopServer(url: String): String =
        url.toHttpUrlOrNull()?.let { ShopServerInterceptor.rewrite(it).toString() } ?: url
}
