/*
 * Turns the home page's blocks array into typed sections. Each object's _vod tag, then its style,
 * picks a Kind, and its data (or vods) array supplies the items. Blocks without items are dropped,
 * except section3 walls, which keep their raw array for HomeData to read.
 */
package com.dalsatec.miao.data.model

import org.json.JSONArray
import org.json.JSONObject

/** 首页的一个板块 */
data class HomeBlock(
    val title: String,
    val kind: Kind,
    val items: List<VodItem>,
    val raw: JSONArray = JSONArray(), // 保留原始条目, wall 特殊处理要用
) {
    enum class Kind { HERO, SLIDE, GRID, RANK, WIDE, AD, WALL }

    companion object {
        /** 解析 blocks 数组, 跳过没有条目的板块(wall 除外)。 */
        fun parseArray(arr: JSONArray): List<HomeBlock> = buildList(arr.length()) {
            for (i in 0 until arr.length()) {
                val o = arr.optJSONObject(i) ?: continue
                val b = parse(o)
                if (b != null && (b.items.isNotEmpty() || b.kind == Kind.WALL)) add(b)
            }
        }

        private fun parse(o: JSONObject): HomeBlock? {
            val vod = o.optString("_vod")
            val raw = o.optJSONArray("data") ?: o.optJSONArray("vods")
            val items = VodItem.parseArray(raw)
            // Both this null return and the check in parseArray drop empty blocks, and section3
            // must pass both.
            if (items.isEmpty() && vod != "section3") return null

            val title = o.optJSONObject("header")?.optString("title").orEmpty()
                .ifBlank { o.optString("name") }

            // The _vod checks come before style, so a section2 block with style "grid" still
            // becomes WIDE.
            val kind = when {
                vod == "section3" -> Kind.WALL
                vod.startsWith("ad_") -> Kind.AD
                vod == "section2" -> Kind.WIDE
                vod == "section100" -> Kind.GRID
                o.optString("style") == "grid" -> Kind.GRID
                o.optString("style") == "rank" -> Kind.RANK
                else -> Kind.SLIDE
            }
            return HomeBlock(title, kind, items, raw ?: JSONArray())
        }
    }
}
