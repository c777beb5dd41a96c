/*
 * Withdrawal records: kindOf returns trade, which picks the withdrawList endpoint and the
 * status-bearing row layout.
 */
package com.dalsatec.miao.feature.wallet.log

/** 提现记录 */
class TradeLogActivity : RecordListActivity() {
    override fun kindOf() = "trade"
}
