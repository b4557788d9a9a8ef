@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.io

import kotlin.internal.InlineOnly

/** @suppress */
@PublishedApi
@SinceKotlin("1.2")
internal fun closeFinally(closeable: AutoCloseable?, cause: Throwable?): Unit = when {
    closeable == null -> {}
    // With no pending exception, a failure from close propagates to the caller unchanged.
    cause == null -> closeable.close()
    else ->
        try {
            closeable.close()
        } catch (closeException: Throwable) {
            // The block's exception stays the one thrown; the close failure is only attached to
            // it.
            cause.addSuppressed(closeException)
        }
}

/**
 * Runs [block] with this resource and closes it afterwards; a failure while closing
 * after [block] has thrown is added as suppressed to the thrown exception.
 */
@SinceKotlin("1.2")
@InlineOnly
inline fun <T : AutoCloseable?, R> T.use(block: (T) -> R): R {
    val result: R
    try {
        result = block(this)
    } catch (e: Throwable) {
        closeFinally(this, e)
        throw e
    }
    closeFinally(this, null)
    return result
}
