/*
 * Abstract base for a location client tied to an Android Context. Subclasses implement listener
 * registration, starting, stopping, locating, teardown and background-location switching, and
 * share the listener and locationOption properties.
 */
package com.ch999.lib.map.core.interfaces

import android.app.Notification
import android.content.Context
import com.ch999.lib.map.core.data.MapLocationClientOption

abstract class IMapLocationClient(protected val context: Context) {
    var listener:LocationListener2?=null
    /**
     * Starts as a default MapLocationClientOption and, being a var, can be replaced wholesale.
     */
    var locationOption:MapLocationClientOption= MapLocationClientOption()
    abstract fun setLocationListener(listener: LocationListener2)
    abstract fun locate(listener: LocationListener2)
    abstract fun unRegisterLocationListener()
    abstract fun stopLocation()
    abstract fun startLocation()
    abstract fun onDestroy()
    abstract fun enableBackgroundLocation(notificationId: Int, notification: Notification)
    abstract fun disableBackgroundLocation(removeNotification: Boolean)
}
