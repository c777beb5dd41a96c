/*
 * Caches the home-screen JSON from /api/mobile/home in Kv under one timestamped key, and serves
 * parsed data, an announcement string and the cache age from it. refresh always goes to the
 * network and writes the raw reply before parsing it. prefetch calls refresh only when the stored
 * copy is five minutes old or older.
 */
package com.dalsatec.miao.data.repo

import android.content.Context
import com.dalsatec.miao.core.cache.Kv
import com.dalsatec.miao.core.net.ApiClient
import com.dalsatec.miao.data.model.HomeData
import org.json.JSONObject

/**
 * 首页数据仓库。
 */
object HomeRepo {
    private const val KEY = "home.v6"

    /** 软 TTL：5 分钟内的缓存视为新鲜。 */
    private const val FRESH_MS = 5 * 60 * 1000L

    // 接口未返回 herald 时使用的兜底公告。
    private const val DEFAULT_HERALD = "网飞喵 3.5.1，官方地址 site.example，最新版本请到官网下载更新！"

    fun cached(): HomeData? = Kv.get(KEY)?.let { runCatching { HomeData.parse(JSONObject(it)) }.getOrNull() }
    /**
     * Falls back to DEFAULT_HERALD when nothing is cached, when the stored text is not valid JSON,
     * or when herald is missing or blank.
     */
    fun herald(): String = Kv.get(KEY)?.let { runCatching { JSONObject(it).optString("herald").ifBlank { DEFAULT_HERALD } }.getOrNull() } ?: DEFAULT_HERALD

    /** 距上次成功刷新的毫秒数；从未刷新返回 [Long.MAX_VALUE]（视作过期）。 */
    fun cacheAgeMs(): Long = Kv.getStamped(KEY)?.second ?: Long.MAX_VALUE
    /**
     * A key that was never stamped reports Long.MAX_VALUE, so it always counts as stale.
     */
    fun isFresh(): Boolean = cacheAgeMs() < FRESH_MS

    /** 缓存不新鲜时在后台刷新；仍新鲜则跳过网络。 */
    fun prefetch(context: Context) {
        if (isFresh()) return
        refresh(null)
    }

    /** 强制回源刷新首页（忽略 TTL），回调里给出新解析结果（失败为 null）。 */
    fun refresh(cb: ((HomeData?) -> Unit)?) {
        ApiClient.get("/api/mobile/home") { res ->
            res.onSuccess { json ->
                Kv.putStamped(KEY, json.toString())
                cb?.invoke(runCatching { HomeData.parse(json) }.getOrNull())
            }.onFailure { cb?.invoke(null) }
        }
    }
}
