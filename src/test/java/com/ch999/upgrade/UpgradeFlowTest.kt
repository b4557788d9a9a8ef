package com.ch999.upgrade

import android.app.Application
import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.ch999.lib.tools.waitUntil
import com.ch999.upgrade.observable.UpgradeObservable
import com.ch999.upgrade.service.ApkDownloadService
import java.io.File
import java.util.Observer
import model.DownloadComplete
import model.UpdateInfo
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

    @Test
    fun aTwoDigitMinorVersionIsNewerThanASingleDigitOne() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.9.0"
        server.enqueue(MockResponse().setBody(update("1.10.0")))
        val prompt = checkAndGetPrompt()!!
        assertEquals("1.10.0", (prompt.getSerializableExtra("update_data") as UpdateInfo).versionName)
    }

    @Test
    fun backgroundDownloadRunsInTheServiceThenOffersTheInstall() {
        UpgradeManager.setBackgroundDownload(true)
        val events = mutableListOf<Any?>()
        val observer = Observer { _, event -> events += event }
        UpgradeObservable.getInstance().addObserver(observer)
        try {
            server.enqueue(MockResponse().setBody(update("1.3.0")))
            server.enqueue(MockResponse().setBody("APK-BYTES"))
            val activity = Robolectric.buildActivity(PririlixUpgradeActivity::class.java, checkAndGetPrompt()).setup().get()
            activity.requireViewById<TextView>(R.id.tv_confirm).performClick()
            val download = shadowOf(activity).nextStartedService
            assertEquals(ApkDownloadService::class.java.name, download.component!!.className)
            assertTrue(activity.isFinishing)

            val service = Robolectric.buildService(ApkDownloadService::class.java, download).create().startCommand(0, 1).get()
            waitUntil { events.any { it is DownloadComplete } }
            val path = (events.first { it is DownloadComplete } as DownloadComplete).path!!
            assertEquals("APK-BYTES", File(path).readText())
            assertEquals(path, shadowOf(service).nextStartedActivity.getStringExtra(PririlixUpgradeActivity.INSTALL_PATH))
            assertFalse(UpgradeManager.downloadBackgroundIng)
        } finally {
            UpgradeObservable.getInstance().deleteObserver(observer)
            UpgradeManager.setBackgroundDownload(false)
        }
    }

    @Test
    fun routePririlixUpgradeOpensTheUpgradeScreen() {
        // Routes open once the privacy policy is accepted.
        ch999.app.UI.Consent.accept(app)
        com.gardevex.mylib.Routers.register(app)
        com.github.mzule.activityrouter.router.Routers.open(app, UpgradeManager.UPGRADE_PAGE_URL)
        ch999.app.UI.Consent.reset()
        assertEquals(PririlixUpgradeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
