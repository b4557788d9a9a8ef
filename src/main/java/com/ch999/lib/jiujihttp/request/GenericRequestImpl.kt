/*
 * Builds one HTTP request for a result type T and runs it through an HttpExecutor, either with
 * callbacks or as a suspending call. Request state lives in the delegated RequestSpec and
 * MutableConfig, and every builder setter writes to it and returns this for chaining. Each enqueue
 * or await first runs prepareRequest, which picks a cache policy from isDebug and isCache and then
 * applies the client's request interceptors, so setters must be called before sending. Failures on
 * every path go through handleError, and then either reach the callback's onError or are thrown as
 * an ApiException.
 */
package com.ch999.lib.jiujihttp.request

import android.app.Dialog
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.error.ApiException
import app.error.NetworkException
import app.http.HttpExecutor
import spec.RequestSpec
import app.request.RequestSpecImpl
import com.ch999.lib.jiujihttp.callback.BodyCallback
import com.ch999.lib.jiujihttp.callback.ChainedCallback
import com.ch999.lib.jiujihttp.callback.CompleteCallback
import com.ch999.lib.jiujihttp.callback.ErrorCallback
import com.ch999.lib.jiujihttp.callback.ProgressCallback
import com.ch999.lib.jiujihttp.callback.ResponseCallback
import com.ch999.lib.jiujihttp.callback.ResponseCallbackAdapter
import com.ch999.lib.jiujihttp.callback.SuccessErrorWrapperCallback
import com.ch999.lib.jiujihttp.cache.CacheManager
import com.ch999.lib.jiujihttp.config.ClientConfig
import com.ch999.lib.jiujihttp.config.MutableConfig
import com.ch999.lib.jiujihttp.config.MutableConfigImpl
import com.ch999.lib.jiujihttp.config.applyRequestInterceptors
import com.ch999.lib.jiujihttp.config.handleRequestError
import com.ch999.lib.jiujihttp.response.GenericResponse
import com.ch999.lib.jiujihttp.type.GenericTypeImpl
import com.ch999.lib.jiujihttp.type.RequestType
import response.converter.GenericResponseConverter
import response.converter.ResponseConverter
import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Type and method seed RequestSpecImpl, and config supplies defaults through MutableConfigImpl
 * plus the error and interceptor hooks used when sending.
 */
