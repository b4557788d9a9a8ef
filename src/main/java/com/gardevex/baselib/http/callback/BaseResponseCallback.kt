package com.gardevex.baselib.http.callback

import okhttp3.Response
import java.lang.reflect.ParameterizedType

/** ParsingCallback with call hooks: parses validateData into the subclass's type argument. */
abstract class BaseResponseCallback<T>(callback: HttpCallback) : ResponseCallback<T>(callback) {
    private val serializator = GenericsSerializator()

    @Suppress("UNCHECKED_CAST")
    override fun parseNetworkResponse(responseString: String?, response: Response?, id: Int): T? {
        if (validateData.isEmpty()) return null
        val genericSuperclass = javaClass.genericSuperclass as? ParameterizedType ?: return null
        val realClass = genericSuperclass.actualTypeArguments[0]
        return (if (realClass == String::class.java) validateData else serializator.parse(validateData, realClass)) as T?
    }
}
