package com.gardevex.baselib.http.callback

/**
 * A ResultCallback for calls whose callers check the raw body themselves in validateReponse and
 * leave the payload with setValidateData.
 */
abstract class BaseCallback<T>(callback: HttpCallback) : ResultCallback<T>(callback)
