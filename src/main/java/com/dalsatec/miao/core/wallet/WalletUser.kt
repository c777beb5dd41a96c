/*
 * Keeps one wallet uid per install: it is read from Kv, or created once and saved there.
 */
package com.dalsatec.miao.core.wallet

import com.dalsatec.miao.core.cache.Kv
import java.util.UUID

/**
 * 钱包匿名身份：首次生成稳定 uid 存 Kv，之后复用同一 uid。
 */
object WalletUser {
    private const val KEY = "wallet.uid"
    /**
     * Lazy, so Kv is read only on first access. A new id is "nf" followed by the first 12 hex
     * characters of a dashless random UUID.
     */
    val uid: String by lazy {
        Kv.get(KEY)
            ?: ("nf" + UUID.randomUUID().toString().replace("-", "").take(12)).also { Kv.put(KEY, it) }
    }
}
