/*
 * Checks the current lifecycle state and runs a block only while the owner is at least in the
 * given state.
 */
package com.ch999.lib.common.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun LifecycleOwner.isResumed(): Boolean = isAtLeast(Lifecycle.State.RESUMED)

fun LifecycleOwner.isAtLeast(state: Lifecycle.State): Boolean =
    lifecycle.currentState.isAtLeast(state)

fun LifecycleOwner.whenResumed(block: () -> Unit) =
    whenAtLeast(Lifecycle.State.RESUMED, block)

/**
 * The block runs at once or not at all; it is not queued until the state is reached.
 */
fun LifecycleOwner.whenAtLeast(state: Lifecycle.State, block: () -> Unit) {
    if (isAtLeast(state)) {
        block()
    }
}
