/*
 * Shows the customer-service channels returned by WalletApi.kefu as a list. Each row is drawn from
 * one JSONObject, and its icon is picked by the "type" field. Tapping a row passes the row's "url"
 * through ApiClient.url and hands the result to the system as an ACTION_VIEW intent. onCreate
 * attaches the adapter and the retry handler before the first load. load moves the StateLayout
 * from loading to empty, content or error.
 */
package com.dalsatec.miao.feature.wallet.kefu

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatec.miao.R
import com.dalsatec.miao.core.net.ApiClient
import com.dalsatec.miao.core.ui.SbActivity
import com.dalsatec.miao.core.ui.SimpleAdapter
import com.dalsatec.miao.core.wallet.WalletApi
import com.dalsatec.miao.databinding.ActivityKefuBinding
import com.dalsatec.miao.widget.StateLayout
import org.json.JSONObject

/** 联系客服：列表展示各客服渠道，点击后交给系统打开对应链接。 */
class KeFuActivity : SbActivity() {
    private lateinit var binding: ActivityKefuBinding
    /**
     * Built lazily on first access, which happens when onCreate assigns it to the list.
     */
    private val adapter by lazy {
        // A type other than tg, web or mail gets the phone glyph, and so does a missing type,
        // because optString then returns an empty string.
        SimpleAdapter<JSONObject>(bind = { v, o, _ ->
            v.findViewById<TextView>(R.id.txt_icon).text = when (o.optString("type")) {
                "tg" -> "✈"
                "web" -> "💬"
                "mail" -> "✉"
                else -> "☎"
            }
            v.findViewById<TextView>(R.id.txt_title).text = o.optString("title")
            v.findViewById<TextView>(R.id.txt_sub).text = o.optString("sub")
            v.setOnClickListener { open(o.optString("url")) }
        }, layoutRes = R.layout.item_kefu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKefuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindTitle(binding.toolbar, "客服")
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        // Retry runs the same load, which first switches the layout back to the loading state.
        binding.state.setOnRetry { load() }
        load()
    }

    private fun load() {
        binding.state.show(StateLayout.LOADING)
        WalletApi.kefu { r ->
            r.onSuccess {
                val list = WalletApi.list(it)
                adapter.submit(list)
                // An empty reply shows the empty state instead of an empty list.
                binding.state.show(if (list.isEmpty()) StateLayout.EMPTY else StateLayout.CONTENT)
            }.onFailure { binding.state.show(StateLayout.ERROR, it.message) }
        }
    }

    /** 经 ApiClient.url 处理后交给系统打开，打不开时提示 */
    internal fun open(url: String) {
        // A blank url does nothing and shows no toast.
        if (url.isBlank()) return
        try {
            // If the system cannot open the processed link, the catch shows a toast with the
            // unprocessed url.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ApiClient.url(url))))
        } catch (e: Throwable) {
            toast("无法打开：$url")
        }
    }
}
