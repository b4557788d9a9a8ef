package com.ch999.jiujibase.RxTools.location;

import com.gardevex.mylib.utils.DynamicsEvent;

import rx.Subscriber;

/**
 * Subscriber of a LocationHelper request that reports onSuccess or onFailure.
 */
public abstract class LocationCallback extends Subscriber<DynamicsEvent> {
    public abstract void onSuccess(DynamicsEvent dynamicsEvent);

    public abstract void onFailure(Throwable throwable);

    @Override
    public void onNext(DynamicsEvent event) {
        onSuccess(event);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onCompleted() {
    }
}
