/*
 * Keeps detail JSON per id in Kv with a ten-minute TTL. fetchWithError hands back a fresh cache at
 * once. A stale cache is returned first and then refreshed by a forced background call. Otherwise
 * the caller joins inflight, so only the first caller for an id sends a request and every waiter
 * gets its result.
 */
package com.dalsatec.miao.data.repo

import com.dalsatec.miao.core.cache.Kv
import com.dalsatec.miao.core.net.ApiClient
import com.dalsatec.miao.data.model.VodDetail
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/**
 * 剧详情仓库：缓存 + 同 id 请求合并 + 预取。
 *
 * 本仓库提供：
 *  - [cached]：只读缓存。
 *  - [fetch] / [fetchWithError]：拉详情，支持 stale-while-revalidate + 去重。
 *  - [prefetch]：fire-and-forget 预取。
 *  - [prefetchRelated]：预取相关推荐。
 */
object VodRepo {
    private const val TTL_MS = 10 * 60 * 1000L   // 10 分钟

    private fun key(id: String) = "vod.detail.$id"

    /** 同 id 在途请求合并：第一个发起网络请求，其它全等它。 */
    private val inflight = ConcurrentHashMap<String, MutableList<(VodDetail?, String?) -> Unit>>()

    fun cached(id: String): VodDetail? =
        Kv.get(key(id))?.let { runCatching { VodDetail.parse(JSONObject(it)) }.getOrNull() }

    /** 缓存还新鲜（< [TTL_MS]）。 */
    fun isFresh(id: String): Boolean =
        Kv.getStamped(key(id))?.let { it.second < TTL_MS } == true

    /** 拉详情。先给缓存（若有），再回源；同 id 并发合并。cb 收到的可能都是旧/新缓存或 null。 */
    fun fetch(id: String, force: Boolean = false, cb: (VodDetail?) -> Unit) {
        fetchWithError(id, force) { d, _ -> cb(d) }
    }

    fun fetchWithError(id: String, force: Boolean = false, cb: (VodDetail?, String?) -> Unit) {
        if (id.isBlank()) { cb(null, "bad id"); return }
        if (!force) {
            val c = cached(id)
            // In the stale case, cb runs once with the old data, and the forced refresh uses a
            // no-op callback that only rewrites the cache.
            if (c != null && isFresh(id)) { cb(c, null); return }
            // 有缓存但过期：先出旧，后台刷
            if (c != null) { cb(c, null); fetchWithError(id, true) { _, _ -> }; return }
        }
        val list = inflight.getOrPut(id) { mutableListOf() }
        list.add(cb)
        // Later callers are only queued, and the first caller's request answers all of them.
        if (list.size > 1) return // 已有同 id 在飞，等它
        ApiClient.get("/api/mobile/detail/$id") { res ->
            val waiters = inflight.remove(id).orEmpty()
            val raw = res.getOrNull()
            val vm = raw?.let { runCatching { VodDetail.parse(it) }.getOrNull() }
            if (raw != null && vm != null) Kv.putStamped(key(id), raw.toString())
            // A successful reply that fails to parse gives waiters null data and a null error.
            val err = res.exceptionOrNull()?.message
            waiters.forEach { it(vm, err) }
        }
    }

    /** 预取 fire-and-forget：只填缓存，不出 UI。 */
    fun prefetch(id: String) {
        if (id.isBlank()) return
        if (cached(id) != null && isFresh(id)) return
        fetch(id, false) { /* 无 UI */ }
    }

    /** 预取 related 前 6 条的详情（若缓存还在期内就不打网）。 */
    fun prefetchRelated(ids: List<String>) {
        // Blank ids are dropped before the limit applies, so ["", "a"] prefetches only "a".
        ids.filter { it.isNotBlank() }.take(6).forEach { prefetch(it) }
    }
}
