/*
 * Default factory that builds each HttpExecutor as a Retrofit-based executor from the client
 * config.
 */
package app.http

import com.ch999.lib.jiujihttp.config.ClientConfig
import com.ch999.lib.jiujihttp.executor.retrofit.RetrofitHttpExecutor

class DefaultHttpExecutorFactory : HttpExecutorFactory {
    override fun create(config: ClientConfig): HttpExecutor {
        return RetrofitHttpExecutor(config)
    }
}
