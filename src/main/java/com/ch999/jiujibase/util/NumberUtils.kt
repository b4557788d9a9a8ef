/*
 * Normalises numeric strings. Input matching the integer or decimal patterns is reformatted
 * through DecimalFormat without trailing zeros, so "16.300" becomes "16.3". Any other text is
 * returned unchanged, and null becomes empty.
 */
package com.ch999.jiujibase.util

import com.blankj.utilcode.util.RegexUtils
import java.text.DecimalFormat

object NumberUtils {
    fun toDouble(str: String) = str.toDoubleOrNull() ?: 0.0

    /**
     * 格式化成正确格式（整数去掉后面多余.0；小数去掉末尾多余的0，例如16.300输出16.3）
     */
    fun formatNumber(s: String?): String {
        if (RegexUtils.isMatch("^(-?[1-9]\\d*)|0$", s) ||
            RegexUtils.isMatch("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$", s)
        ) {
            var result = ""
            s?.let {
                try {
                    val d = toDouble(it)
                    // Up to 11 fraction digits are kept; any further digits are rounded.
                    val df = DecimalFormat("###################.###########")
                    result = df.format(d)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return result
        } else {
            return s ?: ""
        }
    }

}
