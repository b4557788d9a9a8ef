package com.ch999.product

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ch999.product.adapter.ProductImagePagerAdapter
import com.ch999.product.data.DetailStaticEntity
import com.ch999.product.view.activity.ProductDetailActivity
import com.ch999.product.widget.video.VideoPlayerView
import com.gardevex.mylib.Routers
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** P1: the picture/video pager at the top of the detail page and the guess-you-like list at its end. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailMediaTest {
    @get:Rule
    val shop = ShopServer()
    private val server = shop.server
    private val app: Application = RuntimeEnvironment.getApplication()
    private val pics = arrayListOf("https://img.example/1.jpg", "https://img.example/2.jpg")

    private fun video(poster: String) =
        Gson().fromJson("""{"poster":"$poster","src":"https://img.example/v.mp4"}""", DetailStaticEntity.VideoBean::class.java)

    private fun firstPage(player: VideoPlayerView?, poster: String): View {
        val adapter = ProductImagePagerAdapter(app) {}
        adapter.setData(pics, video(poster))
        adapter.setVideoPlayer(player, VideoPlayerView.VideoPlayerListener { player?.setUrl(it) })
        return adapter.instantiateItem(FrameLayout(app), 0) as View
    }

    @Test
    fun detailShowsTheProductPicturesAndTheRecommendedProducts() {
        server.answer(
            "sc/products/getDetailStatic/v3" to """{"code":0,"data":{"ppid":"101","productName":"iPhone 16",
                "imagePath":"https://img.example/0.jpg","pictures":["https://img.example/1.jpg","https://img.example/2.jpg"]}}""",
            "nocache/recommendProducts/v1" to """{"code":0,"data":{"list":[{"name":"AirPods","isRecommend":true,
                "sku":[{"ppid":202,"name":"白色","price":"999","imagePath":""}]}]}}""",
        )
        Routers.register(ProductDetailActivity::class.java)
        Routers.Router.RouterBuilder().setUrl("https://m.mall.example/product/101").setContext(app).go()
        val opened = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ProductDetailActivity::class.java, opened).setup().visible().get()

        val pager = activity.findViewById<ViewPager>(R.id.vp_main_image)
        waitFor { pager.adapter?.count == 3 }
        val list = activity.findViewById<RecyclerView>(R.id.rv_recommend)
        waitFor { list.getChildAt(0)?.findViewById<TextView>(R.id.tv_title)?.text?.toString() == "AirPods 白色" }
        assertEquals("猜你喜欢", activity.findViewById<TextView>(R.id.tv_recommend_title).text.toString())
    }

    @Test
    fun aHintPageFollowsThePicturesOnly() {
        val adapter = ProductImagePagerAdapter(app) {}
        adapter.setData(arrayListOf(), null)
        assertEquals(0, adapter.count)
        adapter.setData(pics, null)
        assertEquals(3, adapter.count)
    }

    @Test
    fun theVideoTakesPageZeroOnlyWithPosterSourceAndPlayer() {
        assertNull(firstPage(null, "https://img.example/p.jpg").findViewById(R.id.video_container))
        assertNull(firstPage(VideoPlayerView(app), "").findViewById(R.id.video_container))
        val player = VideoPlayerView(app)
        val page = firstPage(player, "https://img.example/p.jpg")
        assertEquals(page.findViewById<FrameLayout>(R.id.video_container), player.parent)
    }
}
