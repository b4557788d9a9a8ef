package com.gardevex.baselib.http.request

/** enableNullFilter: drop "null" headers and blank "null" params (see BaseRequest). */
class RequestOptions(val enableNullFilter: Boolean = true)
