/*
 * Reads playback lines from a JSON array, one VodLine per object entry, keeping the array order.
 */
package com.dalsatec.miao.data.model

import org.json.JSONArray
import org.json.JSONObject

/**
 * 剧集播放线路
 */
data class VodLine(
    val no: Int,
    val name: String,
    val sub: String,
    val num: Int,
    val episodeCount: Int,
) {
    companion object {
        fun parseArray(arr: JSONArray?): List<VodLine> {
            if (arr == null) return emptyList()
            // Entries that are not objects are dropped. A missing "no" falls back to the 1-based
            // position, so the third entry gets 3, while other missing ints read as 0.
            return (0 until arr.length()).mapNotNull { i ->
                val o = arr.optJSONObject(i) ?: return@mapNotNull null
                VodLine(
                    no = o.optInt("no", i + 1),
                    name = o.optString("name"),
                    sub = o.optString("sub"),
                    num = o.optInt("num"),
                    episodeCount = o.optInt("episodeCount"),
                )
            }
        }
    }
}
