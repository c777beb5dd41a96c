/*
 * Wallet screen that shows balance, coins, withdrawal totals and a transaction list, and links to
 * recharge, withdraw, sign-in, log, customer-service and security screens. onCreate wires every
 * listener and then calls load. load starts two independent WalletApi requests: the info result
 * alone drives the StateLayout and ends pull-to-refresh, while the transactions result only
 * refills the list. Pull-to-refresh and the state layout's retry both re-run load, and doSign
 * patches the coin text in place.
 */
package com.dalsatec.miao.feature.wallet

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsatec.miao.R
import com.dalsatec.miao.core.ui.Fmt
import com.dalsatec.miao.core.ui.SbActivity
import com.dalsatec.miao.core.ui.SimpleAdapter
import com.dalsatec.miao.core.wallet.WalletApi
import com.dalsatec.miao.databinding.ActivityWalletBinding
import com.dalsatec.miao.feature.wallet.kefu.KeFuActivity
import com.dalsatec.miao.feature.wallet.log.IncomeLogActivity
import com.dalsatec.miao.feature.wallet.log.TradeLogActivity
import com.dalsatec.miao.feature.wallet.pay.PayActivity
import com.dalsatec.miao.feature.wallet.security.SecuritySettingActivity
import com.dalsatec.miao.feature.wallet.trade.TradeActivity
import com.dalsatec.miao.widget.StateLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import org.json.JSONArray
import org.json.JSONObject

/**
 * The activity is its own OnRefreshListener so binding.refresh can call onRefresh; list rows show
 * "+" for coins of zero or more, e.g. 20 gives "+20币" and -5 gives "-5币".
 */
class WalletActivity : SbActivity(), OnRefreshListener {

    private lateinit var binding: ActivityWalletBinding

    /** 交易流水列表 */
    private val adapter = SimpleAdapter<JSONObject> (
        bind = { v, o, _ ->
            v.findViewById<TextView>(R.id.txt_title).text = when (o.optString("type")) {
                "recharge" -> "充值 ${o.optInt("coins")} 喵币"
                else       -> o.optString("type")
            }
            v.findViewById<TextView>(R.id.txt_time).text = Fmt.full(o.optLong("at"))
            v.findViewById<TextView>(R.id.txt_amount).text =
                "${if (o.optInt("coins") >= 0) "+" else ""}${o.optInt("coins")}币"
        },
        layoutRes = R.layout.item_record
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned here, before any listener or load touches it, because the field
        // is lateinit.
        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bindTitle(binding.toolbar, "我的钱包")
        // This toolbar action and btnRecharge both open the same PayActivity.
        addRightAction("我要充值") { startActivity(Intent(this, PayActivity::class.java)) }

        binding.listPay.layoutManager = LinearLayoutManager(this)
        binding.listPay.adapter = adapter
        binding.refresh.setOnRefreshListener(this)
        // Retry re-runs both requests, not only the one that failed.
        binding.state.setOnRetry { load() }

        binding.btnRecharge.setOnClickListener { startActivity(Intent(this, PayActivity::class.java)) }
        binding.btnWithdrawAct.setOnClickListener {
            startActivity(Intent(this, TradeActivity::class.java))
        }

        binding.btnSign.setOnClickListener { doSign() }

        // —— 二级入口 ——
        binding.rowIncome.setOnClickListener {
            startActivity(Intent(this, IncomeLogActivity::class.java))
        }
        binding.rowTradeLog.setOnClickListener {
            startActivity(Intent(this, TradeLogActivity::class.java))
        }

        // —— 客服 / 安全 ——
        binding.rowKefu.setOnClickListener {
            startActivity(Intent(this, KeFuActivity::class.java))
        }
        binding.rowSecurity.setOnClickListener {
            startActivity(Intent(this, SecuritySettingActivity::class.java))
        }

        // The first load runs only after every view is wired.
        load()
    }

    private fun load() {
        // LOADING is shown on every load, pull-to-refresh included. Only the info callback
        // replaces it, so the state never depends on the transactions request.
        binding.state.show(StateLayout.LOADING)
        // 1) 余额 + 可提现
        WalletApi.info { r ->
            binding.refresh.finishRefresh()
            // finishRefresh runs before onSuccess or onFailure, so the spinner stops either way.
            r.onSuccess { o ->
                binding.txtTotal.text = Fmt.yuan(o.optDouble("balance", 0.0))
                binding.txtCoins.text = "喵币 ${o.optInt("coins")}"
                // The raw Double is printed without Fmt, so 12.5 shows "¥12.5", unlike the
                // balance.
                binding.txtWithdraw.text = "累计已提现: ¥${o.optDouble("totalWithdraw", 0.0)}"
                // The withdrawable amount is derived from coins, not from balance. A missing coins
                // field yields 0.
                binding.txtCash.text = "可提现: ¥${Fmt.coinsToYuan(o.optInt("coins"))}"
                binding.state.show(StateLayout.CONTENT)
            }.onFailure { binding.state.show(StateLayout.ERROR, it.message) }
        }
        // 2) 交易流水
        WalletApi.transactions { r ->
            r.onSuccess { o ->
                val arr = o.optJSONObject("data")?.optJSONArray("list")
                    ?: o.optJSONArray("list") ?: JSONArray()
                // The list is read from data.list, then top-level list, then empty. Entries that
                // are not objects become null and are dropped, so [{..},1,{..}] gives two rows.
                val list = List(arr.length()) { arr.optJSONObject(it) }.filterNotNull()
                // There is no failure branch, so a failed request leaves the previous list in
                // place.
                adapter.submit(list)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = load()

    private fun doSign() {
        WalletApi.sign { r ->
            r.onSuccess { o ->
                if (o.optBoolean("already")) toast("今天已经签过啦")
                else {
                    // gained falls back to 10 when absent. When already is true, only the toast
                    // appears and the coins text is left unchanged.
                    toast("签到成功 +${o.optInt("gained", 10)} 喵币")
                    // The total comes from the response, so a missing coins field shows 0.
                    binding.txtCoins.text = "喵币 ${o.optInt("coins")}"
                }
            }.onFailure { toast(it.message) }
        }
    }
}
