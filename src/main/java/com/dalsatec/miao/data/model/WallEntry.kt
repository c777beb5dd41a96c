/*
 * Parses wall entries from JSON and orders them by sort, and imageUrl resolves each image path to
 * an absolute URL when called.
 */
package com.dalsatec.miao.data.model

import org.json.JSONArray

/**
 * 墙条目 —— 文本 + 图片 + 点击链接，按 sort 排序
 *
 * 字段：text / imagePath / url / sort
 */
data class WallEntry(
    val text: String,
    val imagePath: String,   // 可能为相对路径或完整 URL
    val url: String,
    val sort: Int,
) {
    /**
     * Uses the same rule as VodItem.coverUrl: a blank path stays empty, an "http…" value passes
     * through, and anything else gets the host prepended.
     */
    fun imageUrl(): String = when {
        imagePath.isBlank() -> ""
        imagePath.startsWith("http") -> imagePath
        else -> "https://media.example$imagePath"
    }

    companion object {
        fun parseArray(arr: JSONArray?): List<WallEntry> {
            if (arr == null) return emptyList()
            // A missing sort defaults to the 0-based index. sortedBy is stable, so entries with
            // equal sort keep their array order, and explicit values can interleave with defaulted
            // ones.
            return (0 until arr.length()).mapNotNull { i ->
                val o = arr.optJSONObject(i) ?: return@mapNotNull null
                WallEntry(
                    text = o.optString("text"),
                    imagePath = o.optString("imagePath").ifBlank { o.optString("image") },
                    url = o.optString("url"),
                    sort = o.optInt("sort", i),
                )
            }.sortedBy { it.sort }
        }
    }
}
