/*
 * Stores and reads one BaseUserInfoData object in CacheStore under a fixed key.
 */
package com.ch999.jiujibase.util

import android.content.Context
import com.ch999.jiujibase.data.BaseUserInfoData
import com.gardevex.mylib.utils.CacheStore

/**
 * 用户信息缓存
 */
object UserInfoCache {
    /**
     * 用户信息缓存key
     */
    private const val USER_INFO_KEY = "baseUserInfoKey"

    /**
     * 获取缓存的用户信息
     */
    @JvmStatic
    fun getBaseUserInfo(context: Context): BaseUserInfoData? {
        // as? yields null if the cached value is null or is not a BaseUserInfoData.
        return CacheStore.get(context).getAsObject(USER_INFO_KEY) as? BaseUserInfoData
    }

    /**
     * 保存用户信息缓存
     */
    @JvmStatic
    fun saveBaseUserInfo(context: Context, data: BaseUserInfoData?) {
        CacheStore.get(context).put(USER_INFO_KEY, data)
    }
}
