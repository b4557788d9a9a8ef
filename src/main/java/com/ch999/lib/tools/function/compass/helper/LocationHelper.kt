/*
 * Lifecycle-bound location source that feeds a caller-supplied LocationListener. On the first
 * resume it either asks for permission or, if permission is held, pushes the last known fix. Every
 * resume with permission registers for live updates, and every pause removes them. The permission
 * result, routed in through onPermissionResult, starts both steps once permission is granted. GPS
 * is preferred over the network provider whenever both are enabled.
 */
package com.ch999.lib.tools.function.compass.helper

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.ch999.lib.tools.base.helper.BaseLifecycleHelper
import com.ch999.lib.tools.base.helper.permission.PermissionChecker
import com.ch999.lib.tools.base.ToastUtils2

/**
 * <p>================================================<p>
 * <p>获取手机定位辅助类</p>
 * <p>================================================<p>
 */
class LocationHelper(
    private val context: Context,
    lifecycleOwner: LifecycleOwner,
    private val locationPermissionRequester: PermissionChecker,
    private val locationListener: LocationListener
) : BaseLifecycleHelper(lifecycleOwner) {

    /**
     * It is set in initialize; any lifecycle callback that reaches it before then throws, because
     * it is lateinit.
     */
    private lateinit var locationManager: LocationManager

    /**
     * Stays true after the first onResume, so the permission prompt and the last-known-location
     * push happen once, not on every return.
     */
    private var hasResumed: Boolean = false

    override fun initialize() {
        super.initialize()
        // The non-null assertion throws if the system returns no LocationManager.
        locationManager = ContextCompat.getSystemService(context, LocationManager::class.java)!!
    }

    fun onPermissionResult(permissions: Map<String, Boolean>) {
        // The decision re-queries the checker instead of reading the permissions map.
        if (locationPermissionRequester.hasPermission()) {
            requestLastKnownLocation()
            requestLocationUpdates()
        } else {
            showToast("请前往设置-系统权限管理中打开定位权限")
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        stopLocationUpdates()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (locationPermissionRequester.hasPermission()) {
            if (!hasResumed) requestLastKnownLocation()
            requestLocationUpdates()
        } else if (!hasResumed) {
            locationPermissionRequester.requestPermission()
        }
        hasResumed = true
    }

    @SuppressLint("MissingPermission")
    private fun requestLastKnownLocation() {
        getAvailableProvider()?.let {
            val lastKnownLocation = locationManager.getLastKnownLocation(it)
            if (lastKnownLocation != null) {
                // A cached fix is forwarded with its speed set to 0.
                lastKnownLocation.speed = 0F
                locationListener.onLocationChanged(lastKnownLocation)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        val provider = when {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
            else -> null // 没有可用的定位提供者，通知用户
        }
        if (provider != null) {
            // Removing first keeps the listener registered with a single provider when a repeat
            // call picks a different one.
            locationManager.removeUpdates(locationListener)
            // Zero minimum time and distance ask for every update the provider produces.
            locationManager.requestLocationUpdates(provider, 0, 0f, locationListener)
        } else {
            showToast("no location provider available")
        }
    }

    private fun getAvailableProvider(): String? =
        when {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
            else -> null
        }

    private fun showToast(msg: String) {
        ToastUtils2.showToast(context, msg)
    }

    private fun stopLocationUpdates() {
        locationManager.removeUpdates(locationListener)
    }

}
