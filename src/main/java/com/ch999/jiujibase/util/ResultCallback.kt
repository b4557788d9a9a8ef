package com.ch999.jiujibase.util

import android.content.Context
import com.gardevex.baselib.http.callback.HttpCallback
import com.gardevex.baselib.http.callback.ParsingCallback

/**
 * Hands over the whole response without checking any envelope: the body is parsed into T (a
 * String target gets the text as is) and the caller reads codes and messages itself.
 */
abstract class ResultCallback<T>(private val context: Context?, callback: HttpCallback) : ParsingCallback<Any>() {
    init {
        setHttpCallback(callback)
    }

    override fun validateReponse(response: String, id: Int): String? {
        validateData = response
        extraData = response
        return ERROR_MSG_VALIDATE_ON_SUCCESS
    }
}
