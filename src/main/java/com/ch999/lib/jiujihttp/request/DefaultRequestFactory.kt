/*
 * Implements RequestFactory by passing the client config, the response Type and the HTTP method
 * straight into a new GenericRequestImpl on each call.
 */
package com.ch999.lib.jiujihttp.request

import com.ch999.lib.jiujihttp.config.ClientConfig
import java.lang.reflect.Type

class DefaultRequestFactory : RequestFactory {
    override fun <T> createRequest(
        config: ClientConfig,
        type: Type,
        method: String
    ): RequestBuilder<T> {
        return GenericRequestImpl<T>(config, type, method)
    }
}
