/*
 * Contract shared by the Gson, wrapper and String converters for turning a response body into the
 * given type.
 */
package response.converter

import app.error.DataException
import okhttp3.ResponseBody
import java.io.IOException
import java.lang.reflect.Type

/**
 *
 * Retrofit将response body 转换为 type指定的数据
 */
public interface ResponseConverter {
    @Throws(DataException::class, IOException::class)
    fun <T> convert(responseBody: ResponseBody, type: Type): T?
}
