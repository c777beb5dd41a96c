/*
 * Game records: kindOf returns play, which picks the playLog endpoint and the play row layout.
 */
package com.dalsatec.miao.feature.wallet.log

/** 我的游戏记录 */
class PlayLogActivity : RecordListActivity() {
    override fun kindOf() = "play"
}
