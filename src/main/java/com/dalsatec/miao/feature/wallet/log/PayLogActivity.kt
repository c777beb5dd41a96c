/*
 * Top-up records: kindOf returns pay, which RecordListActivity serves through
 * WalletApi.transactions.
 */
package com.dalsatec.miao.feature.wallet.log

/** 充值记录 */
class PayLogActivity : RecordListActivity() {
    override fun kindOf() = "pay"
}
