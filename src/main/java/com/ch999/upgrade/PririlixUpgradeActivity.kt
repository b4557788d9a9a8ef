/*
 * Shows an app-upgrade prompt and drives the download and install that follow from it. The update
 * details come from the launching intent, and the colours, logo and corner radii come from
 * UpgradeManager.uiData. onCreate styles the views first, then wires the buttons from UpdateInfo,
 * then applies the intent's install path and confirm text. Confirm either installs a known APK,
 * starts ApkDownloadService, or downloads in place through Downloader with progress shown on the
 * button. Cancel and confirm report to UpgradeEvents in auto mode, and each pause reports to
 * UpgradeObservable.
 */
package com.ch999.upgrade

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Process
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.webkit.URLUtil
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.ch999.lib.common.extension.dpToPxFloat
import com.ch999.upgrade.databinding.ActivityPririlixUpgradeBinding
import com.ch999.upgrade.download.Downloader
import com.ch999.upgrade.observable.UpgradeObservable
import com.ch999.upgrade.service.ApkDownloadService
import com.ch999.upgrade.util.ApkInstaller
import com.ch999.upgrade.util.NotificationUtil
import java.io.File
import kotlin.system.exitProcess
import model.UpdateInfo
import model.UpgradeUiData
import router.Route

/**
 * Opened through the router at UpgradeManager.UPGRADE_PAGE_URL; the back key is swallowed, so the
 * screen closes only through the button handlers.
 */
@Route(UpgradeManager.UPGRADE_PAGE_URL)
class PririlixUpgradeActivity : AppCompatActivity() {
    private lateinit var viewBinding: ActivityPririlixUpgradeBinding
    /**
     * Stays null when the intent has no UpdateInfo extra, and setUp then closes the screen.
     */
    private var updateInfo: UpdateInfo? = null
    /**
     * APK that a click installs while the confirm label reads app_install; set by readIntentExtras
     * or a finished download, cleared when a download starts or fails.
     */
    private var apkFile: File? = null
    private var installPath: String? = null
    /**
     * Lazy, so a NotificationUtil is built only when a background-mode install first cancels the
     * notification.
     */
    private val notificationUtil by lazy { NotificationUtil(this) }

    /**
     * The bottom slide animation is applied after every finish() call made by this screen.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.upgrade_bottom_enter, R.anim.upgrade_bottom_exit)
    }

    /**
     * readIntentExtras runs after setUp so its install label or custom confirm text replaces the
     * label that setUp took from UpdateInfo.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPririlixUpgradeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        applyUiData()
        setUp()
        readIntentExtras()
    }


    @SuppressLint("")
    private fun setUp() {
        // The safe cast gives null for a missing or differently typed extra, which sends control
        // to the finish branch.
        updateInfo = intent?.getSerializableExtra(UPDATE_DATA) as? UpdateInfo

        updateInfo?.let { updateInfo: UpdateInfo ->
            viewBinding.tvDescription.text = updateInfo.description

            viewBinding.tvTitle.text = "${updateInfo.title}${updateInfo.versionName}"
            viewBinding.tvCancel.setOnClickListener {
                reportUpdateStatus(false)
                // A forced update refuses to let the old version keep running: it closes every
                // activity of the task and then ends the process.
                if (updateInfo.isForced) {
                    finishAffinity()
                    Process.killProcess(Process.myPid())
                    exitProcess(status = 0)
                } else {
                    finish()
                }
            }
            viewBinding.tvCancel.text = updateInfo.cancel
            viewBinding.tvConfirm.text = updateInfo.confirm
            viewBinding.tvConfirm.setOnClickListener {
                // The click mode is chosen by comparing the label text, so any code that rewrites
                // tvConfirm.text also changes what the next click does.
                if (getString(R.string.app_install) == viewBinding.tvConfirm.text?.toString()) {
                    apkFile?.let {
                        ApkInstaller.install(
                            it,
                            this@PririlixUpgradeActivity
                        )
                    }
                    // Only background mode posts a download notification, so only that mode
                    // cancels it after installing.
                    if (updateInfo.downloadBackground) {
                        notificationUtil.cancel()
                    }
                } else {
                    if (isValidUrl(updateInfo.url)) {
                        // Disabled so repeated taps cannot start parallel downloads; the in-place
                        // callbacks re-enable it, while the background path closes the screen
                        // instead.
                        viewBinding.tvConfirm.isEnabled = false
                        reportUpdateStatus(true)
                        if (updateInfo.downloadBackground) {
                            startDownloadService()
                        } else {
                            startDirectDownload()
                        }
                    } else {
                        // The button stays enabled with the fail label, so the next tap runs the
                        // URL check again.
                        ToastUtils.showShort("下载地址无效")
                        viewBinding.tvConfirm.text = getString(R.string.app_download_fail_download)
                    }
                }
            }
        } ?: let {
            finish()
        }
    }

    /**
     * Hands the whole UpdateInfo to the service under the "data" key and closes the prompt,
     * leaving the download to the service.
     */
    private fun startDownloadService() {
        val intent = Intent(this, ApkDownloadService::class.java)
        intent.putExtra("data", updateInfo)
        startService(intent)
        finish()
    }


