package com.ch999.jiujibase.RxTools.location;

import com.gardevex.mylib.utils.DynamicsEvent;

import rx.Observer;

/**
 * Receives the result of a LocationHelper request as a success or a failure.
 */
public interface LocationObserver extends Observer<DynamicsEvent> {
    void onLocatedSucc(DynamicsEvent gps);

    void onLocatedFail(Throwable throwable);

    @Override
    default void onNext(DynamicsEvent event) {
        onLocatedSucc(event);
    }

    @Override
    default void onError(Throwable e) {
        onLocatedFail(e);
    }

    @Override
    default void onCompleted() {
    }
}
