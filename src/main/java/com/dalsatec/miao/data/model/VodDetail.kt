/*
 * Holds a video detail record built from a JSON object, plus helpers that format some of its
 * fields for display. parse reads each key with optString or optInt, so missing keys become empty
 * strings or zero. It falls back from cover to image and from region to area. It hands lines,
 * episodes and related to the parseArray methods of their own types. The display helpers turn
 * stored image paths into absolute https URLs and build the meta and score lines.
 */
package com.dalsatec.miao.data.model

import org.json.JSONArray
import org.json.JSONObject

data class VodDetail(
    val id: String,
    val title: String,
    val cover: String,
    val backdrop: String,
    val score: String,
    val tag: String,
    val year: String,
    val region: String,
    val genres: List<String>,
    val desc: String,
    val remarks: String,
    val lines: List<VodLine>,
    val episodes: List<VodEpisode>,
    val episodeTotal: Int,
    val related: List<VodItem>,
) {
    fun coverUrl(): String = abs(cover)

    fun backdropUrl(): String = abs(backdrop)

    /**
     * 年份 · 地区 · 体裁；各段非空才拼入。
     */
    fun metaLine(): String =
        listOf(
            year.takeIf { it.isNotBlank() },
            region.takeIf { it.isNotBlank() },
            genres.takeIf { it.isNotEmpty() }?.joinToString("/"),
        ).filterNotNull().joinToString(" · ")

    /**
     * 评分行：`豆瓣：8.0 分 豆`。
     * 先去掉 [score] 中的「豆瓣」「分」及冒号，避免重复拼接。
     */
    fun scoreLine(): String {
        // Strips the label, the unit and both ASCII and full-width colons so that a score such as
        // "豆瓣：8.0分" becomes "8.0" before it is wrapped again.
        val sc =
            score.trim()
                .replace("豆瓣", "")
                .replace("分", "")
                .replace(":", "")
                .replace("：", "")
                .trim()
        if (sc.isEmpty()) return "豆瓣：暂无评分 豆"
        return "豆瓣：$sc 分 豆"
    }

    /**
     * A value starting with "http" is returned unchanged. A protocol-relative "//host/x" gets
     * "https:" added in front. Any other value is appended directly to a fixed https host, so it
     * should begin with "/".
     */
    private fun abs(u: String): String {
        if (u.isBlank()) return ""
        if (u.startsWith("http")) return u
        if (u.startsWith("//")) return "https:$u"
        return "https://vod.example$u"
    }

    companion object {
        fun parse(o: JSONObject): VodDetail {
            val genresArr = o.optJSONArray("genres")
            val genres = mutableListOf<String>()
            if (genresArr != null) {
                for (i in 0 until genresArr.length()) {
                    // Blank entries are dropped, so metaLine never joins an empty genre segment.
                    genresArr.optString(i).takeIf { it.isNotBlank() }?.let { genres.add(it) }
                }
            }
            return VodDetail(
                id = o.optString("id"),
                title = o.optString("title"),
                cover = o.optString("cover").ifBlank { o.optString("image") },
                backdrop = o.optString("backdrop"),
                score = o.optString("score"),
                tag = o.optString("tag"),
                year = o.optString("year"),
                region = o.optString("region").ifBlank { o.optString("area") },
                genres = genres,
                desc = o.optString("desc"),
                remarks = o.optString("remarks"),
                lines = VodLine.parseArray(o.optJSONArray("lines")),
                episodes = VodEpisode.parseArray(o.optJSONArray("episodes")),
                episodeTotal = o.optInt("episodeTotal"),
                related = VodItem.parseArray(o.optJSONArray("related")),
            )
        }
    }
}
