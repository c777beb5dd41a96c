/*
 * Blocks are parsed first. The first WALL block's raw array is parsed into wall entries, then WALL
 * blocks are removed from blocks, so a wall appears only as wall data.
 */
package com.dalsatec.miao.data.model

import org.json.JSONArray
import org.json.JSONObject

/** 首页完整数据(banner/blocks/wall) */
data class HomeData(
    val banners: List<Banner>,
    val blocks: List<HomeBlock>,
    val wall: List<WallEntry>,
) {
    companion object {
        fun parse(data: JSONObject): HomeData {
            val blocks = HomeBlock.parseArray(data.optJSONArray("blocks") ?: JSONArray())
            val wall = WallEntry.parseArray(
                blocks.firstOrNull { it.kind == HomeBlock.Kind.WALL }?.raw
            )
            return HomeData(
                banners = Banner.parseArray(data.optJSONArray("banners")),
                blocks = blocks.filter { it.kind != HomeBlock.Kind.WALL },
                wall = wall,
            )
        }
    }
}
