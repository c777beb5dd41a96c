/*
 * Builds a personal centre screen with a horizontal list of promotion cards, a coin count, a
 * notice line and rows that each start another screen. Two WalletApi requests fill the coins and
 * the promotions independently, so their results may arrive in either order. Tapping a card opens
 * its url in SbWebActivity.
 */
package com.dalsatec.miao.feature.wallet

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatec.miao.R
import com.dalsatec.miao.core.ui.SbActivity
import com.dalsatec.miao.core.ui.SimpleAdapter
import com.dalsatec.miao.core.wallet.WalletApi
import com.dalsatec.miao.databinding.ActivitySbUserBinding
import com.dalsatec.miao.feature.wallet.kefu.KeFuActivity
import com.dalsatec.miao.feature.wallet.log.IncomeLogActivity
import com.dalsatec.miao.feature.wallet.log.PlayLogActivity
import com.dalsatec.miao.feature.wallet.security.SecuritySettingActivity
import com.dalsatec.miao.feature.wallet.trade.TradeWayActivity
import org.json.JSONObject

/**
 * 个人中心：活动推广列表 + 各功能入口。
 */
class UserActivity : SbActivity() {

    private lateinit var binding: ActivitySbUserBinding
    /**
     * Each card comes from a JSONObject. A missing "icon" shows "◆", and a missing "title" or
     * "sub" shows empty text through optString's empty default. A tap passes the card's "url" to
     * open.
     */
    private val promo = SimpleAdapter<JSONObject>(
        layoutRes = R.layout.item_promo,
        bind = { v, o, _ ->
            v.findViewById<TextView>(R.id.txt_icon).text = o.optString("icon", "◆")
            v.findViewById<TextView>(R.id.txt_title).text = o.optString("title")
            v.findViewById<TextView>(R.id.txt_sub).text = o.optString("sub")
            v.setOnClickListener { open(o.optString("url")) }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySbUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindTitle(binding.toolbar, "个人中心")
        binding.listPromo.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.listPromo.adapter = promo

        binding.rowWallet.setOnClickListener { startActivity(Intent(this, WalletActivity::class.java)) }
        binding.rowIncome.setOnClickListener { startActivity(Intent(this, IncomeLogActivity::class.java)) }
        binding.rowPlayLog.setOnClickListener { startActivity(Intent(this, PlayLogActivity::class.java)) }
        binding.rowTradeWay.setOnClickListener { startActivity(Intent(this, TradeWayActivity::class.java)) }
        binding.rowSecurity.setOnClickListener { startActivity(Intent(this, SecuritySettingActivity::class.java)) }
        binding.rowKefu.setOnClickListener { startActivity(Intent(this, KeFuActivity::class.java)) }

        load()
    }

    /**
     * Only successful results are handled. On failure the coin count and notice keep whatever the
     * layout shows.
     */
    private fun load() {
        WalletApi.info { r ->
            r.onSuccess {
                // optInt gives 0 when "coins" is missing or not a number, so that case shows "0".
                binding.txtCoins.text = it.optInt("coins").toString()
            }
        }
        WalletApi.promo { r ->
            r.onSuccess {
                // The whole response is passed to WalletApi.list to get the card items, and the
                // notice is read from the same response.
                promo.submit(WalletApi.list(it))
                binding.txtNotice.text = it.optString("notice")
            }
        }
    }

    private fun open(url: String) {
        // A card whose "url" is missing or blank does nothing when tapped, since optString gives
        // empty text.
        if (url.isBlank()) return
        val intent = Intent(this, SbWebActivity::class.java)
        // Every card opens with the same fixed title, whatever the card's own title is.
        intent.putExtra("url", url); intent.putExtra("title", "详情")
        startActivity(intent)
    }
}
