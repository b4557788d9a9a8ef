package com.gardevex.baselib.http.callback

/**
 * A ResultCallback whose subclasses check the raw body themselves in validateReponse (which may
 * throw) and leave the payload with setValidateData.
 */
abstract class BaseCallback<T>(callback: HttpCallback) : ResultCallback<T>(callback) {
    @Throws(Exception::class)
    override fun validateReponse(response: String, id: Int): String? = super.validateReponse(response, id)
}
