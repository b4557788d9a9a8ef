/*
 * Hosts a shop-position screen. onCreate inflates its view-binding layout, makes the status bar
 * transparent, puts a new ShopPositionFragment into R.id.content and reads a shop id from the
 * launching intent. onDestroy cancels HTTP requests tagged with this activity.
 */
package com.ch999.topic

import android.os.Bundle
import com.ch999.jiujibase.view.PririlixBaseActivity
import com.ch999.topic.databinding.LayoutShoppositionactivityBinding
import com.ch999.topic.view.fragment.ShopPositionFragment
import com.ch999.util.StatusBarUtil
import com.gardevex.baselib.http.HttpClient
import router.Route

@Route(value = ["https://m.store.example/store/shopdetail.aspx", "store/shopdetail"])
class ShopPositionIntroduceActivity : PririlixBaseActivity() {

    // 使用视图绑定
    private lateinit var _shopActivityVB: LayoutShoppositionactivityBinding
    /**
     * Reading this before onCreate assigns the lateinit field throws.
     */
    private val shopActivityVB: LayoutShoppositionactivityBinding get() = _shopActivityVB
    private var shopId: String = ""

    override fun setUp() {

    }

    override fun refreshView() {

    }

    override fun findViewById() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化视图绑定
        _shopActivityVB = LayoutShoppositionactivityBinding.inflate(layoutInflater)
        setContentView(shopActivityVB.root)
        StatusBarUtil.setTransparentForWindow(this, true)
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, ShopPositionFragment())
            .commit()

        // 安全地获取shopId参数
        val intent = getIntent()
        // The "id" extra wins when present. Otherwise "shopId" is read, and a null intent or
        // missing value gives an empty string.
        shopId = if (intent != null && intent.hasExtra("id")) {
            intent.getStringExtra("id") ?: ""
        } else {
            intent?.getStringExtra("shopId") ?: ""
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops requests tagged with this activity once it is destroyed.
        HttpClient().cancelTag(this)
    }


}
