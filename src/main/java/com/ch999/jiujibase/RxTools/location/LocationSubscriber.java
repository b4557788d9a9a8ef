package com.ch999.jiujibase.RxTools.location;

import com.gardevex.mylib.utils.DynamicsEvent;

import rx.Subscriber;

/**
 * Subscriber of a LocationHelper request: a fix goes to onSuccess, a failure to onError.
 */
public abstract class LocationSubscriber extends Subscriber<DynamicsEvent> {
    public abstract void onSuccess(DynamicsEvent gps);

    @Override
    public void onNext(DynamicsEvent event) {
        onSuccess(event);
    }

    @Override
    public void onCompleted() {
    }
}
