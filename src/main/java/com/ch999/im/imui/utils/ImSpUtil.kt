package com.ch999.im.imui.utils

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * The chat module's stored values (its own preferences file).
 */
object ImSpUtil {
    private const val SP_NAME = "im_sp"

    @JvmStatic
    fun getInt(key: String): Int =
        Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(key, 0)
}
