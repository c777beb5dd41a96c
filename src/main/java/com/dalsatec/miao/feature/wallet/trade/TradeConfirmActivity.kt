/*
 * Shows a final summary of a withdrawal passed in through intent extras (amount and fee in coins,
 * and the payout way id wid). It fills in the way's name, account and holder from WalletApi.ways.
 * On confirm it sends the same values to WalletApi.withdraw, then opens TradeResultActivity and
 * finishes.
 */
package com.dalsatec.miao.feature.wallet.trade

import android.content.Intent
import android.os.Bundle
import com.dalsatec.miao.core.ui.Fmt
import com.dalsatec.miao.core.ui.SbActivity
import com.dalsatec.miao.core.wallet.WalletApi
import com.dalsatec.miao.databinding.ActivityTradeConfirmBinding

class TradeConfirmActivity : SbActivity() {
    private lateinit var binding: ActivityTradeConfirmBinding
    private var coins = 0
    private var fee = 0
    private var wid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTradeConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindTitle(binding.toolbar, "提现确认")

        // Missing extras fall back to 0 coins and an empty wid.
        coins = intent.getIntExtra("amount", 0)
        fee = intent.getIntExtra("fee", 0)
        wid = intent.getStringExtra("wid").orEmpty()

        binding.txtMoneyVal.text = Fmt.yuan(coins / 100.0)
        binding.txtFeeVal.text = Fmt.yuan(fee / 100.0)
        // Coins are shown as yuan by dividing by 100; the cash line is clamped at 0 when the fee
        // exceeds the amount, e.g. 50 coins with a fee of 100 shows 0.
        binding.txtCashVal.text = Fmt.yuan((coins - fee).coerceAtLeast(0) / 100.0)

        // 已选到账方式
        WalletApi.ways { r ->
            if (r.isSuccess) {
                // If no way matches wid, the first listed way is shown instead; submit still sends
                // the original wid.
                val way = WalletApi.list(r.getOrNull()!!)
                    .firstOrNull { it.optString("wid") == wid }
                    ?: WalletApi.list(r.getOrNull()!!).firstOrNull()   // 列表没 wid 直接取第一条兜底
                way?.let {
                    binding.txtWayVal.text = it.optString("name")
                    binding.txtAccountVal.text = it.optString("account")
                    binding.txtUsernameVal.text = it.optString("holder")
                }
            }
        }
        binding.btnConfirm.setOnClickListener { submit() }
    }

    private fun submit() {
        // Kept disabled until the callback returns, so one tap sends one request.
        binding.btnConfirm.isEnabled = false
        WalletApi.withdraw(coins, fee, wid) { r ->
            binding.btnConfirm.isEnabled = true
            if (r.isSuccess) {
                val d = r.getOrNull()!!
                startActivity(Intent(this, TradeResultActivity::class.java).apply {
                    putExtra("tid", d.optString("tid"))
                    putExtra("amount", coins)
                    putExtra("fee", fee)
                    putExtra("cash", coins - fee)
                })
                finish()
            }
            r.exceptionOrNull()?.let { toast(it.message) }
        }
    }
}
