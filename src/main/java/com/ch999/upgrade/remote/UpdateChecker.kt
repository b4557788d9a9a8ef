/*
 * Fetches update information for an app from a remote endpoint and passes the response to the
 * caller's callback. checkUpdate chooses the test or production URL from UpgradeManager's flag on
 * every call. It then sends one HTTP request carrying the app's version name in a header and the
 * given id as a parameter.
 */
package com.ch999.upgrade.remote

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.ch999.upgrade.UpgradeManager
import com.gardevex.baselib.http.HttpClient
import model.UpdateInfo

class UpdateChecker {

    private val upgradeUrl: String = "https://manager.example/saasManager/api/appUpgradeDetail/getUpdateVersion/v2"
    private val testUpgradeUrl: String = "https://manager-dev.example/saasManager/api/appUpgradeDetail/getUpdateVersion/v2"

    fun checkUpdate(context: Context?,appId:String,resultCallback: RemoteCallback<UpdateInfo>) {
        val url: String = if (UpgradeManager.isTestEnvironmentEnabled()) {
            testUpgradeUrl
        } else {
            upgradeUrl
        }
        // The context is forced non-null to serve as the request tag, so a null context throws
        // before any request is sent. All three timeouts use the same 15 000 ms constant.
        HttpClient()
            .newRequest()
            .url(url)
            .addHeader("Platform", "Android/" + AppUtils.getAppVersionName())
            .addParam("AppId", appId)
            .tag(context!!).build()
            .readTimeOut(TIME_OUT)
            .writeTimeOut(TIME_OUT)
            .connTimeOut(TIME_OUT)
            .execute(resultCallback)
    }

    companion object {
        //请求超时时间
        private const val TIME_OUT: Long = 15_000
    }

}
