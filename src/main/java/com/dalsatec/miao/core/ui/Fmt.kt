/*
 * Turns millisecond timestamps and coin or yuan amounts into display strings, with the Chinese
 * locale fixed for every format call.
 */
package com.dalsatec.miao.core.ui

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Fmt {
    /**
     * These two formatters are shared by every call, and SimpleDateFormat is not thread-safe.
     */
    private val dayFmt = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
    private val fullFmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    /** ms 时间戳 → "06-09 14:23" */
    fun day(ts: Long): String {
        // A zero or negative timestamp gives an empty string instead of a 1970 date.
        if (ts <= 0) return ""
        return dayFmt.format(Date(ts))
    }

    fun full(ts: Long): String {
        if (ts <= 0) return ""
        return fullFmt.format(Date(ts))
    }

    /** 金币(coin) → "0.01" 元样式无货币符；仅数字 */
    fun coinsToYuan(coins: Number): String {
        // One coin is one hundredth of a yuan, so 1234 coins becomes 12.34 and then "12.34".
        val y = coins.toDouble() / 100.0
        return String.format(Locale.CHINA, "%.2f", y)
    }

    /** 元 → "¥12.30" */
    fun yuan(v: Number): String = String.format(Locale.CHINA, "¥%.2f", v.toDouble())
}
