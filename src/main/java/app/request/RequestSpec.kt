/*
 * Mutable description of one HTTP request: target, method, expected result type, parameters,
 * headers, body, timeouts, caching and retry settings.
 */
package app.request

import java.io.OutputStream
import java.lang.reflect.Type

interface RequestSpec {
    var type: Type?
    var method: String?
    var url: String
    /**
     * Params and headers may be null until a value is put.
     */
    var params: MutableMap<String, Any>?
    var headers: MutableMap<String, Any>?
    var body: Any?
    var outputStream: (() -> OutputStream)?
    var connectTimeoutMillis: Long?
    var readTimeoutMillis: Long?
    var writeTimeoutMillis: Long?
    var isDebug: Boolean
    var isCache: Boolean
    var retryCount: Long?

    fun putParam(key: String, value: Any)

    fun putHeader(key: String, value: Any)
}