    private fun startDirectDownload() {
        val apkDir: File? = getExternalFilesDir("apk")

        if (apkDir != null && !apkDir.exists()) {
            apkDir.mkdirs()
        }
        val apkPath = apkDir!!.path + ""
        val file = File(apkPath)
        if (file.exists()) {
            file.delete()
        }
        // Clearing apkFile and hiding cancel keeps the user from installing a stale file or
        // leaving while the download runs.
        apkFile = null
        viewBinding.tvConfirm.text = ""
        setCancelVisible(false)
        val url = updateInfo?.url;
        url?.let {
            Downloader.download(
                it, object : Downloader.DownloadCallback {
                    // Set by start and used by loading as the divisor, so progress depends on
                    // start being called before loading.
                    var totalBytes: Long = 0
                    // Installs right away and relabels the button as app_install, so a later tap
                    // installs the same file again.
                    override fun complete(message: String?) {
                        apkFile = file
                        ApkInstaller.install(
                            file,
                            this@PririlixUpgradeActivity
                        )
                        setCancelVisible(true)
                        viewBinding.tvConfirm.text = getString(R.string.app_install)
                        viewBinding.tvConfirm.isEnabled = true
                    }

                    // The fail label differs from app_install, so the next tap takes the download
                    // branch and starts over.
                    override fun fail(message: String?) {
                        ToastUtils.showShort(message ?: "")
                        viewBinding.tvConfirm.text = getString(R.string.app_download_fail_download)
                        viewBinding.tvConfirm.isEnabled = true
                        setCancelVisible(true)
                        apkFile = null
                    }

                    @SuppressLint("")
                    override fun loading(totalBytesSoFar: Long) {
                        // The percentage is taken in floating point: 512 bytes of 2048 gives 512 /
                        // 2048f * 100 = 25.0.
                        val pro = String.format("", totalBytesSoFar / totalBytes.toFloat() * 100)
                        viewBinding.tvConfirm.text = pro + "%"
                    }

                    override fun start(totalBytes: Long) {
                        this.totalBytes = totalBytes
                    }
                },
                file,
                0L
            )
        }
        viewBinding.tvConfirm.requestFocus()

    }

    /**
     * Styles 1, 2 and 3 each have an icon, and any other style falls back to the style-three icon.
     */
    private fun getLogoRes(uiVersion: Int) = when (uiVersion) {
        1 -> R.mipmap.upgrade_logo_one_icon
        2 -> R.mipmap.upgrade_logo_two_icon
        3 -> R.mipmap.upgrade_logo_three_icon
        else -> R.mipmap.upgrade_logo_three_icon
    }

    /**
     * An explicit colour in uiData wins; only a null value falls back to the style-based default,
     * in the same way as the other three gradient getters.
     */
    @ColorInt
    private fun getBackgroundEndColor(uiData: UpgradeUiData) = Color.parseColor(
        uiData.backgroundEndColor ?: when (uiData.style) {
            2 -> ""
            else -> ""
        }
    )

    @ColorInt
    private fun getBackgroundStartColor(uiData: UpgradeUiData) = Color.parseColor(
        uiData.backgroundStartColor ?: when (uiData.style) {
            2 -> ""
            else -> ""
        }
    )


    @ColorInt
    private fun getButtonStartColor(uiData: UpgradeUiData) = Color.parseColor(
        uiData.buttonStartColor ?: when (uiData.style) {
            2 -> ""
            else -> ""
        }
    )

    @ColorInt
    private fun getButtonEndColor(uiData: UpgradeUiData) = Color.parseColor(
        uiData.buttonEndColor ?: when (uiData.style) {
            2 -> ""
            else -> ""
        }
    )

    /**
     * Unlike the gradient getters, this one falls back on blank strings as well as null, as does
     * getCancelTextColor.
     */
    @ColorInt
    private fun getButtonTextColor(uiData: UpgradeUiData) = Color.parseColor(
        if (uiData.buttonTextColor.isNullOrBlank()) {
            ""
        } else {
            uiData.buttonTextColor
        }
    )

    @ColorInt
    private fun getCancelTextColor(uiData: UpgradeUiData) = Color.parseColor(
        if (uiData.cancelTextColor.isNullOrBlank()) {
            ""
        } else {
            uiData.cancelTextColor
        }
    )

