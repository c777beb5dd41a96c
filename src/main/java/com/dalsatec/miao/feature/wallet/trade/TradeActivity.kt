/*
 * Turns a coin balance into a cash withdrawal: load fills in the balance, loadWays picks a payout
 * way, and every edit of the amount reruns recompute to preview the fee and the cash. submit then
 * validates the input and calls WalletApi.withdraw. The fee is worked out in yuan (100 coins per
 * yuan, feeRate of that, at least 1 yuan) and sent in coins. A successful withdrawal opens
 * TradeResultActivity and closes this screen.
 */
package com.dalsatec.miao.feature.wallet.trade

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.dalsatec.miao.core.ui.Fmt
import com.dalsatec.miao.core.ui.SbActivity
import com.dalsatec.miao.core.wallet.WalletApi
import com.dalsatec.miao.databinding.ActivityTradeBinding
import com.dalsatec.miao.feature.wallet.log.TradeLogActivity
import org.json.JSONObject
import kotlin.math.roundToInt

/** 现金提现：100 喵币 = 1 元，手续费按费率计算、最低 1 元。 */
class TradeActivity : SbActivity() {
    private lateinit var binding: ActivityTradeBinding
    /**
     * Stays 0 until load succeeds, so until then submit rejects every positive amount as over the
     * balance.
     */
    private var coins = 0
    private var feeRate = 0.02
    private var ways: List<JSONObject> = emptyList()
    private var picked: JSONObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTradeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindTitle(binding.toolbar, "现金提现")
        addRightAction("提现记录") { startActivity(Intent(this, TradeLogActivity::class.java)) }

        binding.txtTip.text = "· 100 喵币 = 1 元，提现服务费 2%；\n" +
            "· 到账时间为 1-3 个工作日；\n" +
            "· 请确保到账方式信息真实有效。"

        binding.inputMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, c: Int, a: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, b: Int, c: Int) = recompute()
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.btnAll.setOnClickListener {
            binding.inputMoney.setText(coins.toString())
            binding.inputMoney.setSelection(binding.inputMoney.text.length)
        }
        binding.txtCard.setOnClickListener { startActivity(Intent(this, TradeWayActivity::class.java)) }
        binding.btnConfirm.setOnClickListener { submit() }
        load()
    }

    override fun onResume() {
        // Runs on every resume, including the return from TradeWayActivity, so the way list and
        // the default pick are fetched again each time.
        super.onResume(); loadWays()
    }

    private fun load() = WalletApi.info { r ->
        if (r.isSuccess) {
            val d = r.getOrNull()!!
            coins = d.optInt("coins")
            binding.txtTotal.text = "$coins 币"
            binding.txtBalance.text = "帐户余额：${Fmt.yuan(d.optDouble("balance", 0.0))}"
            recompute()
        }
    }

    private fun loadWays() = WalletApi.ways { r ->
        if (r.isSuccess) {
            ways = WalletApi.list(r.getOrNull()!!)
            // A way flagged isDefault wins, else the first one; an empty list leaves picked null
            // and shows the choose prompt, which makes submit stop.
            picked = ways.firstOrNull { it.optBoolean("isDefault") } ?: ways.firstOrNull()
            picked?.let {
                binding.txtCard.text = "${it.optString("name")} ${mask(it.optString("account"))}"
            } ?: run { binding.txtCard.text = "请选择" }
        }
    }

    /**
     * For example "6222001234" becomes "****1234"; accounts of four characters or fewer are shown
     * whole.
     */
    private fun mask(acc: String) = if (acc.length > 4) "****" + acc.takeLast(4) else acc

    private fun recompute() {
        // Empty or non-numeric input counts as 0, which gives a zero fee and zero cash.
        val amt = binding.inputMoney.text.toString().toIntOrNull() ?: 0
        val yuan = amt / 100.0
        // Example: 250 coins is 2.5 yuan, and 2.5 × 0.02 = 0.05 is under the floor, so the fee is
        // 1.0 and the cash 1.5; 50 coins gives cash max(0, -0.5) = 0.
        val fee = if (yuan <= 0) 0.0 else maxOf(1.0, yuan * feeRate)
        val cash = maxOf(0.0, yuan - fee)
        binding.txtFee.text = Fmt.yuan(fee)
        binding.txtCash.text = "预估到帐金额：${Fmt.yuan(cash)}"
    }

    private fun submit() {
        val amt = binding.inputMoney.text.toString().toIntOrNull() ?: 0
        if (amt <= 0) { toast("请输入提现数量"); return }
        if (amt > coins) { toast("超出可提现余额"); return }
        val p = picked ?: run { toast("请先选择到账方式"); return }

        val yuan = amt / 100.0
        // 手续费换算回喵币
        val fee = ((if (yuan <= 0) 0.0 else maxOf(1.0, yuan * feeRate)) * 100).roundToInt()
        if (fee >= amt) { toast("提现数量需大于手续费"); return }
        // Kept off until the callback, so repeated taps cannot send a second withdrawal.
        binding.btnConfirm.isEnabled = false
        WalletApi.withdraw(amt, fee, p.optString("wid")) { r ->
            binding.btnConfirm.isEnabled = true
            if (r.isSuccess) {
                val d = r.getOrNull()!!
                val record = d.optJSONObject("record")
                startActivity(Intent(this, TradeResultActivity::class.java).apply {
                    putExtra("tid", d.optString("tid"))
                    putExtra("amount", amt)
                    putExtra("fee", fee)
                    // Prefers the cash from the returned record, else the amount minus the fee in
                    // coins.
                    putExtra("cash", record?.optInt("cash") ?: (amt - fee))
                    putExtra("way", record?.optString("way").orEmpty())
                })
                finish()
            }
            // Only a failed Result carries an exception, so this toast shows just on failure.
            r.exceptionOrNull()?.let { toast(it.message) }
        }
    }
}
