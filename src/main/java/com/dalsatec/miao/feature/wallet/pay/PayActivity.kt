/*
 * Shows the wallet top-up screen: load fetches the balance and the package list from WalletApi,
 * fills a three-column grid and preselects the first package. Tapping a tile calls select, which
 * stores the index and the JSON package and recomputes the coins to be credited. submit sends the
 * chosen package id to recharge, passes the returned order id to payConfirm, and on success calls
 * load again.
 */
package com.dalsatec.miao.feature.wallet.pay

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsatec.miao.R
import com.dalsatec.miao.core.ui.Fmt
import com.dalsatec.miao.core.ui.SbActivity
import com.dalsatec.miao.core.wallet.WalletApi
import com.dalsatec.miao.databinding.ActivityPayBinding
import com.dalsatec.miao.feature.wallet.log.PayLogActivity
import com.dalsatec.miao.widget.StateLayout
import org.json.JSONObject

class PayActivity : SbActivity() {
    private lateinit var binding: ActivityPayBinding
    private var pkgs = listOf<JSONObject>()
    /**
     * Index and package are always set together in select, so the highlighted tile and the
     * submitted package stay in step; selectedPkg stays null until a non-empty list has loaded.
     */
    private var selected = 0
    private var selectedPkg: JSONObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindTitle(binding.toolbar, "钱包充值")
        addRightAction("充值记录") { startActivity(Intent(this, PayLogActivity::class.java)) }
        binding.txtRule.text = "1. 喵币与人民币兑换比例 100:1；\n2. 充值即时到账，可用于打赏、解锁与提现；\n3. 提现需先绑定到账方式并设置支付密码；\n4. 虚拟商品一经充值不支持退款。"
        binding.state.setOnRetry { load() }
        binding.btnConfirm.setOnClickListener { submit() }
        load()
    }

    internal fun load() {
        binding.state.show(StateLayout.LOADING)
        // The balance and package requests run independently; only the package result decides
        // which StateLayout view is shown.
        WalletApi.info { r -> r.onSuccess { j ->
            binding.txtBalance.text = Fmt.yuan(j.optDouble("balance", 0.0))
            binding.txtCoins.text = "喵币 ${j.optInt("coins")}"
        } }
        WalletApi.packages { r ->
            r.onSuccess { j ->
                pkgs = WalletApi.list(j)
                binding.state.show(if (pkgs.isEmpty()) StateLayout.EMPTY else StateLayout.CONTENT)
                bindPkgs()
                // Each successful load resets the choice to the first package, including after a
                // completed payment.
                if (pkgs.isNotEmpty()) select(0)
            }
            r.onFailure { binding.state.show(StateLayout.ERROR, it.message) }
        }
    }

    private fun bindPkgs() {
        // A fresh layout manager and adapter are installed on every load, so the grid reflects the
        // latest pkgs.
        binding.listGoods.layoutManager = GridLayoutManager(this, 3)
        binding.listGoods.adapter = object : RecyclerView.Adapter<VH>() {
            override fun onCreateViewHolder(parent: ViewGroup, vt: Int): VH =
                VH(layoutInflater.inflate(R.layout.item_pay_pkg, parent, false))
            override fun getItemCount() = pkgs.size
            override fun onBindViewHolder(holder: VH, position: Int) {
                val p = pkgs[position]
                holder.coins.text = "${p.optInt("coins")} 币"
                holder.price.text = "¥${p.optInt("price")}"
                val bonus = p.optInt("bonus")
                holder.bonus.visibility = if (bonus > 0) View.VISIBLE else View.GONE
                holder.bonus.text = if (bonus > 0) "赠 $bonus" else ""
                holder.root.setBackgroundResource(if (position == selected) R.drawable.bg_pkg_selected else R.drawable.bg_pkg_normal)
                // The listener captures the position from bind time; select then rebinds every row
                // so the previous tile loses its selected background.
                holder.root.setOnClickListener { select(position) }
            }
        }
    }

    private fun select(pos: Int) {
        selected = pos
        selectedPkg = pkgs.getOrNull(pos)
        binding.listGoods.adapter?.notifyDataSetChanged()
        val p = selectedPkg ?: return
        val bonus = p.optInt("bonus")
        // Only a positive bonus is added: coins 600 with bonus 60 shows 到账 660 喵币, while a bonus
        // of 0 or below adds nothing.
        val total = p.optInt("coins") + if (bonus > 0) bonus else 0
        binding.txtReward.text = "到账 $total 喵币"
    }

    private fun submit() {
        val p = selectedPkg ?: return toast("请先选择充值档位")
        // Blocks repeated taps while recharge is pending; it is re-enabled as soon as that
        // callback arrives, on success or failure.
        binding.btnConfirm.isEnabled = false
        WalletApi.recharge(p.optString("id")) { r ->
            binding.btnConfirm.isEnabled = true
            r.onSuccess { j ->
                val oid = j.optString("oid")
                toast("订单已创建：${j.optString("qrText")}")
                // The order id from recharge is confirmed at once; on success load refreshes the
                // balance and packages.
                WalletApi.payConfirm(oid) { rr -> rr.onSuccess { rj ->
                    toast("充值成功，+${rj.optInt("coins")} 喵币"); load()
                }; rr.onFailure { toast("支付确认失败：${it.message}") } }
            }
            r.onFailure { toast(it.message) }
        }
    }

    private inner class VH(v: View) : RecyclerView.ViewHolder(v) {
        val root: View = v.findViewById(R.id.root)
        val coins: TextView = v.findViewById(R.id.txt_coins)
        val price: TextView = v.findViewById(R.id.txt_price)
        val bonus: TextView = v.findViewById(R.id.txt_bonus)
    }
}
