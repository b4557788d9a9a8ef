/*
 * Runs the app's update check as a process-wide singleton. checkUpdate asks UpdateChecker for the
 * latest UpdateInfo keyed by appId and may point the package URL at a 64-bit build; forwardUpdate
 * then compares versions and applies the prompt strategy before opening PririlixUpgradeActivity.
 * Mode, strategy, progress dialog and listener are shared fields, so each checkUpdate call
 * overwrites the previous call's settings. initFromManifest or setAppId should run before a check,
 * since the request sends whatever appId holds, initially empty. Persisted state comes from
 * UpgradeEvents: the background-download switch and the version records read by the strategy
 * rules.
 */
package com.ch999.upgrade

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.ToastUtils
import com.ch999.lib.common.extension.dismissSafely
import com.ch999.lib.common.extension.showSafely
import com.ch999.upgrade.remote.RemoteCallback
import com.ch999.upgrade.remote.UpdateChecker
import com.ch999.upgrade.widget.UpgradeProgressDialog
import model.UpdateInfo
import model.UpgradeUiData
import okhttp3.Call

object UpgradeManager {
    const val UPGRADE_PAGE_URL = "PririlixUpgrade"

    interface UpgradeListener {
        fun onResult(hasNewVersion: Boolean)
    }

    var hasNewVersion: Boolean = false

    /**
     * Chosen prompt rule. isHandleInstall compares it by value with STRATEGY_DAY_ONE and
     * STRATEGY_VERSION_ONE, and any other value means always prompt.
     */
    var mStrategy: Int = 1 // 每次更新提示

    // have new version strategy
    var STRATEGY_VERSION_ONE: Int = 1 // 每次更新提示

    /**
     * These are vars, so the when branches in isHandleInstall match against their current values,
     * not fixed constants.
     */
    var STRATEGY_DAY_ONE: Int = 2 // 每天更新提示

    var uiData: UpgradeUiData? = null

    /**
     * False means a user-triggered check: it shows the progress dialog and toasts, and skips the
     * strategy rules.
     */
    var mIsAuto: Boolean = true

    /**
     * Only read here. While true, a manual check toasts and stops, and an automatic check returns
     * silently.
     */
    var downloadBackgroundIng: Boolean = false

    private var testEnvironment: Boolean = false // 是否取测试环境

    /**
     * Replaced on each manual check and dismissed on both success and error.
     */
    private var mProgressDialog: UpgradeProgressDialog? = null

    private var listener: UpgradeListener? = null

    private var appId: String = ""
    /**
     * 后台下载开关 true:启用, false:不启用
     */
    private var backgroundDownload: Boolean = false

    // 检查更新的数据源
    private var dataSource: UpdateChecker? = null

    // 判断是否为64位设备
    private val is64BitDevice: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()

    /**
     * 获取64位安装包地址
     */
    private fun String?.toArm64Url(): String {
        if (this == null) return ""
        // Example: "dl/app.apk" splits into "dl/app" and "", giving "dl/app_arm64.apk". Text after
        // the first ".apk" is dropped, and an empty part before it returns the original string.
        val urlSplit = this.split(".apk")
        val url = urlSplit.getOrNull(0)?.let { if (it.isNotEmpty()) "${it}_arm64.apk" else it } ?: ""
        return if (url.isEmpty()) {
            this
        } else {
            url
        }
    }

