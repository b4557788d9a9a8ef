package com.ch999.lib.tools.base.helper.permission

import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast

/**
 * 权限检查接口 Permission Check
 */
interface PermissionChecker {

    /**
     * 检查是否拥有权限
     * @return 是否拥有权限
     */
    fun hasPermission(): Boolean

    /**
     * 请求权限
     */
    fun requestPermission()

    /**
     * 是否应该显示权限请求的提示
     */
    fun shouldShowRequestPermissionRationale(): Boolean

    /**
     * 检查版本是否大于等于Android M (23)
     * @return 是否大于等于Android M
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.M)
    fun isAtLeastM() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

}
