/*
 * Schedules another location attempt: every tick only writes a debug log, and when the sequence
 * completes the fragment is asked for a fresh location.
 */
package com.ch999.topic.view.fragment

import com.gardevex.mylib.Tools.LogUtil
import rx.Observer

class LocationObserver(private val fragment: ShopPositionFragment) : Observer<Long> {
    override fun onCompleted() {
        fragment.requestLocation()
    }

    override fun onError(e: Throwable?) {
        e?.printStackTrace()
    }

    override fun onNext(t: Long?) {
        LogUtil.debug("TEST")
    }
}
