/*
 * Wraps a cause with a message, with suppression disabled and no stack trace of its own; the cause
 * keeps its trace.
 */
package com.ch999.lib.common.extension

internal class ReportedException(
    message: String,
    cause: Throwable?
) : RuntimeException(message, cause, false, false)
