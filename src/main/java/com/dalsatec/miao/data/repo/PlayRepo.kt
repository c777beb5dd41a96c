/*
 * Asks /api/play/source/{id} for one episode and line, and wraps src, proxySrc and type in a
 * Source. The callback receives null on a network failure or when both addresses are blank.
 */
package com.dalsatec.miao.data.repo

import com.dalsatec.miao.core.net.ApiClient

/**
 * 播放地址仓库：调用 /api/play/source/{id} 获取播放地址。
 * 有代理地址时把 proxy=1 补上再给播放器。
 */
object PlayRepo {

    data class Source(val src: String, val proxySrc: String, val type: String) {
        /** 实际喂给播放器的地址：优先代理链接 + proxy=1。 */
        fun playUrl(): String = when {
            proxySrc.isBlank() -> src
            // proxy=1 is appended only if it is not already present, so "a?x=1" becomes
            // "a?x=1&proxy=1".
            proxySrc.contains("proxy=1") -> proxySrc
            else -> proxySrc + "&proxy=1"
        }
    }

    fun source(id: String, episodeNo: Int, lineNo: Int, cb: (Source?) -> Unit) {
        ApiClient.get("/api/play/source/$id", mapOf("no" to episodeNo.toString(), "line" to lineNo.toString())) { res ->
            val j = res.getOrNull()
            if (j == null) { cb(null); return@get }
            val src = j.optString("src")
            val proxy = j.optString("proxySrc")
            if (src.isBlank() && proxy.isBlank()) cb(null)
            else cb(Source(src, proxy, j.optString("type")))
        }
    }
}
