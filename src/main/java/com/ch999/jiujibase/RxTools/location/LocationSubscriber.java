package com.ch999.jiujibase.RxTools.location;

import com.gardevex.mylib.utils.DynamicsEvent;

import rx.Subscriber;

/**
 * Subscriber to a location request (LocationHelper.locate, RxLocation.getLocation): each fix goes
 * to onSuccess, which hands it to onLocationSuccess; an error goes to onLocationError. Subclasses
 * override the pair they use.
 */
public abstract class LocationSubscriber extends Subscriber<DynamicsEvent> {
    public void onSuccess(DynamicsEvent gps) {
        onLocationSuccess(gps);
    }

    public void onLocationSuccess(DynamicsEvent gps) {
    }

    public void onLocationError(Throwable e) {
    }

    @Override
    public void onNext(DynamicsEvent gps) {
        onSuccess(gps);
    }

    @Override
    public void onError(Throwable e) {
        onLocationError(e);
    }

    @Override
    public void onCompleted() {
    }
}
