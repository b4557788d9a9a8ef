/*
 * Parses a body with Gson as the wrapper class genericResponseClass, runs the optional validator
 * on it, and returns either the wrapper itself or its data field. Bare requested types are wrapped
 * so Gson still parses the full wrapper.
 */
package response.converter

import app.error.ApiException
import app.error.DataException
import com.ch999.lib.jiujihttp.response.GenericResponse
import com.ch999.lib.jiujihttp.response.ResponseValidator
import com.ch999.lib.jiujihttp.type.ParameterizedTypeImpl
import okhttp3.ResponseBody
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 基于泛型的响应处理
 *
 */
class GenericResponseConverter<Response : GenericResponse<*>>(
    val genericResponseClass: Class<Response>,
    private var gsonConverterFactory: GsonConverterFactory? = null,
    private val validator: ResponseValidator<Response>? = null
) : ResponseConverter {

    /**
     * Creates the default factory on first use and caches it in the field, so later calls reuse
     * it.
     */
    private fun getGsonConverterFactory() = gsonConverterFactory
        ?: GsonConverterFactory.create().also { gsonConverterFactory = it }

    @Throws(DataException::class, IOException::class)
    override fun <T> convert(responseBody: ResponseBody, type: Type): T {
        // For example, with wrapper R, a requested R<User> is used as it is, while a requested
        // User becomes R<User> through ParameterizedTypeImpl.
        val isResponseType = type is ParameterizedType && type.rawType == genericResponseClass
        val requestType =
            if (isResponseType) type as ParameterizedType else ParameterizedTypeImpl(genericResponseClass, type)

        val converter =
            getGsonConverterFactory().responseBodyConverter(requestType, null, null)
        val response = converter?.convert(responseBody) as? GenericResponse<*>
            ?: throw DataException("response is null")

        try {
            @Suppress("UNCHECKED_CAST")
            validator?.validate(response as Response)
        } catch (throwable: Throwable) {
            // An ApiException from the validator that has no response gets the parsed wrapper
            // attached before it is rethrown; any other error is rethrown as it is.
            if (throwable is ApiException && throwable.response == null) {
                // set response
                @Suppress("UNCHECKED_CAST")
                throwable.response = response as? Response
            }
            throw throwable
        }

        if (isResponseType) {
            @Suppress("UNCHECKED_CAST")
            return response as T
        }

        @Suppress("UNCHECKED_CAST")
        return (response.data ?: when (type) {
            String::class.java -> {
                @Suppress("CAST_NEVER_SUCCEEDS")
                "" as T
            }
            Any::class.java -> {
                @Suppress("CAST_NEVER_SUCCEEDS")
                emptyMap<Any, Any>() as T
            }
            else -> {
                throw DataException("data is null, excepted type: $type")
            }
        }) as T
    }

}
