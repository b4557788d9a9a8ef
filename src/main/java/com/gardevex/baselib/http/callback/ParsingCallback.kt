/*
 * Turns the response text into the type a subclass names as its type argument: String targets get
 * the text itself, and every other type goes through GenericsSerializator.
 */
package com.gardevex.baselib.http.callback

import java.lang.reflect.ParameterizedType

import okhttp3.Response

/**
 * Converts the validated response body into the type argument given by the subclass.
 */
abstract class ParsingCallback<T> : ResponseCallback<T>() {
    private val serializator = GenericsSerializator()

    override fun parseNetworkResponse(responseString: String?, response: Response?, id: Int): T? {
        // Empty validateData yields null before any type lookup.
        return if (validateData.length == 0) {
            null
        } else {
            val genericSuperclass = javaClass.genericSuperclass
            // A plain Class means the direct superclass has no type arguments, as with a class
            // extending a non-generic subclass, so the result is null.
            if (genericSuperclass is Class<*>) {
                null
            } else {
                val realClass =
                    (genericSuperclass as ParameterizedType).actualTypeArguments[0]
                if (realClass == String::class.java) {
                    validateData
                } else {
                    serializator.parse(validateData, realClass)
                }
            }
        } as T?
    }

    companion object {
        const val ERROR_MSG_VALIDATE_ON_SUCCESS = "error_msg_validate_onSuccess"
        const val ERROR_MSG_VALIDATE_ON_TRUNCATED = "error_msg_validate_onTruncated"
    }
}
