/*
 * Shows a web page or an inline HTML string in a WebView, under an optional title. Both values
 * come from the url and title fields, which ARouter injection fills during BaseActivity.onCreate,
 * before this onCreate reads them.
 */
package com.belderix.library.ui

import android.os.Bundle
import android.webkit.WebView
import com.belderix.library.R
import com.belderix.library.widget.TitleView

class WebViewActivity : BaseWebViewActivity() {

    @JvmField
    var url: String? = null

    @JvmField
    var title: String? = null

    private lateinit var webView: WebView

    private lateinit var titleView: TitleView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mx_web_view)
        webView = findViewById(R.id.mx_web_view)
        titleView = findViewById(R.id.tv_title_web)
        initWebView(webView)
        setImmersionColor(R.color.white)
        url?.let {
            // Any text starting with "http", https included, loads as a URL. Other text is
            // rendered as HTML with a null base URL.
            if (it.startsWith("http")) {
                webView.loadUrl(it)
            } else {
                webView.loadDataWithBaseURL(
                    null,
                    url,
                    "text/html",
                    "utf-8",
                    null
                )
            }
        }
        // With no title, the layout's own title text stays.
        title?.let {
            titleView.setTvTitle(it)
        }
    }

}
