/*
 * Holds one home-page banner and builds banner lists from a JSON array, skipping elements that are
 * not objects and treating a null array as empty. imageUrl turns the stored image value into a URL
 * for display.
 */
package com.dalsatec.miao.data.model

import org.json.JSONArray
import org.json.JSONObject

data class Banner(
    val title: String,
    val summary: String,
    val image: String,
    val url: String,
) {
    fun imageUrl(): String = when {
        image.isBlank() -> ""
        // Any value starting with "http", so https too, is used unchanged; other non-blank values
        // are treated as site-relative paths.
        image.startsWith("http") -> image
        else -> "https://site.example$image" // 相对路径补全主站域名
    }

    companion object {
        fun parseArray(arr: JSONArray?): List<Banner> {
            if (arr == null) return emptyList()
            return buildList(arr.length()) {
                for (i in 0 until arr.length()) {
                    val o = arr.optJSONObject(i) ?: continue
                    add(
                        Banner(
                            title = o.optString("title"),
                            summary = o.optString("summary"),
                            image = o.optString("image"),
                            url = o.optString("url"),
                        )
                    )
                }
            }
        }
    }
}
