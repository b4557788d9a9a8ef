package com.gardevex.baselib.http.builder

import android.content.Context
import com.gardevex.baselib.http.request.Request2
import com.gardevex.baselib.http.request.RequestOptions

/**
 * Shared state of the builders: url, tag, headers and string parameters. Every add/put call
 * stores the value's text; a null value is stored as "".
 */
@Suppress("UNCHECKED_CAST")
abstract class AbstractRequestBuilder<T : AbstractRequestBuilder<T>> : RequestBuilder {
    private var url: String = ""
    private var tag: Any? = null
    private var context: Context? = null
    private var requestId = 0
    private val headers = LinkedHashMap<String, String>()
    private var paramMap: MutableMap<String, String> = LinkedHashMap()

    protected val params: MutableMap<String, String>
        get() = paramMap

    protected fun setParams(params: MutableMap<String, String>) {
        paramMap = params
    }

    fun url(url: String): T {
        this.url = url
        return this as T
    }

    protected fun url(): String = url

    /** The tag names the call for cancelTag; without one the context, else the builder itself. */
    override fun tag(tag: Any?): T {
        this.tag = tag
        return this as T
    }

    protected fun tag(): Any = tag ?: context ?: this

    fun context(context: Context?): T {
        this.context = context
        return this as T
    }

    fun withContext(context: Context?): T {
        this.context = context
        if (tag == null) tag = context
        return this as T
    }

    protected fun context(): Context? = context

    fun id(id: Int): T {
        requestId = id
        return this as T
    }

    protected fun requestId(): Int = requestId

    fun addHeader(key: String, value: String?): T {
        headers[key] = value ?: ""
        return this as T
    }

    fun putHeader(key: String, value: String?): T = addHeader(key, value)

    protected fun headers(): Map<String, String> = headers

    private var nullFilter = true

    /** Turns the null filter of RequestOptions on or off (on unless set). */
    fun setEnabled(enabled: Boolean): T {
        nullFilter = enabled
        return this as T
    }

    protected fun options(): RequestOptions = RequestOptions(nullFilter)

    override fun addParam(key: String, value: Any?): T {
        params[key] = value?.toString() ?: ""
        return this as T
    }

    fun addParams(key: String, value: Any?): T = addParam(key, value)

    fun param(key: String, value: Any?): T = addParam(key, value)

    fun addIntParam(key: String, value: Int): T = addParam(key, value)

    fun addIntParams(key: String, value: Int): T = addParam(key, value)

    fun addBooleanParam(key: String, value: Boolean): T = addParam(key, value)

    fun addBooleanParams(key: String, value: Boolean): T = addParam(key, value)

    open fun put(key: String, value: String?): T = addParam(key, value)

    open fun putInt(key: String, value: Int): T = addParam(key, value)

    open fun putBoolean(key: String, value: Boolean): T = addParam(key, value)

    open fun putParams(params: MutableMap<String, String>): T {
        this.params.putAll(params)
        return this as T
    }

    open fun params(params: Map<String, *>?): T {
        params?.forEach { (k, v) -> addParam(k, v) }
        return this as T
    }

    abstract override fun build(): Request2
}
