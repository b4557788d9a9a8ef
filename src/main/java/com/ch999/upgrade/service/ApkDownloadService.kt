/*
 * Downloads an update package in the background and shows its progress in a notification.
 * onStartCommand stores the UpdateInfo extra and passes its URL to downloadApk, which hands a
 * download callback to Downloader. The callback's start sets UpgradeManager's background flag and
 * loading updates the notification. Complete and fail both clear the flag and open
 * PririlixUpgradeActivity, to install or to report the failure.
 */
package com.ch999.upgrade.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Patterns
import android.webkit.URLUtil
import com.ch999.upgrade.PririlixUpgradeActivity
import com.ch999.upgrade.R
import com.ch999.upgrade.UpgradeEvents
import com.ch999.upgrade.UpgradeManager
import com.ch999.upgrade.download.Downloader
import com.ch999.upgrade.util.NotificationUtil
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import model.DownloadComplete
import model.UpdateInfo

class ApkDownloadService : Service(){

    private val notificationUtil: NotificationUtil by lazy {
        NotificationUtil(this)
    }

    private var updateInfo: UpdateInfo?=null

    override fun onBind(intent: Intent?): IBinder {
        return Binder()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each start command overwrites this field and the callbacks read it later, so a second
        // start before a download ends makes that download report with the newer info.
        updateInfo = intent?.getSerializableExtra("data") as? UpdateInfo
        updateInfo?.url?.let {
            downloadApk(it)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun downloadApk(url: String?) {
        url ?: return
        var apkPath: File? = getExternalFilesDir("apk")
        if (apkPath != null && !apkPath.exists()) {
            apkPath.mkdirs()
        }
        val name = "/app_update.apk"
        // The target is a fixed app_update.apk under the app's external apk directory; any file
        // already there is deleted so the download starts fresh.
        apkPath = File(apkPath?.path + name)
        if (apkPath.exists()) {
            apkPath.delete()
        }
        // An invalid URL is skipped silently: no download starts and no failure prompt appears.
        if (isValidUrl(url)) {
            Downloader.download(url, object : Downloader.DownloadCallback {

                // Set by start and used as the divisor in loading, so start must run before
                // loading.
                var totalSize: Long = 0

                // Posts the completion event first, then opens the install prompt and replaces the
                // progress notification with one at 100 that carries the path and info.
                override fun complete(path: String?) {
                    UpgradeEvents.Bus.post(DownloadComplete(updateInfo?.versionName, path))
                    showInstallPrompt(path)
                    val msg = getString(R.string.app_to_install)
                    notificationUtil.showNotification(msg, 100, true, path, updateInfo)
                    UpgradeManager.downloadBackgroundIng = false
                }

                override fun fail(msg: String?) {
                    "fail:$msg"
                    // Removes the progress notification before showing the failure screen.
                    notificationUtil.cancel()
                    showDownloadFailed()
                    UpgradeManager.downloadBackgroundIng = false
                }

                override fun loading(nowSize: Long) {
                    // Fixed locale so the formatted text always parses back as a BigDecimal
                    val persent = String.format(Locale.US, "%.2f", 100 * (nowSize.toFloat() / totalSize))
                    val persentText = persent
                    // Example: 2 of 3 bytes formats as "66.67", which rounds half-up to progress
                    // 67.
                    val progress = BigDecimal(persentText).setScale(0, RoundingMode.HALF_UP).toInt()
                    notificationUtil.showNotification("下载进度：$persentText%", progress)
                }

                override fun start(totalSize: Long) {
                    this.totalSize = totalSize
                    UpgradeManager.downloadBackgroundIng = true
                }
            }, apkPath!!, 0L)
        }
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK is required because a service, not an activity, starts this screen.
     */
    private fun showDownloadFailed() {
        val activityIntent = Intent(this@ApkDownloadService, PririlixUpgradeActivity::class.java)
        activityIntent.putExtra("confirm_text", getString(R.string.app_download_fail_download))
        activityIntent.putExtra("update_data", updateInfo)
        activityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(activityIntent)
    }

    private fun showInstallPrompt(path: String?) {
        // A null path opens no prompt.
        path ?: return
        val activityIntent = Intent(this@ApkDownloadService, PririlixUpgradeActivity::class.java)
        activityIntent.putExtra("install_path", path)
        activityIntent.putExtra("update_data", updateInfo)
        activityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(activityIntent)
    }

    /**
     * A URL passes only if URLUtil accepts it and it fully matches Patterns.WEB_URL. Null or blank
     * input returns false before either check runs.
     */
    private fun isValidUrl(url: String?): Boolean {
        if (url == null) return false
        if (url.isBlank()) return false
        return (URLUtil.isValidUrl(url)
                && Patterns.WEB_URL.matcher(url).matches())
    }

}
