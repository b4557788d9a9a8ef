package com.ch999.jiujibase.RxTools.location

import com.gardevex.mylib.utils.DynamicsEvent
import rx.Observer

/**
 * Observer of a location request (LocationHelper.startLocation): a fix goes to onLocatedSucc,
 * a failure to onLocatedFail.
 */
interface LocationObserver : Observer<DynamicsEvent> {
    fun onLocatedSucc(gps: DynamicsEvent)

    fun onLocatedFail(throwable: Throwable)

    override fun onNext(t: DynamicsEvent) {
        onLocatedSucc(t)
    }

    override fun onError(e: Throwable) {
        onLocatedFail(e)
    }

    override fun onCompleted() {}
}
