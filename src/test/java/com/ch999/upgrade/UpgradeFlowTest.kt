package com.ch999.upgrade

import android.app.Application
import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import android.os.Looper
import model.UpdateInfo
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpgradeFlowTest {
    private val server = MockWebServer()
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun update(version: String) = """{"code":0,"msg":"","data":{"title":"发现新版本",
        "versionName":"$version","description":"修复已知问题","url":"https://dl.shop.example/app.apk",
        "confirm":"立即升级","cancel":"以后再说","isForced":false}}"""

    @Before
    fun setUp() {
        server.start()
        System.setProperty("shop.server", server.url("/").toString())
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.2.0"
        UpgradeManager.setAppId("app-key")
        UpgradeEvents.reset()
    }

    @After
    fun tearDown() {
        System.clearProperty("shop.server")
        server.shutdown()
    }

    /** Runs the main looper until [condition] holds (the HTTP answers arrive on other threads). */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("condition not reached")
    }

    private fun checkAndGetPrompt(): Intent? {
        var done = false
        UpgradeManager.checkUpdate(app, isAuto = true) { done = true }
        waitUntil { done }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun checkPromptsThenDownloadsAndHandsTheApkToTheInstaller() {
        server.enqueue(MockResponse().setBody(update("1.3.0")))
        server.enqueue(MockResponse().setBody("APK-BYTES"))

        val prompt = checkAndGetPrompt()!!
        assertEquals(
            "/manager.example/saasManager/api/appUpgradeDetail/getUpdateVersion/v2?AppId=app-key",
            server.takeRequest().path
        )
        assertEquals(PririlixUpgradeActivity::class.java.name, prompt.component!!.className)

        val activity = Robolectric.buildActivity(PririlixUpgradeActivity::class.java, prompt).setup().get()
        assertEquals("发现新版本1.3.0", activity.requireViewById<TextView>(R.id.tv_title).text.toString())
        val confirm = activity.requireViewById<TextView>(R.id.tv_confirm)
        confirm.performClick()

        var installer: Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.also { installer = it } != null }
        assertEquals("/dl.shop.example/app.apk", server.takeRequest().path)
        assertEquals(Intent.ACTION_VIEW, installer!!.action)
        assertEquals("application/vnd.android.package-archive", installer!!.type)
        assertEquals(activity.getString(R.string.app_install), confirm.text.toString())
    }

    @Test
    fun aDeclinedVersionIsNotPromptedAgainButANewerOneIs() {
        server.enqueue(MockResponse().setBody(update("1.3.0")))
        val activity = Robolectric.buildActivity(PririlixUpgradeActivity::class.java, checkAndGetPrompt()).setup().get()
        activity.requireViewById<TextView>(R.id.tv_cancel).performClick()

        server.enqueue(MockResponse().setBody(update("1.3.0")))
        assertEquals(null, checkAndGetPrompt())

        server.enqueue(MockResponse().setBody(update("1.4.0")))
        val newer = checkAndGetPrompt()!!
        assertEquals("1.4.0", (newer.getSerializableExtra("update_data") as UpdateInfo).versionName)
    }
}
