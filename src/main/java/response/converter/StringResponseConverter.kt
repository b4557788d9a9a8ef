/*
 * Passes the server's body text through unchanged, whatever type is requested.
 */
package response.converter

import okhttp3.ResponseBody
import java.io.IOException
import java.lang.reflect.Type

/**
 *
 * 基于String的响应处理, 透传服务端返回数据.
 *
 * 服务端返回数据 type 应为 String
 */
public class StringResponseConverter : ResponseConverter {

    @Throws(IOException::class)
    override fun <T> convert(responseBody: ResponseBody, type: Type): T? {
        // string() reads and consumes the whole body, and the unchecked cast means callers should
        // request String.
        @Suppress("UNCHECKED_CAST")
        return responseBody.string() as T
    }
}
