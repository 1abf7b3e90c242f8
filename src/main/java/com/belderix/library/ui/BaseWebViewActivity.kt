/*
 * Gives subclasses one setup call for a WebView, to make before loading any page.
 */
package com.belderix.library.ui

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 网页页面基类：initWebView 打开 JS 和本地存储，页面内的链接在当前 WebView 中打开
 */
abstract class BaseWebViewActivity : BaseActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    protected fun initWebView(webView: WebView) {
        webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            // These two lay pages out at their viewport width, then zoom out to fit the screen.
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        webView.webViewClient = WebViewClient()
        // A WebChromeClient lets pages show JavaScript alert dialogs, which a WebView without one
        // does not display.
        webView.webChromeClient = WebChromeClient()
    }
}
