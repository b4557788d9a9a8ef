package com.ch999.lib.tools

import android.Manifest
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.ch999.lib.tools.function.compass.CompassFunctionActivity
import com.ch999.lib.tools.function.ip.view.IpQueryActivity
import com.ch999.lib.tools.function.network.view.NetworkDiagnosisActivity
import com.ch999.lib.tools.function.noise.view.NoiseDetectActivity
import com.ch999.lib.tools.function.recorder.view.RecorderDetectActivity
import com.ch999.lib.tools.view.Ch999ToolsActivity
import com.ch999.lib.tools.view.ProtractorActivity
import com.ch999.lib.tools.view.ProtractorView
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.time.Duration
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class ToolsScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun hubShowsTheOverviewAndOpensTheToolsFromTheFunctionList() {
        // Routes open once the privacy policy is accepted.
        ch999.app.UI.Consent.accept(app)
        agreePrivacy(app)
        val activity = Robolectric.buildActivity(Ch999ToolsActivity::class.java).setup().get()
        acceptToolsAgreement()

        val tabs = activity.requireViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("概览", "功能"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = activity.requireViewById<ViewPager2>(R.id.view_pager)
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The rows with a top margin (指南针 among them) size it through the app's context.
        for ((title, screen) in listOf("指南针" to CompassFunctionActivity::class.java, "IP查询" to IpQueryActivity::class.java)) {
            (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.requireViewById<TextView>(R.id.tv_title).text == title }.performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        ch999.app.UI.Consent.reset()
    }

    @Test
    fun protractorTurnsItsArmToTheTouchedAngle() {
        agreePrivacy(app)
        val activity = Robolectric.buildActivity(ProtractorActivity::class.java).setup().get()
        val view = activity.requireViewById<ProtractorView>(R.id.protractor_view)
        view.layout(0, 0, 1000, 600)
        val now = SystemClock.uptimeMillis()
        // straight up from the centre of the bottom edge, then to its left
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500f, 100f, 0))
        assertEquals(90, view.angle)
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 0f, 592f, 0))
        assertEquals(180, view.angle)
    }

    @Test
    fun microphoneTestRecordsThenPlaysTheRecordingBack() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(RecorderDetectActivity::class.java).setup().get()
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(File(activity.externalCacheDir, "tmp.amr").absolutePath),
            ShadowMediaPlayer.MediaInfo(1000, 0)
        )
        val status = activity.requireViewById<TextView>(R.id.tvStatus)
        val action = activity.requireViewById<TextView>(R.id.tvAction)

        action.performClick()
        assertEquals(activity.getString(R.string.tools_recorder_recording), status.text.toString())
        action.performClick()
        assertEquals(activity.getString(R.string.tools_recorder_playing), status.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(activity.getString(R.string.tools_recorder_done), status.text.toString())
    }

    @Test
    fun noiseMeterListsTheBandsAndMeasuresWhileRecording() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(NoiseDetectActivity::class.java).setup().get()
        val levels = activity.requireViewById<RecyclerView>(R.id.rvLevels)
        levels.measure(0, 0)
        levels.layout(0, 0, 1080, 1920)
        assertEquals(6, levels.childCount)
        assertEquals("90～120dB 极吵", levels.getChildAt(5).requireViewById<TextView>(R.id.tvTitle).text.toString())
        val action = activity.requireViewById<TextView>(R.id.tvAction)

        action.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(activity.getString(R.string.tools_noise_stop), action.text.toString())
        assertEquals("0 dB", activity.requireViewById<TextView>(R.id.tvDecibel).text.toString())
        action.performClick()
        assertEquals(activity.getString(R.string.tools_noise_start), action.text.toString())
    }

    @Test
    fun networkDiagnosisReportsTheConnectionAndTheServerAnswer() {
        val server = MockWebServer()
        server.enqueue(MockResponse())
        server.start()
        System.setProperty("shop.server", server.url("/").toString())
        try {
            val activity = Robolectric.buildActivity(NetworkDiagnosisActivity::class.java).setup().get()
            val result = activity.requireViewById<TextView>(R.id.tv_result)
            waitUntil { result.text.contains("HTTP 200") }
            assertTrue(result.text.contains("网络连接：已连接"))
            assertEquals("/m.shop.example/", server.takeRequest().path)
        } finally {
            System.clearProperty("shop.server")
            server.shutdown()
        }
    }
}
