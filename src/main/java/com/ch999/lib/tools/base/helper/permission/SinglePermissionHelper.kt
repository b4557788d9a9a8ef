/*
 * Requests a single permission by passing it to the inherited helper as a one-element array with
 * permission mode 0. On API 23 and up, unless useRequestPermissions is set, it uses the AndroidX
 * single-permission contract. Otherwise the inherited request path runs. The launcher is
 * registered during construction, so the helper must exist before the activity is started.
 */
package com.ch999.lib.tools.base.helper.permission

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * 用于处理单个权限请求的类。
 *
 * 该类继承自PermissionHelper，专门针对单个权限进行请求和处理。
 * 它允许选择使用系统的请求权限方法或者自定义的权限请求流程。
 *
 * @param activity 持有这个权限辅助类的ComponentActivity实例。
 * @param permission 需要请求的权限字符串。
 * @param useRequestPermissions 是否使用系统的请求权限方法，默认为false。
 * @param onPermissionDenied 当权限被拒绝时的回调，默认为null。
 * @param onPermissionGranted 当权限被授予时的回调。
 */
open class SinglePermissionHelper(
    activity: ComponentActivity,
    protected val permission: String,
    protected val useRequestPermissions: Boolean = false,
    onPermissionDenied: Runnable? = null,
    onPermissionGranted: Runnable,
) : PermissionHelper(
    activity,
    arrayOf(permission),
    0,
    onPermissionDenied,
    onPermissionGranted
){

    private val requestPermissionLauncher: ActivityResultLauncher<String>? =
        if (useRequestPermissions) null
        else activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // The contract reports one Boolean: true calls the inherited granted handler, and
            // false calls the denied handler.
            if (it) {
                handlePermissionGranted()
            } else {
                handlePermissionDenied()
            }
        }

    override fun requestPermissions() {
        if (isAtLeastM() && !useRequestPermissions) {
            requestPermissionLauncher?.let {
                it.launch(permission)
                // This returns from requestPermissions, so the inherited request below is skipped
                // once the launcher has been launched.
                return
            }
        }
        super.requestPermissions()
    }

}
