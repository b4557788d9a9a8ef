/*
 * Default RequestSpec whose optional settings start as null or false until the caller fills them
 * in. The params and headers maps are created only when their first entry is put, so a request
 * that never adds any carries no maps.
 */
package app.request

import java.io.OutputStream
import java.lang.reflect.Type

class RequestSpecImpl(
    override var method: String?,
    override var type: Type?) : RequestSpec {

    override var params: MutableMap<String, Any>? = null

    override var headers: MutableMap<String, Any>? = null

    override var body: Any? = null

    override var outputStream: (() -> OutputStream)? = null

    override var connectTimeoutMillis: Long? = null

    override var readTimeoutMillis: Long? = null

    override var writeTimeoutMillis: Long? = null

    override var isDebug: Boolean = false

    override var isCache: Boolean = false

    override var retryCount: Long? = null

    /**
     * Url starts empty until the caller assigns it.
     */
    override var url: String = ""

    override fun putParam(key: String, value: Any) {
        // Putting an existing key replaces its value.
        getOrCreateParams()[key] = value
    }

    override fun putHeader(key: String, value: Any) {
        getOrCreateHeaders()[key] = value
    }

    // Creates and stores the map on first use
    private fun getOrCreateParams(): MutableMap<String, Any> {
        return params ?: mutableMapOf<String, Any>().also { params = it }
    }

    /**
     * Same lazy creation as for params, storing the new map in headers.
     */
    private fun getOrCreateHeaders(): MutableMap<String, Any> {
        return headers ?: mutableMapOf<String, Any>().also { headers = it }
    }
}
