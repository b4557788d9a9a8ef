package com.ch999.jiujibase.util

import android.content.Context
import com.gardevex.baselib.http.callback.HttpCallback

/**
 * A ResultCallback for answers without the app's envelope (WeChat OAuth, legacy handlers): the
 * whole body is parsed into T and the caller reads it itself.
 */
abstract class BaseCallback<T>(context: Context?, callback: HttpCallback) : ResultCallback<T>(context, callback)
