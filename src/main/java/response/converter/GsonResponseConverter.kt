/*
 * Parses the body straight into the requested type with Gson, creating and caching a default
 * GsonConverterFactory on first use when none was passed in.
 */
package response.converter

import app.error.DataException
import okhttp3.ResponseBody
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.lang.reflect.Type

/**
 *
 * 基于GSON的响应处理
 *
 */
class GsonResponseConverter (
     private var gsonConverterFactory: GsonConverterFactory? = null
) : ResponseConverter {

    private fun getGsonConverterFactory() = gsonConverterFactory
        ?: GsonConverterFactory.create().also { gsonConverterFactory = it }

    @Throws(DataException::class, IOException::class)
    override fun <T> convert(responseBody: ResponseBody, type: Type): T {
        val converter = getGsonConverterFactory().responseBodyConverter(type, null, null)
        // A null converter or a null parsed value raises DataException instead of returning null.
        @Suppress("UNCHECKED_CAST")
        val response = converter?.convert(responseBody) as? T ?: throw DataException("response is nul")
        return response
    }
}
