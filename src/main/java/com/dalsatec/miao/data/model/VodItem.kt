/*
 * Turns org.json objects into VodItem values, taking each field from a primary key and falling
 * back to an alternate key when that one is blank. parseArray walks an array and hands every
 * object entry to parse. coverUrl later resolves the stored image path into an absolute URL.
 */
package com.dalsatec.miao.data.model

import org.json.JSONArray
import org.json.JSONObject

/**
 * 影视条目 — _vod 标记来源，缺省为 vod3
 */
data class VodItem(
    val id: String,
    val title: String,
    val image: String,   // 可能是相对路径或完整 URL
    val url: String,
    val score: String,
    val remark: String,
    val labels: List<String>,
    val online: String,
    val kind: String,    // 来源标记，缺省 "vod3"
    val topLeft: String,
    val bottom: String,
    val heat: String,   // 含「人在看」的 bottomLabel；其它为空
) {
    /**
     * A blank path stays empty, and a value starting with "http" (so https too) passes through.
     * Anything else is joined to the host with no separator, so a path such as "/p/1.jpg" needs
     * its leading slash.
     */
    fun coverUrl(): String = when {
        image.isBlank() -> ""
        image.startsWith("http") -> image
        else -> "https://media.example$image"
    }

    companion object {
        fun parseArray(arr: JSONArray?): List<VodItem> {
            if (arr == null) return emptyList()
            val out = ArrayList<VodItem>(arr.length())
            for (i in 0 until arr.length()) {
                // Entries that are not objects yield null and are skipped, so the list can be
                // shorter than the array.
                val o = arr.optJSONObject(i) ?: continue
                out.add(parse(o))
            }
            return out
        }

        fun parse(o: JSONObject): VodItem {
            val labels = ArrayList<String>()
            o.optJSONArray("labels")?.let { a ->
                for (j in 0 until a.length()) a.optString(j).takeIf { it.isNotBlank() }?.let { labels.add(it) }
            }
            // This runs only when "labels" is missing or held no non-blank strings. A type of
            // "Drama / Crime" yields ["Drama", "Crime"], and blank pieces are dropped.
            if (labels.isEmpty()) {
                val t = o.optString("type")
                if (t.isNotBlank()) t.split(" / ").filter { it.isNotBlank() }.forEach { labels.add(it) }
            }
            // optString gives "" for absent keys, so no field is null. heat keeps bottomLabel only
            // when it contains 人在看.
            return VodItem(
                id = o.optString("id"),
                title = o.optString("title"),
                image = o.optString("image").ifBlank { o.optString("cover") },
                url = o.optString("url"),
                score = o.optString("score").ifBlank { o.optString("topLeftLabel") },
                remark = o.optString("remarks").ifBlank { o.optString("bottomLabel") },
                labels = labels,
                online = o.optString("onlineCount").let { if (it.isBlank()) "" else it },
                kind = o.optString("_vod").ifBlank { "vod3" },
                topLeft = o.optString("topLeftLabel"),
                bottom = o.optString("bottomLabel"),
                heat = o.optString("bottomLabel").let { if (it.contains("人在看")) it else "" },
            )
        }
    }
}
