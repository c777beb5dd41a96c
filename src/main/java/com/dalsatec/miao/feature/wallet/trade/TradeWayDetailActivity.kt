/*
 * Lets the user add or edit a bank-card payout method and send it to WalletApi.saveWay. A blank
 * "wid" extra means a new entry. Otherwise the four fields are prefilled from intent extras, the
 * same id is passed back, and the last saveWay argument reports whether the entry is new.
 */
package com.dalsatec.miao.feature.wallet.trade

import android.os.Bundle
import com.dalsatec.miao.core.ui.SbActivity
import com.dalsatec.miao.core.wallet.WalletApi
import com.dalsatec.miao.databinding.ActivityTradeWayDetailBinding

/** 到账方式编辑页：新增/编辑，对接 WalletApi.saveWay */
class TradeWayDetailActivity : SbActivity() {

    private lateinit var binding: ActivityTradeWayDetailBinding
    /**
     * Stays blank for a new entry. It is set once in onCreate and read again in save.
     */
    private var wid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTradeWayDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        wid = intent.getStringExtra("wid") ?: ""
        bindTitle(binding.toolbar, if (wid.isBlank()) "新增到账方式" else "银行卡收款信息")

        if (wid.isNotBlank()) {
            binding.inputHolder.setText(intent.getStringExtra("holder") ?: "")
            binding.inputAccount.setText(intent.getStringExtra("account") ?: "")
            binding.inputBank.setText(intent.getStringExtra("bank") ?: "")
            binding.inputName.setText(intent.getStringExtra("name") ?: "")
        }
        binding.btnSave.setOnClickListener { save() }
    }

    private fun save() {
        val holder = binding.inputHolder.text.toString().trim()
        val account = binding.inputAccount.text.toString().trim()
        val bank = binding.inputBank.text.toString().trim()
        // The display name falls back to the bank name, then to "银行卡". With the name blank and the
        // bank "X", the name becomes "X".
        val name = binding.inputName.text.toString().trim().ifBlank { bank.ifBlank { "银行卡" } }
        if (holder.isBlank()) { toast("请填写收款人姓名"); return }
        // Only the length is checked, so any eight or more characters pass, digits or not.
        if (account.length < 8) { toast("请填写正确的银行卡号"); return }
        // Disabled while the request runs so repeated taps do not send again. The callback turns
        // it back on for both success and failure.
        binding.btnSave.isEnabled = false
        WalletApi.saveWay(wid, "bank", name, account, holder, bank, wid.isBlank()) { r ->
            binding.btnSave.isEnabled = true
            r.onSuccess { toast("已保存"); finish() }
            r.onFailure { toast(it.message) }
        }
    }
}
