package com.gardevex.mylib.ottoBusProvider;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/** The app's one Otto bus. Events may be posted from any thread. */
public class BusProvider {
    private static final Bus BUS = new Bus(ThreadEnforcer.ANY);

    public static Bus getInstance() {
        return BUS;
    }

    public static Bus getBus() {
        return BUS;
    }
}
