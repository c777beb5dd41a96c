/*
 * Shows one withdrawal, loaded by the "tid" extra through WalletApi.withdrawDetail, as header
 * fields plus a list of progress steps. onCreate sets up the toolbar, the log shortcut, the list
 * and the support button before it checks tid, so those stay usable when tid is missing and no
 * request is sent. render runs in the request callback, fills the money and account fields, and
 * hands the step objects to the adapter.
 */
package com.dalsatec.miao.feature.wallet.trade

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatec.miao.R
import com.dalsatec.miao.core.ui.Fmt
import com.dalsatec.miao.core.ui.SbActivity
import com.dalsatec.miao.core.ui.SimpleAdapter
import com.dalsatec.miao.core.wallet.WalletApi
import com.dalsatec.miao.databinding.ActivityTradeDetailBinding
import com.dalsatec.miao.feature.wallet.kefu.KeFuActivity
import com.dalsatec.miao.feature.wallet.log.TradeLogActivity
import org.json.JSONObject

/** 提现详情：字段 + 进度步骤 + 客服入口 */
class TradeDetailActivity : SbActivity() {
    private lateinit var binding: ActivityTradeDetailBinding
    /**
     * Each step row shows "title", the "at" timestamp through Fmt.full, and the optional "desc" in
     * the amount slot, which is empty when absent.
     */
    private val adapter = SimpleAdapter<JSONObject>(layoutRes = R.layout.item_record, bind = { v, o, _ ->
        v.findViewById<TextView>(R.id.txt_title).text = o.optString("title")
        v.findViewById<TextView>(R.id.txt_time).text = Fmt.full(o.optLong("at"))
        v.findViewById<TextView>(R.id.txt_amount).text = o.optString("desc", "")
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTradeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindTitle(binding.toolbar, "提现详情")
        addRightAction("提现记录") { startActivity(Intent(this, TradeLogActivity::class.java)) }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        binding.btnAsk.setOnClickListener { startActivity(Intent(this, KeFuActivity::class.java)) }
        // A missing extra becomes "", so the blank check covers both an absent tid and a
        // whitespace-only one.
        val tid = intent.getStringExtra("tid").orEmpty()
        if (tid.isBlank()) {
            toast("订单号缺失")
            return
        }
        WalletApi.withdrawDetail(tid) { r ->
            r.onSuccess { render(it) }.onFailure { toast(it.message) }
        }
    }

    private fun render(d: JSONObject) {
        // Amounts arrive as integer cents, and optInt gives 0 for a missing key, so absent fields
        // show as zero; for example, 12345 becomes 123.45 before Fmt.yuan.
        val amount = d.optInt("amount")
        val fee = d.optInt("fee")
        val cash = d.optInt("cash")
        binding.txtMoney.text = Fmt.yuan(amount / 100.0)
        binding.txtNumber.text = "编号：" + d.optString("tid")
        binding.txtCashVal.text = Fmt.yuan(cash / 100.0)
        binding.txtFeeVal.text = Fmt.yuan(fee / 100.0)
        binding.txtWay.text = "提现方式：" + d.optString("way")
        binding.txtAccount.text = "银行帐号：" + d.optString("account")
        binding.txtUsername.text = "真实姓名：" + d.optString("holder")
        val steps = d.optJSONArray("steps")
        val list = ArrayList<JSONObject>()
        // Null or non-object entries are skipped, and a missing "steps" array submits an empty
        // list.
        if (steps != null) for (i in 0 until steps.length()) steps.optJSONObject(i)?.let { list.add(it) }
        adapter.submit(list)
    }
}
