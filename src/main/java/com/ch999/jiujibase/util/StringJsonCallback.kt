package com.ch999.jiujibase.util

import android.content.Context
import com.gardevex.baselib.http.callback.HttpCallback

/**
 * Hands over the whole JSON response as ResultCallback does, the text itself when T is String.
 */
abstract class StringJsonCallback<T>(context: Context?, callback: HttpCallback) : ResultCallback<T>(context, callback)
