package com.ch999.jiujibase.RxTools.location;

import com.gardevex.mylib.utils.DynamicsEvent;

import rx.Subscriber;

/** Subscriber to a location request: a fix goes to onLocationSuccess, an error to onLocationError. */
public abstract class LocationSubscriber extends Subscriber<DynamicsEvent> {
    public abstract void onLocationError(Throwable throwable);

    public abstract void onLocationSuccess(DynamicsEvent dynamicsEvent);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        onLocationError(e);
    }

    @Override
    public void onNext(DynamicsEvent event) {
        onLocationSuccess(event);
    }
}
