package com.ch999.lib.jiujihttp.request

import com.ch999.lib.jiujihttp.config.ClientConfig
import java.lang.reflect.Type

interface RequestFactory {
    /** method is the HTTP method; type the type the response is converted to. */
    fun <T> createRequest(config: ClientConfig, type: Type, method: String): RequestBuilder<T>
}
