package com.ch999.lib.tools.base.helper.permission

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for permissions and runs onPermissionGranted or onPermissionDenied with the answer.
 *
 * @param permissionMode 0: every permission must be granted; otherwise one granted is enough.
 */
open class PermissionHelper(
    protected val activity: ComponentActivity,
    protected val permissions: Array<String>,
    protected val permissionMode: Int = 0,
    private val onPermissionDenied: Runnable? = null,
    private val onPermissionGranted: Runnable? = null,
) : PermissionChecker {

    private fun isGranted(results: Collection<Boolean>): Boolean =
        if (permissionMode == 0) results.all { it } else results.any { it }

    override fun hasPermission(): Boolean = isGranted(permissions.map {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    })

    override fun requestPermission() {
        if (hasPermission()) {
            handlePermissionGranted()
        } else {
            requestPermissions()
        }
    }

    override fun shouldShowRequestPermissionRationale(): Boolean = permissions.any {
        ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
    }

    /**
     * Falls back to the activity's own request; its answer goes to the activity's
     * onRequestPermissionsResult.
     */
    protected open fun requestPermissions() {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE)
    }

    protected fun handlePermissionsResult(result: Map<String, Boolean>) {
        if (result.isNotEmpty() && isGranted(result.values)) {
            handlePermissionGranted()
        } else {
            handlePermissionDenied()
        }
    }

    protected fun handlePermissionGranted() {
        onPermissionGranted?.run()
    }

    protected fun handlePermissionDenied() {
        onPermissionDenied?.run()
    }

    private companion object {
        const val REQUEST_CODE = 4097
    }
}