internal class GenericRequestImpl<T>(
    private val config: ClientConfig,
    type: Type,
    method: String
) : RequestBuilder<T>,
    RequestSpec by RequestSpecImpl(method, type),
    MutableConfig by MutableConfigImpl(config) {

    /**
     * Holds the last callback passed to enqueue. setErrorCallback and setBodyCallback cast it to
     * SuccessErrorWrapperCallback, so they throw ClassCastException if another callback type was
     * enqueued first.
     */
    private var currentCallback: ResponseCallback<T>? = null

    /**
     * Only one progress target is kept: setLoadingDialog and setLoadingLiveData each replace it,
     * so the last non-null one wins.
     */
    private var progressCallback: ProgressCallback? = null

    private fun handleError(e: Throwable): ApiException = config.handleRequestError(this, e)

    /**
     * isDebug takes priority, passing retryCount to cacheWithRetry. cacheOnly runs only when
     * isDebug is false and isCache is false, so with isCache true and isDebug false no cache call
     * is made. Interceptors run last and see the cache setup.
     */
    private fun prepareRequest() {
        if (isDebug) {
            CacheManager.cacheWithRetry(this, retryCount)
        } else if (!isCache) {
            CacheManager.cacheOnly(this)
        }
        config.applyRequestInterceptors(this)
    }

    override fun setExecutor(requestExecutor: HttpExecutor): GenericRequestImpl<T> {
        this.requestExecutor = requestExecutor
        return this
    }


    override fun setConverter(responseBodyConverter: ResponseConverter): GenericRequestImpl<T> {
        this.responseBodyConverter = responseBodyConverter
        return this
    }

    override fun setJsonBody(json: String): GenericRequestImpl<T> {
        this.body = json
        return this
    }

    /**
     * Null values are skipped, so the param map never holds a null.
     */
    override fun addParam(key: String, `object`: Any?): GenericRequestImpl<T> {
        if (`object` != null) putParam(key, `object`)
        return this
    }

    /**
     * Each entry goes through addParam; a null map leaves the params unchanged.
     */
    override fun setParams(content: Map<String, Any>?): GenericRequestImpl<T> {
        if (content != null) {
            for ((key, value) in content)
                addParam(key, value)
        }
        return this
    }

    override fun setHeaders(params: Map<String, Any>?): GenericRequestImpl<T> {
        if (params != null) {
            for ((key, value) in params) {
                addHeader(key, value)
            }
        }
        return this
    }

    override fun addHeader(key: String, `object`: Any): GenericRequestImpl<T> {
        putHeader(key, `object`)
        return this
    }

    // Collects the pair into a map body, creating the map if no body is set yet
    @Suppress("UNCHECKED_CAST")
    override fun addQuery(key: String?, value: Any?): GenericRequestImpl<T> {
        // A null key or value is ignored and a repeated key overwrites. This throws if a non-map
        // body was already set, and a later setBody replaces the whole map.
        if (key != null && value != null) {
            // For example, a String body makes the safe cast fail and throws, while a null body
            // leads to a fresh map being stored as the body.
            val current = body
            var map: MutableMap<String, Any>? = null
            if (current != null) {
                map = current as? MutableMap<String, Any>
                if (map == null)
                    throw IllegalArgumentException("already set a non-map body $body")
            }
            if (map == null) {
                map = mutableMapOf()
                this.body = map
            }
            map[key] = value
        }
        return this
    }

    /**
     * These pairs go into the map body through addQuery, not into the params used by addParam.
     */
    override fun addParams(vararg params: Pair<String, Any>): GenericRequestImpl<T> {
        params.forEach {
            addQuery(it.first, it.second)
        }
        return this
    }

    /**
     * A null value is skipped; otherwise the pair is stored as a spec attribute.
     */
    override fun addPart(key: String, value: Any?): GenericRequestImpl<T> {
        if (value != null) setAttribute(key, value)
        return this
    }

    override fun setUrl(url: String): GenericRequestImpl<T> {
        this.url = url
        return this
    }

    /**
     * Delegates to setCacheTime with a fixed value, so this also switches on the isDebug branch of
     * prepareRequest.
     */
    override fun cancel(): GenericRequestImpl<T> {
        return setCacheTime(2592000L)
    }

    /**
     * Sets isCache to true, which makes prepareRequest skip cacheOnly unless isDebug is set.
     */
    override fun ignoreCache(): GenericRequestImpl<T> {
        return setShowLoading(true)
    }

    override fun setBodyUri(context: Context, uri: Uri): GenericRequestImpl<T> {
        return addFileUri(context, uri)
    }

    /**
     * The stream is opened only when the lambda is invoked. The !! throws if the resolver returns
     * null, and any later addFile or addFileUri replaces this target.
     */
    override fun addFileUri(context: Context, uri: Uri): GenericRequestImpl<T> {
        outputStream = {
            context.contentResolver.openOutputStream(uri)!!
        }
        return this
    }

    override fun addFile(file: File): GenericRequestImpl<T> {
        outputStream = {
            file.outputStream()
        }
        return this
    }

    /**
     * The tag is sent as the "cancel_tag" header, which CancelTagInterceptor reads; the url is not changed.
     */
    override fun setTag(tag: String): GenericRequestImpl<T> {
        addHeader("cancel_tag", tag)
        return this
    }

    /**
     * The delay is stored as retryCount and later handed to cacheWithRetry by prepareRequest.
     */
    override fun setCacheTime(delay: Long): GenericRequestImpl<T> {
        isDebug = true
        retryCount = delay
        return this
    }

    override fun setShowLoading(bool: Boolean): GenericRequestImpl<T> {
        isCache = bool
        return this
    }

    /**
     * Writes writeTimeoutMillis, the same field setWriteTimeout fills through this method.
     */
    override fun setCallTimeout(delay: Long): GenericRequestImpl<T> {
        writeTimeoutMillis = delay
        return this
    }

    override fun setReadTimeout(timeoutMilliseconds: Long): GenericRequestImpl<T> {
        readTimeoutMillis = timeoutMilliseconds
        return this
    }

    override fun setConnectTimeout(timeout: Long): GenericRequestImpl<T> {
        connectTimeoutMillis = timeout
        return this
    }

    /**
     * Sets all three timeouts to one value; for example, 5000 gives connect, read and write
     * timeouts of 5000 each.
     */
    override fun setWriteTimeout(timeoutMilliseconds: Long): GenericRequestImpl<T> {
        setConnectTimeout(timeoutMilliseconds)
        setReadTimeout(timeoutMilliseconds)
        setCallTimeout(timeoutMilliseconds)
        return this
    }

    override fun setRequestType(typeProvider: RequestType): GenericRequestImpl<T> {
        this.typeProvider = typeProvider
        return this
    }

    override fun setBody(args: Any?): GenericRequestImpl<T> {
        body = args
        return this
    }

    /**
     * A null dialog keeps any progress callback that was set earlier.
     */
    override fun setLoadingDialog(dialog: Dialog?): GenericRequestImpl<T> {
        if (dialog != null)
            progressCallback = ProgressCallback(dialog)
        return this
    }

    override fun setLoadingLiveData(liveData: MutableLiveData<Boolean>?): GenericRequestImpl<T> {
        if (liveData != null)
            progressCallback = ProgressCallback(liveData)
        return this
    }

    /**
     * If nothing has been enqueued yet, this sends the request with a wrapper holding only the
     * error callback; otherwise it attaches the callback to the existing wrapper.
     * setBodyCallback(s).setErrorCallback(e) therefore sends once, with one wrapper holding both.
     */
    override fun setErrorCallback(errorCallback: ErrorCallback): GenericRequestImpl<T> {
        val cb = currentCallback
        if (cb == null) {
            enqueue(SuccessErrorWrapperCallback<T>(errorCallback = errorCallback))
        } else {
            (cb as SuccessErrorWrapperCallback<T>).setErrorCallback(errorCallback)
        }
        return this
    }

    override fun setBodyCallback(successCallback: BodyCallback<T>): GenericRequestImpl<T> {
        val cb = currentCallback
        if (cb == null) {
            enqueue(SuccessErrorWrapperCallback<T>(successCallback))
        } else {
            (cb as SuccessErrorWrapperCallback<T>).setSuccessCallback(successCallback)
        }
        return this
    }

    /**
     * currentCallback is set before the try, so later setErrorCallback or setBodyCallback calls
     * find it even if sending fails.
     */
    override fun enqueue(callback: ResponseCallback<T>) {
        this.currentCallback = callback
        try {
            prepareRequest()
            // When a progress target exists, it becomes the root of a ChainedCallback with the
            // caller's callback as the new node.
            val finalCallback = progressCallback?.let {
                ChainedCallback(
                    root = it,
                    newNode = callback
                )
            } ?: callback
            requestExecutor.enqueueTyped(this, finalCallback)
        } catch (t: Throwable) {
            // Failures while preparing or submitting are not thrown; they reach the callback
            // already mapped by handleError.
            callback.onError(handleError(t))
        }
    }

    override fun enqueueWithError(
        successCallback: BodyCallback<T>,
        errorCallback: ErrorCallback,
    ) {
        enqueue(SuccessErrorWrapperCallback(successCallback, errorCallback))
    }

    /**
     * A parameterized type resolved from the callback's class is used as is. Otherwise the
     * resolved type, possibly null, is wrapped in the converter's genericResponseClass. This needs
     * a GenericResponseConverter with that class set, or a NetworkException goes to onError.
     */
    override fun <R : GenericResponse<T>> enqueueTyped(callback: ResponseCallback<R>) {
        try {
            val initDataType: Type? = typeProvider.resolveType(callback.javaClass)
            if (initDataType is ParameterizedType) {
                type = initDataType
            } else {
                val genericConverterClass =
                    (responseBodyConverter as? GenericResponseConverter<*>)?.genericResponseClass
                        ?: throw NetworkException("genericResponseClass is null")
                // Wrap the data type in the converter's generic response class
                type = GenericTypeImpl<GenericResponse<T>>(genericConverterClass, initDataType)
            }
            enqueue(callback as ResponseCallback<T>)
        } catch (t: Throwable) {
            callback.onError(handleError(t))
        }
    }

    /**
     * Unlike enqueueTyped, the resolved type is used without wrapping and may be null.
     */
    override fun <R> enqueueGeneric(callback: ResponseCallback<R>) {
        try {
            val initDataType: Type? = typeProvider.resolveType(callback.javaClass)
            type = initDataType
            enqueue(callback as ResponseCallback<T>)
        } catch (t: Throwable) {
            callback.onError(handleError(t))
        }
    }

    /**
     * Hands the request straight to the executor, skipping prepareRequest, progress chaining and
     * currentCallback.
     */
    override fun setCompleteCallback(callback: CompleteCallback) {
        requestExecutor.enqueue(this, callback)
    }

    /**
     * Runs prepareRequest on each call. successCallback runs inside the try, so an exception it
     * throws is also mapped through handleError and rethrown.
     */
    override suspend fun await(successCallback: BodyCallback<T>?): T {
        try {
            prepareRequest()
            return requestExecutor.await<T>(this).also {
                successCallback?.onSuccess(it)
            }
        } catch (t: Throwable) {
            throw handleError(t)
        }
    }

    override suspend fun awaitSuccess(successCallback: BodyCallback<T>?): Result<T> {
        return awaitResult(successCallback = successCallback)
    }

    override suspend fun awaitResult(
        successCallback: BodyCallback<T>?,
        errorCallback: ErrorCallback?
    ): Result<T> {
        // await runs without a callback so successCallback is not called twice. Any failure caught
        // here was already mapped by handleError, and an exception thrown by either callback
        // escapes the Result.
        return runCatching {
            await()
        }.also {
            if (it.isSuccess) {
                successCallback?.onSuccess(it.getOrThrow())
            }
            it.exceptionOrNull()?.let { e ->
                errorCallback?.onError(e)
            }
        }
    }

    /**
     * The deprecated methods below only forward to their await counterparts with the same
     * arguments.
     */
    @Deprecated("use awaitSuccess instead", ReplaceWith("awaitSuccess"))
    override suspend fun waitSuccess(successCallback: BodyCallback<T>?): Result<T> =
        awaitSuccess(successCallback)

    @Deprecated("use await instead", ReplaceWith("await"))
    override suspend fun waitResponse(successCallback: BodyCallback<T>?): T =
        await(successCallback)

    @Deprecated("use awaitResult instead", ReplaceWith("awaitResult"))
    override suspend fun waitResult(
        successCallback: BodyCallback<T>?,
        errorCallback: ErrorCallback?
    ): Result<T> =
        awaitResult(successCallback, errorCallback)

    override fun postToLiveData(liveData: MutableLiveData<T>) {
        enqueue(object : ResponseCallbackAdapter<T>() {
            // Errors are dropped, so the LiveData keeps its previous value when the request fails.
            override fun onError(e: Throwable) {
            }

            override fun onSuccess(value: T) {
                liveData.postValue(value)
            }
        })
    }

    /**
     * Both outcomes are posted, so observers get a failure Result instead of silence.
     */
    override fun postLiveData(liveData: MutableLiveData<Result<T>>) {
        enqueue(object : ResponseCallbackAdapter<T>() {
            override fun onError(e: Throwable) {
                liveData.postValue(Result.failure(e))
            }

            override fun onSuccess(value: T) {
                liveData.postValue(Result.success(value))
            }
        })
    }
}
