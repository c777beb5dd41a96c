/*
 * Writes timing points to logcat under one tag. mark reports time since a base set by startClock
 * or by the first mark. gap reports time since the last gap call with the same tag.
 */
package com.dalsatec.miao.core.util

import android.os.SystemClock
import android.util.Log
import java.util.HashMap

/**
 * 性能打点工具：打开 → 数据到 → 渲染完成。
 * logcat 过滤 tag = NFGOPERF 查看。
 */
object Perf {
    private const val TAG = "NFGOPERF"
    /**
     * Zero means the base is not set yet.
     */
    @Volatile private var base = 0L
    private val last = HashMap<String, Long>()

    /** App 启动早期调一次：记录计时起点 */
    fun startClock() {
        // Only the first call sets the base, and later calls keep it.
        if (base == 0L) base = SystemClock.elapsedRealtime()
    }

    /** 打印一个绝对+相对时间点 */
    fun mark(tag: String) {
        val now = SystemClock.elapsedRealtime()
        // Without startClock, the first mark becomes the base and logs +0ms.
        if (base == 0L) base = now
        Log.i(TAG, "$tag | +${now - base}ms | abs=$now")
    }

    /** 两点间用时。tag 相同则报告 delta，否则起点。 */
    fun gap(tag: String) {
        val now = SystemClock.elapsedRealtime()
        val prev = last[tag]
        last[tag] = now
        // The first gap for a tag only records the time. Calls at 1000 and 1350 log gap=350ms on
        // the second call.
        if (prev != null) Log.i(TAG, "$tag | gap=${now - prev}ms")
    }
}
