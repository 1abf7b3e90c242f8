/*
 * Shop screen that shows a web page in a WebView prepared by the base class's initWebView. The URL
 * comes from getAccountCatchLocal of the cached ServiceConfig.country. Back steps through the page
 * history before the activity closes.
 */
package com.belderix.petmarvel.mall

import android.os.Bundle
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ui.BaseWebViewActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityShopBinding

/**
 * 海外商城：打开当前国家/地区缓存的商城链接
 */
class WebViewShopActivity : BaseWebViewActivity() {
    private lateinit var binding: ActivityShopBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.white)
        initWebView(binding.webView)
        // Nothing is loaded if no country is cached or it returns no URL, so the WebView stays
        // blank.
        ServiceConfig.country?.getAccountCatchLocal()?.let { binding.webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        // Back goes to the previous web page while one exists, and closes the activity only at the
        // first page.
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }
}
