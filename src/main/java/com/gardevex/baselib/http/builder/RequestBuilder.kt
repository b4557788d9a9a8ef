package com.gardevex.baselib.http.builder

import com.gardevex.baselib.http.request.Request2

/** What every builder offers, so a builder can be passed around without its concrete type. */
interface RequestBuilder {
    fun addParam(key: String, value: Any?): RequestBuilder
    fun tag(tag: Any?): RequestBuilder
    fun build(): Request2
}
