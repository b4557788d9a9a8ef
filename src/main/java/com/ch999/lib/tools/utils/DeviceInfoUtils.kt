/*
 * Formats millisecond durations and byte counts into short strings with Chinese unit labels, reads
 * Android system properties through reflection, reads a number from the first line of a file, and
 * reads an int extra from an Intent that may be null. The methods do not call each other, except
 * that formatDuration screens out non-positive input before handing off to formatElapsedTime. The
 * reflection and file readers catch exceptions and return null instead of throwing.
 */
package com.ch999.lib.tools.utils

import android.content.Intent

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.text.DecimalFormat

object DeviceInfoUtils {
    /**
     * Returned by formatDuration when the time is zero or negative.
     */
    const val UNKNOWN: String = "-"

    /**
     * 电池容量
     */
    var batteryCapacity = 0

    /**
     * 格式化毫秒时间
     *
     * @param time 毫秒
     * @return xx天hh时mm分
     */
    fun formatDuration(time: Long, trim: Boolean = false): String {
        // Zero and negative times give UNKNOWN rather than reaching formatElapsedTime.
        if (time <= 0) {
            return UNKNOWN
        }
        return formatElapsedTime(time,trim)
    }


    /**
     * 格式化毫秒时间
     *
     * @param time 毫秒
     * @return xx天hh时mm分
     */
    fun formatElapsedTime(time: Long, trim: Boolean = false): String {
        // Below one minute only whole seconds are shown, truncated: 59999 ms gives "59秒".
        if (time < 60000) {
            val second = time / 1000
            return String.format("%d秒", second)
        } else {
            // Example: 90061000 ms gives days 1, hours 1 and minutes 1, so "1天1时1分", or "1天1时"
            // when trim is true; leftover seconds are dropped.
            val days = time / (1000 * 60 * 60 * 24)
            val hours = (time % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
            val minutes = (time % (1000 * 60 * 60)) / (1000 * 60)
            var elapsedTime = ""
            if (days > 0) {
                elapsedTime = if(trim){
                    String.format("%d天%d时", days, hours)
                }else{
                    String.format("%d天%d时%d分", days, hours, minutes)
                }
            } else if (hours > 0) {
                elapsedTime = String.format("%d时%d分", hours, minutes)
            } else {
                elapsedTime = String.format("%d分", minutes)
            }
            return elapsedTime
        }
    }

    fun formatFileSize(size: Long): String {
        val result = StringBuilder()
        // Two decimals are always kept, so 1536 gives 1536/1024 = 1.5, which prints as "1.50KB".
        val format = DecimalFormat("###.00")
        when {
            size >= 1024 * 1024 * 1024 -> {
                val gbsize = size.toDouble() / (1024 * 1024 * 1024)
                result.append(format.format(gbsize))
                result.append("GB")
            }
            size >= 1024 * 1024 -> {
                val mbsize = size.toDouble() / (1024 * 1024)
                result.append(format.format(mbsize))
                result.append("MB")
            }
            size >= 1024 -> {
                val kbsize = size.toDouble() / 1024
                result.append(format.format(kbsize))
                result.append("KB")
            }
            // Checked after the positive ranges, so the else branch only handles 1 to 1023 bytes,
            // printed as a whole number.
            size <= 0 -> {
                result.append("0B")
            }
            else -> {
                result.append(size.toInt())
                result.append("B")
            }
        }

        return result.toString()
    }

    fun getIntExtra(key: String, intent: Intent?, default: Int = -1): Int {
        // The default is returned both when the intent is null and when the key is absent.
        return intent?.getIntExtra(key, default) ?: default
    }

    /**
     * 系统属性:一些示例
     * ro.product.model
     * ro.product.brand
     * ro.product.name
     * ro.product.board
     * ro.product.cpu.abilist
     * ro.product.cpu.abi
     * ro.product.manufacturer
     * ro.product.locale.language
     * ro.product.locale.region
     * ro.miui.ui.version.name
     * ro.miui.ui.version.code
     * ro.bdid
     */
    fun getSystemProperty(key: String): String? {
        var getAndroidOsSystemProperties: String? = null
        try {
            // Looks up the static get(String) method on android.os.SystemProperties by reflection
            // and invokes it with a null receiver; any failure is printed and the method returns
            // null.
            val SystemProperties =
                Class.forName("android.os.SystemProperties")
            val get: Method = SystemProperties.getMethod("get", String::class.java)
            getAndroidOsSystemProperties = get.invoke(null, key) as String?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return getAndroidOsSystemProperties
    }

    /**
     * 从文件读取Double类型数据
     */
    fun readDoubleFromFile(file: File): Double? {
        // Only the first line is parsed. A missing file, an empty file (readLine gives null) or
        // non-numeric text all end up as null.
        return try {
            val inputStream = FileInputStream(file)
            val inputStreamReader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)
            val line = bufferedReader.readLine()
            bufferedReader.close()
            inputStreamReader.close()
            inputStream.close()
            java.lang.Double.parseDouble(line)
        } catch (e: Exception) {
            null
        }
    }
}
