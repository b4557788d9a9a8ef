package com.gardevex.mylib.utils

import com.gardevex.baselib.http.callback.BaseCallback
import com.gardevex.baselib.http.callback.HttpCallback

/**
 * Hands the whole response body to onSucc without checking an envelope (a String target gets the
 * text as is); the caller reads the status and messages itself.
 */
abstract class ResultCallback<T>(callback: HttpCallback) : BaseCallback<T>(callback)
