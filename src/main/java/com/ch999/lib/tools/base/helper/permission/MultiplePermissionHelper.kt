/*
 * Requests several permissions in one prompt. On API 23 and up, unless useRequestPermissions is
 * set, it uses the AndroidX multiple-permission contract, and the resulting grant map goes to the
 * inherited handlePermissionsResult. In every other case the inherited request path runs. The
 * launcher is registered while the object is built, so the helper must be created before the
 * activity is started.
 */
package com.ch999.lib.tools.base.helper.permission

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * 用于请求多个权限的辅助类。
 *
 * 该类扩展了PermissionHelper类，特别处理了多权限的请求和处理结果。
 *
 * @param activity 持有权限请求和结果处理的ComponentActivity实例。
 * @param permissions 需要请求的权限数组。
 * @param permissionMode 权限模式，默认为0。
 * @param useRequestPermissions 是否使用Activity的requestPermissions方法而非ActivityResultContracts的RequestMultiplePermissions，默认为false。
 * @param onPermissionDenied 权限被拒绝时的回调，默认为null。
 * @param onPermissionGranted 权限被授予后的回调，默认为null。
 */
internal class MultiplePermissionHelper(
    activity: ComponentActivity,
    permissions: Array<String>,
    permissionMode: Int = 0,
    protected val useRequestPermissions: Boolean = false,
    onPermissionDenied: Runnable? = null,
    onPermissionGranted: Runnable? = null,
) : PermissionHelper(
    activity,
    permissions,
    permissionMode,
    onPermissionDenied,
    onPermissionGranted
) {

    /**
     * This stays null when useRequestPermissions is true, so no result callback is registered with
     * the activity in that mode.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>>? =
        if (useRequestPermissions) null
        else activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { handlePermissionsResult(it) }

    override fun requestPermissions() {
        if (isAtLeastM() && !useRequestPermissions) {
            requestPermissionLauncher?.let {
                it.launch(permissions)
                // This return leaves requestPermissions. The super call below therefore runs only
                // below API 23, when useRequestPermissions is set, or when the launcher is null.
                return
            }
        }
        super.requestPermissions()
    }

}
