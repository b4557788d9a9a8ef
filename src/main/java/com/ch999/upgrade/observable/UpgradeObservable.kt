package com.ch999.upgrade.observable

import java.util.Observable

/**
 * Tells observers (java.util.Observer, added with addObserver) about the upgrade screen: a status
 * code (UpgradeConstants) or an event posted on UpgradeEvents.Bus.
 */
@Suppress("DEPRECATION")
class UpgradeObservable private constructor() : Observable() {

    fun notifyStatus(code: Int) {
        notifyEvent(code)
    }

    fun notifyEvent(event: Any) {
        setChanged()
        notifyObservers(event)
    }

    companion object {
        private val sInstance by lazy { UpgradeObservable() }

        @JvmStatic
        fun getInstance(): UpgradeObservable = sInstance
    }
}
