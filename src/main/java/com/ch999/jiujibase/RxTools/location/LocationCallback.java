package com.ch999.jiujibase.RxTools.location;

import com.gardevex.mylib.utils.DynamicsEvent;

import rx.Subscriber;

/** Subscriber to LocationHelper.locate: the first located event goes to onSuccess, an error to onFailure. */
public abstract class LocationCallback extends Subscriber<DynamicsEvent> {
    public abstract void onFailure(Throwable throwable);

    public abstract void onSuccess(DynamicsEvent dynamicsEvent);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onNext(DynamicsEvent event) {
        onSuccess(event);
    }
}
