/*
 * Income records: kindOf returns income, which picks that kind's title, endpoint and row layout in
 * RecordListActivity.
 */
package com.dalsatec.miao.feature.wallet.log

/** 收益记录 */
class IncomeLogActivity : RecordListActivity() {
    override fun kindOf() = "income"
}
