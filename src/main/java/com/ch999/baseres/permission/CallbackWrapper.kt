/*
 * Adapts a PermissionCallback into the Kotlin function type that requestPermission expects.
 */
package com.ch999.baseres.permission

internal class CallbackWrapper(private val callBack: PermissionRequestView.PermissionCallback) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callBack.onResult(p1)
    }
}
