/*
 * Private inline helpers that build a CancellationException carrying a given cause, with either an
 * explicit message or one taken from the cause.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import java.util.concurrent.CancellationException

import kotlin.internal.InlineOnly

@SinceKotlin("1.4")
@InlineOnly
private inline fun newCancellation(message: String, cause: Throwable): CancellationException {
    val e = CancellationException(message)
    e.initCause(cause)
    return e
}

@SinceKotlin("1.4")
@InlineOnly
private inline fun fromThrowable(cause: Throwable?): CancellationException {
    // A null cause gives a null message.
    val e = CancellationException(cause?.toString())
    e.initCause(cause)
    return e
}
