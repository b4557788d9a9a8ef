package com.gardevex.baselib.http.callback

/**
 * Hands the whole response body to onSucc unchecked (parsed into the subclass's type argument, a
 * String target gets the text as is); the caller reads codes and messages itself.
 */
abstract class ResultCallback<T>(callback: HttpCallback) : ParsingCallback<Any>() {
    init {
        setHttpCallback(callback)
    }
}
