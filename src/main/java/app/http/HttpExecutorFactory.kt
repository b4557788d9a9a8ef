/*
 * Creates an HttpExecutor from a ClientConfig, so callers can swap implementations.
 */
package app.http

import com.ch999.lib.jiujihttp.config.ClientConfig

interface HttpExecutorFactory {
    fun create(config: ClientConfig): HttpExecutor
}
