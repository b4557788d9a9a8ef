package com.ch999.jiujibase.RxTools.location;

import android.content.Context;

import com.gardevex.mylib.utils.DynamicsEvent;

import rx.Observable;

/**
 * Location as an Observable: one fix of the system location service (LocationHelper), or an
 * error when the permission is missing or no provider is on.
 */
public class RxLocation {
    private static final RxLocation INSTANCE = new RxLocation();

    public static RxLocation getInstance() {
        return INSTANCE;
    }

    /**
     * @param forceRefresh true when the caller wants a new fix; the system service answers with
     *                     its newest fix either way
     */
    public Observable<DynamicsEvent> getLocation(Context context, boolean forceRefresh) {
        return LocationHelper.getInstance().locate(context);
    }
}
