/*
 * Thin string store over one MMKV instance; init must run before any other call. Stamped values
 * keep their write time under the key plus "#ts" so readers can compute their age.
 */
package com.dalsatec.miao.core.cache

import com.tencent.mmkv.MMKV

/**
 * 极小 KV，基于 MMKV。
 */
object Kv {
    private lateinit var mmkv: MMKV

    fun init(store: MMKV) { mmkv = store }

    fun put(key: String, value: String) { mmkv.encode(key, value) }
    fun get(key: String): String? = mmkv.decodeString(key)

    fun putStamped(key: String, value: String) {
        mmkv.encode(key, value)
        mmkv.encode("$key#ts", System.currentTimeMillis())
    }

    /** 返回 (value, ageMs)。无 ts 当作"无穷老"。 */
    fun getStamped(key: String): Pair<String, Long>? {
        val v = mmkv.decodeString(key) ?: return null
        val ts = mmkv.decodeLong("$key#ts", 0L)
        // A missing or zero stamp gives Long.MAX_VALUE, so the value looks older than any age
        // limit.
        return v to (if (ts > 0) (System.currentTimeMillis() - ts) else Long.MAX_VALUE)
    }

    fun remove(key: String) {
        mmkv.removeValueForKey(key)
        mmkv.removeValueForKey("$key#ts")
    }
}
