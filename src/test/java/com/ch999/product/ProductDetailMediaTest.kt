package com.ch999.product

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import com.ch999.product.adapter.ProductImagePagerAdapter
import com.ch999.product.data.DetailStaticEntity
import com.ch999.product.widget.video.VideoPlayerView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** P1: the picture/video pager at the top of the detail page. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailMediaTest {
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