    /***
     * 是否处理安装
     */
    private fun UpdateInfo.isHandleInstall(): Boolean {
        // Forced updates and manual checks always prompt, whatever the strategy.
        if (this.isForced || !this@UpgradeManager.mIsAuto) {
            return true
        }
        return when (this@UpgradeManager.mStrategy) {
            this@UpgradeManager.STRATEGY_DAY_ONE -> {
                val record = UpgradeEvents.record()
                // Elapsed seconds since the record; a missing record counts as timestamp 0.
                val num = (System.currentTimeMillis() - (record?.timestamp ?: 0L)) / 1000
                //当记录时间大于0、没有忽略的情况下，1天内忽略的版本不提示更新
                if ((record?.timestamp ?: 0L) > 0 && record?.isIgnored == false && num < (60 * 60 * 24)) {
                    // Within 86400 seconds of a non-ignored record, only a different version
                    // prompts. For example, a 1.2.0 record from an hour ago suppresses 1.2.0 but
                    // not 1.3.0.
                    this.versionName != record?.versionName
                } else {
                    true
                }
            }

            this@UpgradeManager.STRATEGY_VERSION_ONE -> {
                val infoData = UpgradeEvents.versionGroup()
                //版本记录
                val items = infoData?.items
                if (items != null) {
                    // A non-ignored record with the same versionName suppresses the prompt. With
                    // no record list, every version prompts.
                    val matched = items.firstOrNull { it.versionName == this.versionName && !it.isIgnored }
                    matched == null
                } else {
                    true
                }
            }

            else -> {
                true
            }
        }
    }

    /**
     * 检查更新
     * @param context
     * @param isAuto 是否自动检测更新、默认值:true
     * @param strategy 策略类型、默认每次更新提示
     */
    @JvmStatic
    fun checkUpdate(
        context: Context,
        isAuto: Boolean = true,
        strategy: Int = this.STRATEGY_VERSION_ONE,
        checkCallback: ((isShowUpdate: Boolean) -> Unit)? = null
    ) {
        // Stored globally so that forwardUpdate and isHandleInstall read this call's values.
        this.mIsAuto = isAuto
        this.mStrategy = strategy
        // Created lazily. releaseDataSource clears it, and the next check builds a new one.
        if (this.dataSource == null) {
            this.dataSource = UpdateChecker()
        }
        if (!isAuto) {
            //非自动
            if (this.downloadBackgroundIng) {
                //下载中
                val toast = ToastUtils.make()
                toast.setGravity(Gravity.CENTER, 0, 0)
                    .setTextColor(Color.parseColor("#ffffff")).setBgColor(Color.parseColor("#CC000000"))
                    .show("升级版本正在下载中...")
                return
            }
            // Any dialog from an earlier manual check is dismissed before the new one is shown.
            this.mProgressDialog?.dismissSafely()
            // The dialog is built with the current caller's context.
            this.mProgressDialog = UpgradeProgressDialog(context)
            this.mProgressDialog?.showSafely()
        } else if (this.downloadBackgroundIng) {
            //后台下载
            return
        }
        this.dataSource?.checkUpdate(
            context,
            this.appId,
            object : RemoteCallback<UpdateInfo>(context) {
                // If bean is null, the apply block is skipped, so neither forwardUpdate nor
                // checkCallback runs.
                override fun onSucc(
                    bean: UpdateInfo?,
                    date: String?,
                    msg: String?,
                    requestCode: Int
                ) {
                    this@UpgradeManager.mProgressDialog?.dismissSafely()
                    bean?.apply {
                        //安装包是否提供64位版本
                        if (this.arm64Download) {
                            val supportArm64 = UpgradeManager.is64BitDevice
                            // The URL is rewritten only when the server sets arm64Download, the
                            // device reports a 64-bit ABI, and the URL contains ".apk".
                            if (supportArm64 && this.url?.contains(".apk") == true) {
                                val armUrl = this.url.toArm64Url()
                                this.url = armUrl
                            }
                        }
                        //是否后台下载
                        this.downloadBackground =
                            UpgradeManager.isDownloadBackground()
                        // Before forwarding, the bean receives the current background-download
                        // switch.
                        forwardUpdate(this, context, checkCallback)
                    }
                }

                override fun onError(call: Call, e: Exception, requestCode: Int) {
                    this@UpgradeManager.mProgressDialog?.dismissSafely()
                    // The error message is toasted only for manual checks, while checkCallback
                    // always receives false.
                    e.message?.let {
                        if (!isAuto) {
                            ToastUtils.showShort(it)
                        }
                    }
                    checkCallback?.invoke(false)
                }
            }
        )
    }

    fun releaseDataSource() {
        this.dataSource = null
    }

