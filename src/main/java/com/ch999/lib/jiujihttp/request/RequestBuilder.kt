/*
 * Declares the fluent request API. Most setters and adders return a RequestBuilder<T> so they can
 * be chained. A terminal call then runs the request in one of three ways: through callbacks
 * (enqueue variants), through suspend functions yielding T or Result<T>, or by posting into a
 * MutableLiveData.
 */
package com.ch999.lib.jiujihttp.request

import android.app.Dialog
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.ch999.lib.jiujihttp.callback.BodyCallback
import com.ch999.lib.jiujihttp.callback.CompleteCallback
import com.ch999.lib.jiujihttp.callback.ErrorCallback
import com.ch999.lib.jiujihttp.callback.ResponseCallback
import com.ch999.lib.jiujihttp.response.GenericResponse
import com.ch999.lib.jiujihttp.type.RequestType
import response.converter.ResponseConverter
import app.http.HttpExecutor
import java.io.File

interface RequestBuilder<T> :RequestSpec {

    fun enqueue(callback: ResponseCallback<T>)
    fun enqueueWithError(callback: BodyCallback<T>, errorCallback: ErrorCallback )
    /**
     * Each deprecated wait function names its await counterpart through ReplaceWith, and the
     * parameter lists match one to one.
     */
    @Deprecated("use awaitSuccess instead", ReplaceWith("awaitSuccess"))
    suspend fun waitSuccess(callback: BodyCallback<T>? = null): Result<T>
    @Deprecated("use awaitResult instead", ReplaceWith("awaitResult"))
    suspend fun waitResult(callback: BodyCallback<T>? = null, errorCallback: ErrorCallback? = null): Result<T>
    @Deprecated("use await instead", ReplaceWith("await"))
    suspend fun waitResponse(callback: BodyCallback<T>? = null): T
    /**
     * await yields the bare T, while awaitSuccess and awaitResult wrap the outcome in Result; only
     * awaitResult also takes an ErrorCallback.
     */
    suspend fun await(callback: BodyCallback<T>? = null): T
    suspend fun awaitSuccess(callback: BodyCallback<T>? = null): Result<T>
    suspend fun awaitResult(callback: BodyCallback<T>? = null, errorCallback: ErrorCallback? = null): Result<T>

    /**
     * This method declares its own T, which shadows the builder's T, so the callback's type is not
     * tied to the builder's type parameter.
     */
    fun <T> enqueueGeneric(callback: ResponseCallback<T>)
    /**
     * R must be a GenericResponse of the builder's own T, unlike enqueueGeneric above.
     */
    fun <R : GenericResponse<T>> enqueueTyped(callback: ResponseCallback<R>)

    /**
     * postToLiveData receives the bare value, whereas postLiveData receives a Result that can also
     * carry the failure.
     */
    fun postToLiveData(liveData: MutableLiveData<T>)
    fun postLiveData(liveData: MutableLiveData<Result<T>>)
    fun setTag(tag: String): RequestBuilder<T>
    fun setLoadingLiveData(liveData: MutableLiveData<Boolean>?): RequestBuilder<T>
    fun setErrorCallback(callback: ErrorCallback): RequestBuilder<T>
    /**
     * Returns Unit rather than the builder, so this call cannot sit in the middle of a chain.
     */
    fun setCompleteCallback(callback: CompleteCallback) //请求完成回调
    fun cancel(): RequestBuilder<T>

    fun setConnectTimeout(timeout: Long): RequestBuilder<T>
    fun setReadTimeout(timeout: Long): RequestBuilder<T>
    fun setWriteTimeout(timeout: Long): RequestBuilder<T>
    fun setCallTimeout(timeout: Long): RequestBuilder<T>
    fun setCacheTime(time: Long): RequestBuilder<T>
    fun setShowLoading(show: Boolean): RequestBuilder<T>
    fun setLoadingDialog(dialog: Dialog?): RequestBuilder<T>
    fun setUrl(url: String): RequestBuilder<T>
    fun setJsonBody(json: String): RequestBuilder<T>
    fun setBody(body: Any?): RequestBuilder<T>
    fun addParam(key: String, value: Any?): RequestBuilder<T>
    /**
     * Unlike addParam, both the key and the value here are nullable.
     */
    fun addQuery(key: String?, value: Any?): RequestBuilder<T>
    fun addHeader(key: String, value: Any): RequestBuilder<T>
    fun addPart(key: String, value: Any?): RequestBuilder<T>
    /**
     * Values in these pairs are non-null Any, unlike the nullable value that addParam accepts.
     */
    fun addParams(vararg params: Pair<String, Any>): RequestBuilder<T>
    /**
     * Both map setters accept null.
     */
    fun setParams(params: Map<String, Any>?): RequestBuilder<T>
    fun setHeaders(headers: Map<String, Any>?): RequestBuilder<T>
    fun addFile(file: File): RequestBuilder<T>
    fun addFileUri(context: Context, uri: Uri): RequestBuilder<T>
    fun setBodyUri(context: Context, uri: Uri): RequestBuilder<T>
    fun setRequestType(type: RequestType): RequestBuilder<T>
    fun setBodyCallback(callback: BodyCallback<T>): RequestBuilder<T>
    fun setExecutor(executor: HttpExecutor): RequestBuilder<T>
    fun setConverter(converter: ResponseConverter): RequestBuilder<T>
    fun ignoreCache(): RequestBuilder<T>
}
