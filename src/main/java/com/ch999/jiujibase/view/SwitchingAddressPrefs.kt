/*
 * Stores the address-switch dialog's reminder state in SharedPreferences through SPUtils, under
 * the key names defined in PopupSwitchingAddress. Timestamps are saved as millisecond strings and
 * compared with the current time to decide whether a window has passed. The flag, start time and
 * type for "no remind" are written together and read back separately.
 */
package com.ch999.jiujibase.view

import com.blankj.utilcode.util.SPUtils
import com.gardevex.mylib.Tools.StringUtils

object SwitchingAddressPrefs {

    // ====== PopupSwitchingAddress sp ======
    fun isSaveTwoHourExpired(): Boolean {
        val mSaveTwoHour = SPUtils.getInstance().getString(PopupSwitchingAddress.SAVE_TWO_HOUR_KEY, "")
        return try {
            if (StringUtils.isEmpty(mSaveTwoHour)) {
                // No saved time means the window counts as expired.
                true
            } else {
                val time = mSaveTwoHour.toLong()
                // The window is 24 hours even though the key name says two hours. For example, a
                // time saved 25 hours ago gives true.
                System.currentTimeMillis() - time > 1000 * 60 * 60 * 24 // 24h
            }
        } catch (e: Exception) {
            // A stored value that cannot be parsed as a Long reports not expired.
            false
        }
    }

    fun saveTwoHour() {
        SPUtils.getInstance().put(PopupSwitchingAddress.SAVE_TWO_HOUR_KEY, System.currentTimeMillis().toString())
    }

    /**
     * Writing an empty string makes the next isSaveTwoHourExpired return true.
     */
    fun clearSaveTwoHour() {
        SPUtils.getInstance().put(PopupSwitchingAddress.SAVE_TWO_HOUR_KEY, "")
    }

    fun getNoRemindOneMonthType(): Int = SPUtils.getInstance().getInt(PopupSwitchingAddress.NO_REMIND_ONE_MONTH_TYPE_KEY, 0)

    // 是否不在弹提示框
    fun isNoRemindOneMonth(): Boolean = SPUtils.getInstance().getBoolean(PopupSwitchingAddress.NO_REMIND_ONE_MONTH_KEY, false)

    fun isNoRemindOneMonthExpired(): Boolean {
        val lastNoRemindOneMonthStartTime = SPUtils.getInstance().getString(PopupSwitchingAddress.NO_REMIND_ONE_MONTH_START_TIME_KEY, "")
        return try {
            if (StringUtils.isEmpty(lastNoRemindOneMonthStartTime)) {
                true
            } else {
                val time = lastNoRemindOneMonthStartTime.toLong()
                // The L suffix moves the product into Long: 86,400,000 × 30 = 2,592,000,000, which
                // is more than Int can hold.
                System.currentTimeMillis() - time > 1000 * 60 * 60 * 24 * 30L // 计算一个月
            }
        } catch (e: Exception) {
            false
        }
    }

    fun saveNoRemindOneMonth(noRemindOneMonth: Boolean, type: Int) {
        if (noRemindOneMonth) {
            SPUtils.getInstance().put(PopupSwitchingAddress.NO_REMIND_ONE_MONTH_KEY, true)
            SPUtils.getInstance().put(
                PopupSwitchingAddress.NO_REMIND_ONE_MONTH_START_TIME_KEY,
                System.currentTimeMillis().toString()
            )
            SPUtils.getInstance().put(PopupSwitchingAddress.NO_REMIND_ONE_MONTH_TYPE_KEY, type)
        } else {
            // Unchecking clears only the flag, so the old start time and type stay stored.
            SPUtils.getInstance().put(PopupSwitchingAddress.NO_REMIND_ONE_MONTH_KEY, false)
        }


    }
}
