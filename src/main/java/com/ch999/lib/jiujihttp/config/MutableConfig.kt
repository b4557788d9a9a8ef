/*
 * Per-use settings that can be replaced at runtime: three swappable components plus a string-keyed
 * attribute store.
 */
package com.ch999.lib.jiujihttp.config

import com.ch999.lib.jiujihttp.type.RequestType
import response.converter.ResponseConverter
import app.http.HttpExecutor

interface MutableConfig {
    var requestExecutor: HttpExecutor
    var typeProvider: RequestType
    var responseBodyConverter: ResponseConverter

    val attributes: Map<String, Any>

    fun setAttribute(key: String, value: Any)
    fun getAttribute(key: String): Any?
}