    /**
     * A missing or empty path leaves apkFile alone; a non-empty path makes the next confirm tap
     * install that file unless CONFIRM_TEXT then replaces the label.
     */
    private fun readIntentExtras() {
        installPath = intent?.getStringExtra(INSTALL_PATH) ?: ""
        if (installPath?.isNotEmpty() == true) {
            apkFile = File(installPath!!)
            viewBinding.tvConfirm.text = getString(R.string.app_install);
        }
        intent?.getStringExtra(CONFIRM_TEXT)?.let {
            viewBinding.tvConfirm.text = it
        }
    }

    /**
     * Both checks must accept the text; null or blank input returns false without calling either.
     */
    private fun isValidUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) {
            return false
        }
        return URLUtil.isValidUrl("$url") && Patterns.WEB_URL.matcher("$url").matches()
    }

    /**
     * Reports only in auto mode, and only for the two listed strategies. The !! holds because the
     * only callers are click handlers installed inside setUp's updateInfo?.let block.
     */
    private fun reportUpdateStatus(confirm: Boolean) {
        if (!UpgradeManager.mIsAuto) {
            return
        }
        when (UpgradeManager.mStrategy) {
            UpgradeManager.STRATEGY_VERSION_ONE -> UpgradeEvents.Bus.onVersionStrategyResult(this.updateInfo!!, confirm)
            UpgradeManager.STRATEGY_DAY_ONE -> UpgradeEvents.Bus.onDayStrategyResult(this.updateInfo!!, confirm)
        }
    }

    /**
     * GradientDrawable reads cornerRadii as x,y pairs for top-left, top-right, bottom-right and
     * bottom-left. Only the bottom is rounded here, and the header rounds only its top, so the two
     * halves join into one rounded card.
     */
    private fun applyBottomCornerRadius(uiData: UpgradeUiData) {
        (viewBinding.layoutBottom.background as? GradientDrawable)?.apply {
            cornerRadii = floatArrayOf(
                0f, 0f,
                0f, 0f,
                uiData.cornerRadius.dpToPxFloat(), uiData.cornerRadius.dpToPxFloat(),
                uiData.cornerRadius.dpToPxFloat(), uiData.cornerRadius.dpToPxFloat()
            )
        }
    }

    /**
     * The confirm background becomes a left-to-right gradient, but only when it is already a
     * GradientDrawable; otherwise only the text colours change.
     */
    private fun applyButtonStyle(uiData: UpgradeUiData) {
        val colors = intArrayOf(
            getButtonStartColor(uiData),
            getButtonEndColor(uiData)
        )
        val buttonTextColor = getButtonTextColor(uiData)
        viewBinding.tvConfirm.setTextColor(buttonTextColor)
        val cancelButtonTextColor = getCancelTextColor(uiData)
        viewBinding.tvCancel.setTextColor(cancelButtonTextColor)
        (viewBinding.tvConfirm.background as? GradientDrawable)?.apply {
            setColors(colors)
            cornerRadius = uiData.buttonCornerRadius.dpToPxFloat()
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    private fun applyHeaderStyle(uiData: UpgradeUiData) {
        // A null or zero logoRes falls back to the style default.
        val logoRes = uiData.logoRes ?: getLogoRes(uiData.style)
        viewBinding.ivLogo.setImageResource(
            if (logoRes == 0) getLogoRes(uiData.style) else logoRes
        )
        val bgColors = intArrayOf(
            getBackgroundStartColor(uiData),
            getBackgroundEndColor(uiData)
        )
        // 上半部分渐变，顶部圆角，底部直角
        (viewBinding.layoutTop.background as? GradientDrawable)?.apply {
            colors = bgColors
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            cornerRadii = floatArrayOf(
                uiData.cornerRadius.dpToPxFloat(), uiData.cornerRadius.dpToPxFloat(),
                uiData.cornerRadius.dpToPxFloat(), uiData.cornerRadius.dpToPxFloat(),
                0f, 0f,
                0f, 0f
            )
        }
    }

    private fun applyUiData() {
        // Without uiData the layout's own styling is kept.
        val uiData = UpgradeManager.uiData ?: return
        applyHeaderStyle(uiData)
        applyBottomCornerRadius(uiData)
        applyButtonStyle(uiData)
    }

    private fun setCancelVisible(visible: Boolean) {
        viewBinding.tvCancel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The code is forwarded only in auto mode, matching reportUpdateStatus.
     */
    private fun reportEvent(code: Int) {
        if (!UpgradeManager.mIsAuto) {
            return
        }
        UpgradeObservable.getInstance().notifyStatus(code)
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, including when the installer screen covers this one.
        reportEvent(1)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Intent extra keys read by setUp and readIntentExtras.
     */
    companion object {
        const val INSTALL_PATH = "install_path"
        const val UPDATE_DATA = "update_data"
        const val CONFIRM_TEXT = "confirm_text"
    }
}