    @JvmStatic
    fun isDownloadBackground(): Boolean {
        return this@UpgradeManager.backgroundDownload
    }

    /**
     * 实际数据转发
     */
    private fun forwardUpdate(
        bean: UpdateInfo?,
        context: Context,
        callback: ((isShowWindow: Boolean) -> Unit)?
    ) {
        //未检测到更新信息
        if (bean == null) {
            callback?.invoke(false)
        }
        // Prompts only when the server version is newer, a URL exists, and isHandleInstall allows
        // it. For example, compareVersion("1.10.0", "1.9.5") is positive. versionName!! throws if
        // the server omits it.
        if (bean != null) {
            //检测到更新信息
            if (compareVersion(bean.versionName!!, AppUtils.getAppVersionName()) > 0 && !bean.url.isNullOrEmpty() && bean.isHandleInstall()) {
                //根据规则判断是否安装
                callback?.invoke(true)
                val installIntent = Intent(context, PririlixUpgradeActivity::class.java)
                installIntent.putExtra("update_data", bean)
                // NEW_TASK lets startActivity work from a non-Activity context such as the
                // application context.
                installIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(installIntent)
            } else {
                callback?.invoke(false)
                // Once the installed version equals the server's version, the UpgradeEvents
                // records are reset.
                if (bean.versionName == AppUtils.getAppVersionName()) {
                    UpgradeEvents.reset()
                }
                if (!mIsAuto) {
                    ToastUtils.showShort("您已经是最新本版了")
                }
            }
            //是否有新版本
            this.hasNewVersion = !bean.url.isNullOrEmpty() &&
                    compareVersion(bean.versionName!!, AppUtils.getAppVersionName()) > 0
            // hasNewVersion ignores strategy and the forced flag, so it can be true even when no
            // prompt was shown; the listener receives this value.
            this.listener?.onResult(this.hasNewVersion)
        }
    }

    /**
     * 初始化, 配合xml文件中的<upgrade_key>使用
     * <meta-data android:name="upgrade_key" android:value="..."/>
     */
    @JvmStatic
    fun initFromManifest() {
        val key = MetaDataUtils.getMetaDataInApp("upgrade_key")
        this.appId = key
        // Restores the persisted background-download switch, as setAppId also does.
        this.backgroundDownload = UpgradeEvents.loadBackground()
    }

    /**
     * 初始化, 直接设置appId
     */
    @JvmStatic
    fun setAppId(appId: String) {
        this.appId = appId
        this.backgroundDownload = UpgradeEvents.loadBackground()
    }

    @JvmStatic
    fun setTestEnvironmentEnabled(isTest: Boolean) {
        // Only stored and returned in this object.
        this.testEnvironment = isTest
    }

    @JvmStatic
    fun isTestEnvironmentEnabled(): Boolean {
        return testEnvironment
    }

    /**
     * 解析版本号
     */
    private fun parseVersionNumber(versionCode: String): Double {
        if (versionCode.contains(".")) {
            val sb = StringBuilder()
            sb.append(versionCode.substring(0, versionCode.indexOf(".") + 1))
            sb.append(versionCode.substring(versionCode.indexOf(".") + 1).replace(".", ""))
            return sb.toString().toDouble()
        }
        return versionCode.toDouble()
    }

    private fun compareVersion(a: String, b: String): Int {
        val x = a.split(".")
        val y = b.split(".")
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = parseVersionNumber(x.getOrNull(i) ?: "0").compareTo(parseVersionNumber(y.getOrNull(i) ?: "0"))
            if (c != 0) return c
        }
        return 0
    }

    @JvmStatic
    fun setBackgroundDownload(boolean: Boolean) {
        this.backgroundDownload = boolean
        // Persisted so that initFromManifest and setAppId restore it later.
        UpgradeEvents.saveBackground(this.backgroundDownload)
    }

    fun setUpdateListener(upgradeListener: UpgradeListener) {
        this.listener = upgradeListener
    }

    @JvmStatic
    fun setUiDataValue(upgradeUiData: UpgradeUiData) {
        this.uiData = upgradeUiData
    }
}
