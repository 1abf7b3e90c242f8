/*
 * Opens an OAuth authorize page in a WebView and watches every navigation for an authorization
 * code in the URL. When a URL carries one, the code is returned to the caller under the "AuthCode"
 * extra with RESULT_CODE, and the activity finishes. Any other URL loads in the same WebView. The
 * title shows a fixed string until a page finishes loading, then shows that page's title. The
 * lifecycle overrides only add page-trace markers around the super calls.
 */
package com.belderix.petmarvel.speaker

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import com.efs.sdk.launch.LaunchManager
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ui.BaseWebViewActivity
import com.belderix.library.util.SysUtil
import com.belderix.library.widget.TitleView
import com.belderix.petmarvel.R
import com.umeng.pagesdk.PageManger

class TMallBindActivity : BaseWebViewActivity() {

    companion object {
        /**
         * This is passed as the result code, not the request code, so callers must compare against
         * 1 rather than RESULT_OK.
         */
        const val RESULT_CODE = 1
    }

    private lateinit var webView: WebView
    private lateinit var titleView: TitleView

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mx_web_view)

        webView = findViewById(R.id.mx_web_view)
        titleView = findViewById(R.id.tv_title_web)


        webView.settings.javaScriptEnabled = true
        webView.isVerticalScrollBarEnabled = true
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        setImmersionColor(R.color.white)

        // response_type=code asks the provider to add a code= parameter when it redirects to
        // redirect_uri, and isTokenUrl looks for that parameter.
        val url =
            "https://oauth.taobao.com/authorize?response_type=code&client_id=${ServiceConfig.config.appKey}&redirect_uri=https://living.tmallauth.com&view=wap"
        webView.loadUrl(url)
        titleView.setTvTitle(SysUtil.getString(R.string.speaker_service))
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                view?.title?.let {
                    titleView.setTvTitle(it)
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // When a code is found, the result is set and the activity finishes without
                // loading that URL.
                if (isTokenUrl(url)) {
                    val intent = Intent()
                    intent.putExtra("AuthCode", mAuthCode)
                    setResult(RESULT_CODE, intent)
                    finish()
                    return true
                }
                // Loading the URL here and returning true keeps every other navigation inside this
                // WebView.
                view.loadUrl(url)
                return true
            }
        }
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    /**
     * Filled only by isTokenUrl as a side effect and read right after it returns true.
     */
    private var mAuthCode: String = ""

    private fun isTokenUrl(url: String): Boolean {
        if (url.isNotEmpty()) {
            if (url.contains("code=")) {
                val uriList = url.split("code=")
                if (uriList.size > 1) {
                    uriList[1].split("&").let {
                        if (it.size > 1) {
                            mAuthCode = it[0]
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    /**
     * Restart and stop record only launch traces, with no page begin and end pair.
     */
    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }
}
