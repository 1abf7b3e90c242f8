/*
 * Opens the url extra in a WebView. When launched with isLogin true, it posts a StartPageActivity
 * event while being destroyed, so whatever listens for that event can carry on after the user
 * leaves the page.
 */
package com.belderix.petmarvel.start

import android.os.Bundle
import android.webkit.WebView
import com.belderix.library.bean.event.StartPageActivity
import com.belderix.library.ui.BaseWebViewActivity
import com.belderix.petmarvel.R
import org.greenrobot.eventbus.EventBus

/**
 * 广告、推送等打开的网页；从开屏广告进入（isLogin）时，离开网页后启动页继续进入App
 */
class WebViewStartActivity : BaseWebViewActivity() {

    private lateinit var webView: WebView

    private var isLogin = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mx_web_view)
        webView = findViewById(R.id.mx_web_view)
        initWebView(webView)
        setImmersionColor(R.color.white)
        isLogin = intent.getBooleanExtra("isLogin", false)
        // With no url extra, the page stays empty.
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    override fun onDestroy() {
        if (isLogin) EventBus.getDefault().post(StartPageActivity())
        super.onDestroy()
    }
}
