package com.gardevex.baselib.http.builder

/** The put-style parameter calls of the form builders. */
interface RequestParams2 {
    fun put(key: String, value: String?): RequestParams2
    fun putInt(key: String, value: Int): RequestParams2
    fun putBoolean(key: String, value: Boolean): RequestParams2
    fun putParams(params: MutableMap<String, String>): RequestParams2
}
