/*
 * Shows a web page full screen with the toolbar hidden, loading the "url" extra or a default
 * relative page. Relative paths get the site root prefixed. Back presses step back through the
 * page's web history before leaving the screen.
 */
package com.dalsatec.miao.feature.wallet

import android.os.Bundle
import com.dalsatec.miao.core.ui.SbActivity
import com.dalsatec.miao.databinding.ActivitySbWebBinding

/**
 * 试玩：内嵌 H5 /play.html
 */
class SbPlayActivity : SbActivity() {

    private lateinit var binding: ActivitySbWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySbWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.visibility = android.view.View.GONE
        val s = binding.web.settings
        s.javaScriptEnabled = true
        s.domStorageEnabled = true
        s.useWideViewPort = true
        s.loadWithOverviewMode = true
        s.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW

        // Any value starting with "http", which includes "https", is loaded unchanged;
        // "/play.html" becomes the site root followed by that path.
        var url = intent.getStringExtra("url") ?: "/play.html"
        // 相对 path 拼接站点根地址
        if (!url.startsWith("http")) url = "https://site.example" + url
        binding.web.loadUrl(url)
        keepScreenOn()
    }

    override fun onBackPressed() {
        // The initialization check keeps a back press that arrives before onCreate has set the
        // binding from throwing.
        if (::binding.isInitialized && binding.web.canGoBack()) {
            binding.web.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
