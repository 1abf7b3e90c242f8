/*
 * Shows a web page or an inline HTML string passed in the starting intent, with an optional header
 * title. onCreate inflates the layout, looks up the WebView and TitleView, then reads the "url"
 * and "title" extras and picks how to load the content from the url's prefix.
 */
package com.belderix.library.ui

import android.os.Bundle
import android.webkit.WebView
import com.belderix.library.R
import com.belderix.library.widget.TitleView

class WebViewPreActivity : BaseWebViewActivity() {

    /**
     * 网页对象
     */
    private lateinit var webView: WebView

    /**
     * headerView
     */
    private lateinit var titleView: TitleView

    /**
     * 网页链接
     */
    var url: String? = null

    /**
     * 页面标题
     */
    private var pageTitle: String? = null
    /**
     * Reads and writes pageTitle only, so setting it after onCreate does not change the text
     * already shown in titleView.
     */
    var title: String?
        get() = pageTitle
        set(value) {
            pageTitle = value
        }

    /**
     * The views are looked up only after setContentView, and initWebView runs before any loading
     * so its setup applies to the first page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mx_web_view)
        webView = findViewById(R.id.mx_web_view)
        titleView = findViewById(R.id.tv_title_web)
        initWebView(webView)
        setImmersionColor(R.color.white)

        intent.apply {
            url = getStringExtra("url")
            pageTitle = getStringExtra("title")
        }

        url?.also {
            // Any string starting with "http" (which covers "https") is loaded as an address;
            // anything else is rendered as HTML markup with no base URL.
            if (it.startsWith("http"))
                webView.loadUrl(url!!)
            else
                webView.loadDataWithBaseURL(null, it, "text/html", "utf-8", null)
        }

        // The header text is set only when a "title" extra was given; otherwise titleView is left
        // as the layout defines it.
        pageTitle?.also { titleView.setTvTitle(it) }


    }
}
