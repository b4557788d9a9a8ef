package com.ch999.finance.common;

/**
 * Lifecycle hooks of the finance presenters. Some presenters name them onStart/onDestroy, others
 * start/stop; each is a no-op unless the presenter overrides it.
 */
public interface Trackable {
    default void onStart() {
    }

    default void onDestroy() {
    }

    default void start() {
    }

    default void stop() {
    }
}
