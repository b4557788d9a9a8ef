/*
 * Layers per-instance overrides over a ClientConfig. Each property getter returns its override if
 * one was set, else the config's value. Setters write only the override, leaving the shared config
 * untouched.
 */
package com.ch999.lib.jiujihttp.config

import com.ch999.lib.jiujihttp.type.RequestType
import response.converter.ResponseConverter
import app.http.HttpExecutor

internal class MutableConfigImpl(
    val config: ClientConfig
) : MutableConfig {

    /**
     * Null means not overridden, and this class offers no way to clear an override back to the
     * config value.
     */
    private var requestExecutorOverride: HttpExecutor? = null
    override var requestExecutor: HttpExecutor
        get() = requestExecutorOverride ?: config.requestExecutor
        set(value) {
            requestExecutorOverride = value
        }

    private var typeProviderOverride: RequestType? = null
    override var typeProvider: RequestType
        get() = typeProviderOverride ?: config.typeProvider
        set(value) {
            typeProviderOverride = value
        }

    private var responseBodyConverterOverride: ResponseConverter? = null
    override var responseBodyConverter: ResponseConverter
        get() = responseBodyConverterOverride ?: config.responseBodyConverter
        set(value) {
            responseBodyConverterOverride = value
        }


    /**
     * The map is allocated only when attributes are first read or written.
     */
    private val attributeMap by lazy { mutableMapOf<String, Any>() }

    override val attributes: Map<String, Any> get() = attributeMap

    /**
     * Setting an existing key replaces its earlier value.
     */
    override fun setAttribute(key: String, value: Any) {
        attributeMap[key] = value
    }

    override fun getAttribute(key: String): Any? {
        return attributeMap[key]
    }
}
