/*
 * Hosts any web page behind a titled toolbar, with a progress bar that follows page loading. The
 * title and target come from Intent extras, and the target is resolved through ApiClient.url
 * before loading. Back presses walk the page's history first. On destroy the activity stops and
 * destroys the WebView.
 */
package com.dalsatec.miao.feature.wallet

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalsatec.miao.core.net.ApiClient
import com.dalsatec.miao.core.ui.SbActivity
import com.dalsatec.miao.databinding.ActivitySbWebBinding

/**
 * 通用 WebView 承载页。
 *
 * Intent 参数：
 *   title  STRING  顶部标题（默认“详情”）
 *   url    STRING  经 ApiClient.url() 解析后加载（默认“/wallet.html”）
 */
class SbWebActivity : SbActivity() {

    private lateinit var binding: ActivitySbWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySbWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val title = intent.getStringExtra("title") ?: "详情"
        // The value may be a path or a full address, because ApiClient.url resolves it before
        // loading.
        val pathOrUrl = intent.getStringExtra("url") ?: "/wallet.html"

        bindTitle(binding.toolbar, title)

        val s = binding.web.settings
        s.javaScriptEnabled = true
        s.domStorageEnabled = true
        s.databaseEnabled = true
        s.useWideViewPort = true
        s.loadWithOverviewMode = true
        s.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW

        // Shows the bar when a page starts loading and hides it when the page finishes, so each
        // new navigation brings the bar back.
        binding.web.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.progress.visibility = android.view.View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progress.visibility = android.view.View.GONE
            }
        }
        // Keeps the bar's value in step with load progress. It hides at 100, so a page reaching
        // 100 before onPageFinished still hides the bar; a value of 40 keeps it shown at 40.
        binding.web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.progress.progress = newProgress
                binding.progress.visibility =
                    if (newProgress >= 100) android.view.View.GONE else android.view.View.VISIBLE
            }
        }

        binding.web.loadUrl(ApiClient.url(pathOrUrl))
    }

    override fun onBackPressed() {
        if (::binding.isInitialized && binding.web.canGoBack()) {
            binding.web.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The WebView is stopped and destroyed before super.onDestroy. The check skips this if
     * onCreate never assigned the binding.
     */
    override fun onDestroy() {
        if (::binding.isInitialized) {
            binding.web.stopLoading()
            binding.web.destroy()
        }
        super.onDestroy()
    }
}
