/*
 * Shared list screen for the wallet record kinds. kindOf, which subclasses override, picks the
 * title, the WalletApi call in load and the row drawing in bindRow. onCreate binds the toolbar,
 * retry and list before the first load. load blocks overlapping requests with the loading flag and
 * routes every endpoint through one callback. Page 1 results replace the rows and other pages
 * append, and the StateLayout is set from the adapter's size afterwards.
 */
package com.dalsatec.miao.feature.wallet.log

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatec.miao.R
import com.dalsatec.miao.core.ui.Fmt
import com.dalsatec.miao.core.ui.SbActivity
import com.dalsatec.miao.core.ui.SimpleAdapter
import com.dalsatec.miao.core.wallet.WalletApi
import com.dalsatec.miao.databinding.ActivitySbListBinding
import com.dalsatec.miao.widget.StateLayout
import org.json.JSONObject

/** 一类记录的通用页：按 kind 决定拉哪个接口、行怎么画。 */
open class RecordListActivity : SbActivity() {
    private lateinit var binding: ActivitySbListBinding
    /**
     * Passed to the paged endpoints. The value 1 means results replace the current rows.
     */
    private var page = 1
    /**
     * Stays true from the request until its callback runs, so load calls made in between are
     * ignored.
     */
    private var loading = false

    private val adapter by lazy {
        SimpleAdapter<JSONObject>(bind = { v, o, _ -> bindRow(v, o) }, layoutRes = R.layout.item_record)
    }

    /** pay | trade | play | income，子类覆盖 */
    open fun kindOf(): String = "pay"

    private fun titleOf() = when (kindOf()) {
        "trade" -> "提现记录"; "play" -> "我的游戏记录"; "income" -> "收益记录"; else -> "充值记录"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySbListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindTitle(binding.toolbar, titleOf())
        // Retry resets to page 1 so that the reply replaces the list.
        binding.state.setOnRetry { page = 1; load() }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        load()
    }

    private fun load() {
        if (loading) return
        loading = true
        // The spinner appears only while the list is empty, so existing rows stay visible during a
        // reload.
        if (adapter.size == 0) binding.state.show(StateLayout.LOADING)
        // The callback clears loading first, so a later load can run even after a failure. On
        // failure, the error view covers the screen only when there are no rows; otherwise a toast
        // appears and the rows stay.
        val cb: (Result<JSONObject>) -> Unit = { r ->
            loading = false
            r.onSuccess {
                val list = WalletApi.list(it)
                if (page == 1) adapter.submit(list) else adapter.append(list)
                // The check uses the adapter after the update, so an empty later page still shows
                // the existing rows as content.
                binding.state.show(if (adapter.size == 0) StateLayout.EMPTY else StateLayout.CONTENT)
            }.onFailure { if (adapter.size == 0) binding.state.show(StateLayout.ERROR, it.message) else toast(it.message) }
        }
        // Pay, and any unrecognised kind, uses transactions, which takes no page argument.
        when (kindOf()) {
            "trade" -> WalletApi.withdrawList(page, cb)
            "play" -> WalletApi.playLog(page, cb)
            "income" -> WalletApi.incomeList(page, cb)
            else -> WalletApi.transactions(cb)
        }
    }

    /** 各类记录字段不同，按 kind 分支画一行 */
    internal fun bindRow(v: android.view.View, o: JSONObject) {
        val title = v.findViewById<TextView>(R.id.txt_title)
        val time = v.findViewById<TextView>(R.id.txt_time)
        val amount = v.findViewById<TextView>(R.id.txt_amount)
        when (kindOf()) {
            "trade" -> {
                // A missing "way" field reads as bank card. The amount is shown negated in the
                // tertiary colour.
                title.text = "提现 ${o.optInt("amount")} 币 · ${o.optString("way", "银行卡")}"
                time.text = "${Fmt.full(o.optLong("createdAt"))} · ${statusText(o.optString("status"))}"
                amount.text = "-${o.optInt("amount")}币"
                amount.setTextColor(ContextCompat.getColor(this, R.color.sbTextTertiary))
            }
            "play" -> {
                title.text = o.optString("title", "游戏记录")
                time.text = Fmt.full(o.optLong("at"))
                amount.text = o.optString("result", "")
                amount.setTextColor(ContextCompat.getColor(this, R.color.sbTextSecondary))
            }
            "income" -> {
                title.text = o.optString("title", "推广收益")
                time.text = Fmt.full(o.optLong("at"))
                amount.text = "+${o.optInt("coins")}币"
                amount.setTextColor(ContextCompat.getColor(this, R.color.sbTextAccent))
            }
            else -> {
                val coins = o.optInt("coins")
                // The sign of coins picks top-up or spend. For example, -30 gives "消费 30 喵币" and
                // "-30币", while 50 gives "充值 50 喵币" and "+50币".
                title.text = if (coins >= 0) "充值 ${coins} 喵币" else "消费 ${-coins} 喵币"
                time.text = Fmt.full(o.optLong("at"))
                amount.text = "${if (coins >= 0) "+" else ""}${coins}币"
                amount.setTextColor(ContextCompat.getColor(this,
                    if (coins >= 0) R.color.sbTextAccent else R.color.sbTextTertiary))
            }
        }
    }

    /**
     * Any other status, including an empty one, reads as under review.
     */
    private fun statusText(s: String) = when (s) {
        "paid" -> "已到账"; "failed" -> "失败"; "processing" -> "处理中"; else -> "审核中"
    }
}
