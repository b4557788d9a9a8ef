package com.ch999.lib.jiujihttp.response

/** Checks a parsed envelope; throws to reject it. */
fun interface ResponseValidator<R> {
    fun validate(response: R)
}
