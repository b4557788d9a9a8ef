/*
 * Runs requests either by suspending until a typed result arrives or through callbacks, and can
 * cancel requests by tag.
 */
package app.http

import com.ch999.lib.jiujihttp.callback.CompleteCallback
import com.ch999.lib.jiujihttp.callback.ResponseCallback
import com.ch999.lib.jiujihttp.request.RequestSpec

interface HttpExecutor {
    suspend fun <T> await(request: RequestSpec): T
    fun enqueue(request: RequestSpec, callback: CompleteCallback)

    fun <T> enqueueTyped(request: RequestSpec, callback: ResponseCallback<T>)

    fun cancelByTag(tag: String)
}
