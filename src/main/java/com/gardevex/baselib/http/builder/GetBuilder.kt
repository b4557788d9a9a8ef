package com.gardevex.baselib.http.builder

import com.gardevex.baselib.http.request.GetRequest
import com.gardevex.baselib.http.request.Request2

/** The parameters go into the query string. */
class GetBuilder : AbstractRequestBuilder<GetBuilder>() {
    override fun build(): Request2 {
        return GetRequest(url(), tag(), params, headers(), requestId(), options().enableNullFilter).build()
    }
}
