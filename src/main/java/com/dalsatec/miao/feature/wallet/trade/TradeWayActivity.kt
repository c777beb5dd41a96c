/*
 * Lists the user's payout ways and reloads them on every onResume, so changes made in
 * TradeWayDetailActivity show on return. load moves the StateLayout through loading, then to
 * content, empty or error, and retry calls load again. Each row can delete its way, which triggers
 * a reload, or open the detail screen with the row's fields as extras. The "新增" action opens the
 * same screen with no extras.
 */
package com.dalsatec.miao.feature.wallet.trade

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatec.miao.R
import com.dalsatec.miao.core.ui.SbActivity
import com.dalsatec.miao.core.ui.SimpleAdapter
import com.dalsatec.miao.core.wallet.WalletApi
import com.dalsatec.miao.databinding.ActivityTradeWayBinding
import com.dalsatec.miao.widget.StateLayout
import org.json.JSONObject

/** 管理到帐方式列表 · TradeWayActivity（新增/删除/跳详情） */
class TradeWayActivity : SbActivity() {
    private lateinit var binding: ActivityTradeWayBinding
    /**
     * The name gets a " · 默认" suffix when isDefault is true, and the account is masked by mask.
     */
    private val adapter = SimpleAdapter<JSONObject>(layoutRes = R.layout.item_trade_way, bind = { v, o, _ ->
        v.findViewById<TextView>(R.id.txt_name).text =
            o.optString("name") + if (o.optBoolean("isDefault")) " · 默认" else ""
        v.findViewById<TextView>(R.id.txt_account).text =
            "${o.optString("bank")} ${mask(o.optString("account"))}"
        v.findViewById<TextView>(R.id.btn_del).setOnClickListener {
            // The callback ignores the result, so the list reloads whether or not the delete
            // succeeded.
            WalletApi.delWay(o.optString("wid")) { load() }
        }
        v.setOnClickListener {
            // The row's fields are passed as extras so the detail screen has them without another
            // request.
            startActivity(Intent(this, TradeWayDetailActivity::class.java)
                .putExtra("wid", o.optString("wid")).putExtra("name", o.optString("name"))
                .putExtra("account", o.optString("account")).putExtra("holder", o.optString("holder"))
                .putExtra("bank", o.optString("bank")))
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTradeWayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindTitle(binding.toolbar, "管理到帐方式")
        addRightAction("新增") { startActivity(Intent(this, TradeWayDetailActivity::class.java)) }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        binding.state.setOnRetry { load() }
    }

    /**
     * onCreate never calls load, so this is also the first load.
     */
    override fun onResume() { super.onResume(); load() }

    private fun load() {
        binding.state.show(StateLayout.LOADING)
        WalletApi.ways { r ->
            r.onSuccess {
                val list = WalletApi.list(it)
                adapter.submit(list)
                // An empty list shows the EMPTY state instead of a blank list.
                binding.state.show(if (list.isEmpty()) StateLayout.EMPTY else StateLayout.CONTENT)
            }.onFailure { binding.state.show(StateLayout.ERROR, it.message) }
        }
    }

    /**
     * For example, "6222021234567890" becomes "**** 7890", and accounts of four characters or
     * fewer are shown unmasked.
     */
    private fun mask(acc: String): String =
        if (acc.length > 4) "**** " + acc.takeLast(4) else acc
}
