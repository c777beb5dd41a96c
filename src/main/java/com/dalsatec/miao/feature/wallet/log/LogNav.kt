/*
 * Starts the record screen that matches a kind string from the given context. Any kind other than
 * income, trade or play opens PayLogActivity, including pay itself and unknown values.
 */
package com.dalsatec.miao.feature.wallet.log

import android.content.Context
import android.content.Intent

/** 按 kind 打开对应的记录页 */
object LogNav {
    fun open(ctx: Context, kind: String) {
        val clazz = when (kind) {
            "income" -> IncomeLogActivity::class.java
            "trade" -> TradeLogActivity::class.java
            "play" -> PlayLogActivity::class.java
            else -> PayLogActivity::class.java
        }
        ctx.startActivity(Intent(ctx, clazz))
    }
}
