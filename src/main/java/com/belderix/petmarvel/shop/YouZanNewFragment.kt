/*
 * Shows a shop page in a WebView whose address comes from the url argument, and copies each page
 * title into the shop title bar. The page loads at once. It loads again, posted to the WebView,
 * when YouZanVM.loginYouzan calls back. Back presses step through the web history first.
 */
package com.belderix.petmarvel.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.viewModels
import com.belderix.library.ui.BaseFragment
import com.belderix.petmarvel.databinding.FragmentYouzanBinding

/**
 * 有赞商城页：登录同步后打开传入的链接
 */
class YouZanNewFragment : BaseFragment() {
    private lateinit var binding: FragmentYouzanBinding
    private val mVM: YouZanVM by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentYouzanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the shop pages run their scripts.
        binding.view.settings.javaScriptEnabled = true
        binding.view.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                title?.let { binding.tvTitleShop.setTvTitle(it) }
            }
        }
        // Without a url argument, nothing is loaded and no login sync starts.
        val url = arguments?.getString("url") ?: return
        // 同步商城登录态后再打开页面
        mVM.loginYouzan(requireContext()) { binding.view.post { binding.view.loadUrl(url) } }
        binding.view.loadUrl(url)
    }

    /**
     * 网页可后退时消耗返回事件
     */
    override fun onBackPressed(): Boolean {
        // Returning false leaves the back press to the host. Returning true means the WebView went
        // back one page.
        if (!binding.view.canGoBack()) return false
        binding.view.goBack()
        return true
    }
}
