package com.ch999.product.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.ch999.product.data.ShowPlayNewBean
import com.ch999.product.view.activity.ShowPlayNewActivity
import config.AppConfigStore
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Demo-phone mode: the phone's saved setting (ppid, shop, area, idle time), the hourly
 * carousel of its SKUs, the cached showcase per SKU, and starting the showcase.
 */
class ShowPlayHelper {
    var newVersion = false
    var startTime = 0L
    var playCount = 0

    /** Opens the showcase with the verified phone's extras. */
    fun startShow(context: Context, isAuto: Boolean, extras: Bundle?, byTouch: Boolean) {
        startPlay(context, isAuto, extras, byTouch)
    }

    /** Starts the SKU carousel: round 0 from now. */
    fun start() {
        setCarouselEnabled(true)
        setCarouselRound(0)
        setCarouselStartTime(Date().time)
    }

    companion object {
        private const val KEY_PPID = "SHOWPLAYPPID"
        private const val KEY_SHOP_ID = "SHOWPLAYSHOPID"
        private const val KEY_AREA = "SHOWPLAYAREA"
        private const val KEY_WAIT_TIME = "SHOWPLAYWAITTIME"
        private const val KEY_CAROUSEL = "SHOWPLAYCAROUSEL"
        private const val KEY_CAROUSEL_ROUND = "SHOWPLAYCAROUSELROUND"
        private const val KEY_CAROUSEL_START = "SHOWPLAYCAROUSELSTART"
        private const val KEY_CACHE = "SHOWPLAYCACHE_"
        /** Idle seconds before the demo starts when the showcase gave none. */
        private const val DEFAULT_INTERVAL_SECONDS = 200

        @JvmField
        val instance = ShowPlayHelper()

        /** The showcase is in front (or a demo step holds the screen). */
        @JvmStatic
        fun isShowing(): Boolean = ShowPlayNewActivity.isVisibleState

        /**
         * Opens the showcase. A demo started by the idle timer plays by itself; one the user
         * touched into (byTouch) waits for the user.
         */
        @JvmStatic
        fun startPlay(context: Context, isAuto: Boolean, extras: Bundle?, byTouch: Boolean) {
            ShowPlayNewActivity.setAutoPlayFlag(isAuto && !byTouch)
            if (extras == null) {
                ShowPlayNewActivity.launch(context)
                return
            }
            val intent = Intent(context, ShowPlayNewActivity::class.java)
            intent.putExtras(extras)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /** A touch on a demo video leaves it for the showcase. */
        @JvmStatic
        fun handleVideoTouch(context: Context, isAuto: Boolean, extras: Bundle?, byTouch: Boolean) {
            startPlay(context, isAuto, extras, byTouch)
        }

        /** The link the idle demo opens; empty once demo mode is left (no phone saved). */
        @JvmStatic
        fun getInterceptUrl(): String {
            val ppid = getSavedPpid()
            return if (ppid.isEmpty()) "" else "app/native/showPlayNew?ppid=$ppid"
        }

        @JvmStatic
        fun getIntervalSeconds(): Int {
            val seconds = AppConfigStore.getInt(KEY_WAIT_TIME, 0)
            return if (seconds > 0) seconds else DEFAULT_INTERVAL_SECONDS
        }

        @JvmStatic
        fun saveWaitTime(seconds: Int) = AppConfigStore.putInt(KEY_WAIT_TIME, seconds)

        @JvmStatic
        fun savePpid(ppid: String?) = AppConfigStore.putString(KEY_PPID, ppid)

        @JvmStatic
        fun getSavedPpid(): String = AppConfigStore.getString(KEY_PPID, "")

        @JvmStatic
        fun saveShopId(shopId: String?) = AppConfigStore.putString(KEY_SHOP_ID, shopId)

        @JvmStatic
        fun getSavedShopId(): String = AppConfigStore.getString(KEY_SHOP_ID, "")

        @JvmStatic
        fun saveArea(area: String?) = AppConfigStore.putString(KEY_AREA, area)

        @JvmStatic
        fun getSavedArea(): String = AppConfigStore.getString(KEY_AREA, "")

        @JvmStatic
        fun isCarouselEnabled(): Boolean = AppConfigStore.getBoolean(KEY_CAROUSEL, false)

        @JvmStatic
        fun setCarouselEnabled(enabled: Boolean) = AppConfigStore.putBoolean(KEY_CAROUSEL, enabled)

        @JvmStatic
        fun getCarouselRound(): Int = AppConfigStore.getInt(KEY_CAROUSEL_ROUND, 0)

        @JvmStatic
        fun setCarouselRound(round: Int) = AppConfigStore.putInt(KEY_CAROUSEL_ROUND, round)

        @JvmStatic
        fun getCarouselStartTime(): Long = AppConfigStore.getLong(KEY_CAROUSEL_START, 0L)

        @JvmStatic
        fun setCarouselStartTime(time: Long) = AppConfigStore.putLong(KEY_CAROUSEL_START, time)

        /** Keeps a showcase with the day it was loaded and the carousel round it belongs to. */
        @JvmStatic
        fun saveCache(date: String, goodsId: String?, isAll: Boolean, bean: ShowPlayNewBean) {
            val cache = JSONObject()
            cache["date"] = date
            cache["round"] = getCarouselRound()
            cache["bean"] = JSON.toJSONString(bean)
            AppConfigStore.putString(cacheKey(goodsId, isAll), cache.toJSONString())
        }

        @JvmStatic
        fun getCachedShowPlay(goodsId: String?, isAll: Boolean): ShowPlayNewBean? =
            readCache(goodsId, isAll)?.getString("bean")?.let { JSON.parseObject(it, ShowPlayNewBean::class.java) }

        /** A cached showcase is reloaded on another day or in a later carousel round. */
        @JvmStatic
        fun shouldRefresh(goodsId: String?, isAll: Boolean): Boolean {
            val cache = readCache(goodsId, isAll) ?: return true
            val today = SimpleDateFormat("yyyy-MM-dd").format(Date().time)
            return cache.getString("date") != today || cache.getIntValue("round") != getCarouselRound()
        }

        private fun readCache(goodsId: String?, isAll: Boolean): JSONObject? {
            val text = AppConfigStore.getString(cacheKey(goodsId, isAll), "")
            return if (text.isEmpty()) null else JSON.parseObject(text)
        }

        private fun cacheKey(goodsId: String?, isAll: Boolean) = "$KEY_CACHE${goodsId}_$isAll"
    }
}
