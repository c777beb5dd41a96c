/*
 * Shows a withdrawal summary built only from intent extras, with no network call. Amounts are
 * cents divided by 100, and the way defaults to 银行卡. Confirm goes back to TradeActivity and closes
 * this screen, and detail opens TradeDetailActivity with the same tid.
 */
package com.dalsatec.miao.feature.wallet.trade

import android.content.Intent
import android.os.Bundle
import com.dalsatec.miao.core.ui.Fmt
import com.dalsatec.miao.core.ui.SbActivity
import com.dalsatec.miao.databinding.ActivityTradeResultBinding
import com.dalsatec.miao.feature.wallet.kefu.KeFuActivity

/** 提现结果：明细 + 确认/查看详情 */
class TradeResultActivity : SbActivity() {
    private lateinit var binding: ActivityTradeResultBinding
    /**
     * Kept as a field so the detail button's listener reads the tid taken in onCreate.
     */
    private var tid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTradeResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindTitle(binding.toolbar, "提现结果")
        addRightAction("联系客服") { startActivity(Intent(this, KeFuActivity::class.java)) }

        tid = intent.getStringExtra("tid").orEmpty()
        // Missing amount extras default to 0 and show as zero yuan.
        val amount = intent.getIntExtra("amount", 0)
        val fee = intent.getIntExtra("fee", 0)
        val cash = intent.getIntExtra("cash", 0)
        val way = intent.getStringExtra("way") ?: "银行卡"
        binding.txtDetail.text = "提现 ${Fmt.yuan(amount / 100.0)}（$way）\n服务费 ${Fmt.yuan(fee / 100.0)} · 实际到账 ${Fmt.yuan(cash / 100.0)}\n预计 1-3 个工作日到账"

        // finish() removes this result screen from the back stack.
        binding.btnConfirm.setOnClickListener { startActivity(Intent(this, TradeActivity::class.java)); finish() }
        binding.btnDetail.setOnClickListener {
            // Checking here means a blank tid never reaches TradeDetailActivity from this screen.
            if (tid.isBlank()) {
                toast("订单号缺失")
                return@setOnClickListener
            }
            startActivity(Intent(this, TradeDetailActivity::class.java).putExtra("tid", tid))
        }
    }
}
