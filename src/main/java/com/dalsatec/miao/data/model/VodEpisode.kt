/*
 * Turns a nullable JSON array of episode objects into VodEpisode values, and a null array gives an
 * empty list.
 */
package com.dalsatec.miao.data.model

import org.json.JSONArray
import org.json.JSONObject

data class VodEpisode(
    val no: Int,
    val label: String,
) {
    companion object {
        fun parseArray(arr: JSONArray?): List<VodEpisode> {
            if (arr == null) return emptyList()
            val out = ArrayList<VodEpisode>(arr.length())
            for (i in 0 until arr.length()) {
                // Elements that are not objects are skipped, but the default number still comes
                // from the array index. If index 1 is skipped, the object at index 2 defaults to
                // no 3.
                val o = arr.optJSONObject(i) ?: continue
                out.add(
                    VodEpisode(
                        no = o.optInt("no", i + 1),
                        label = o.optString("label"),
                    ),
                )
            }
            return out
        }
    }
}
