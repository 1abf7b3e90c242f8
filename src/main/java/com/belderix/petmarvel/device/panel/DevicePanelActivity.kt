/*
 * Shows a bound device's control panel as a web page in a DWebView and connects it to native code.
 * onCreate sends the user to LaunchActivity when the app status is -1. Otherwise it configures the
 * WebView, registers the bridge objects "page", "request" and "device", and loads the page built
 * from deviceInfo and the cached H5 module. Custom-view callbacks flip the orientation and overlay
 * full-screen video on the decor view. EventBus handlers pass device events to the device bridge
 * or close the panel, and onDestroy tears down the WebView.
 */
package com.belderix.petmarvel.device.panel

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebBackForwardList
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.CustomViewCallback
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.belderix.library.H5Load.H5LocalCacheUtil

import com.efs.sdk.launch.LaunchManager
import com.belderix.library.api.repository.OssRepository
import com.belderix.library.bean.event.DevicePanelFinish
import com.belderix.library.bean.event.DevicePanelFinishUnBind
import com.belderix.library.bean.event.FeedDevice
import com.belderix.library.bean.event.M3DeviceOta
import com.belderix.library.bean.event.M3DeviceStatus
import com.belderix.library.bean.event.M3ProInitFinish
import com.belderix.library.bean.event.RefreshMyDeviceEvent
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.ext.requestNet
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.I18Util
import com.belderix.library.util.SysUtil
import com.belderix.library.util.appstatus.AppStatusManager
import com.belderix.library.util.photo.PhotoChooser
import com.belderix.petmarvel.R
import com.belderix.petmarvel.device.panel.panel.DeviceBridgeJsApi
import com.belderix.petmarvel.device.panel.panel.IBelderixPanelView
import com.belderix.petmarvel.device.panel.panel.PageBridgeJsApi
import com.belderix.petmarvel.device.panel.panel.ReqBridgeJsApi
import com.belderix.petmarvel.start.LaunchActivity
import com.umeng.pagesdk.PageManger

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import wendu.dsbridge.DWebView

/**
 * 设备控制面板webview
 */
class DevicePanelActivity : BaseActivity(), IBelderixPanelView {
    /**
     * Created on every normal onCreate, so only the early exit to LaunchActivity leaves it unset;
     * onDestroy checks isInitialized for that case.
     */
    private lateinit var pageBridgeJsApi: PageBridgeJsApi
    /**
     * Created only when deviceInfo is non-null, so every EventBus handler that uses it first
     * checks isInitialized.
     */
    private lateinit var deviceBridgeJsApi: DeviceBridgeJsApi
    private lateinit var webView: DWebView
    private lateinit var progressBar: ProgressBar
    /**
     * Full-screen video state: showCustomView sets all three fields together, so customView is
     * non-null exactly while an overlay is shown and customViewCallback is then also set.
     */
    private var customViewCallback: CustomViewCallback? = null
    private var fullscreenContainer: FrameLayout? = null
    private var customView: View? = null
    /**
     * One match-parent parameter object, used both for the video view inside its holder and for
     * the holder inside the decor view.
     */
    protected val COVER_SCREEN_PARAMS = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    )

    @JvmField
    var deviceInfo: DeviceBindInfoRes? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing brackets the body, and both return paths close the page trace with
        // onTracePageEnd.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        if (AppStatusManager.getInstance().appStatus == -1) {// 应用状态异常，回到启动页
            // finish() keeps this screen off the back stack. Returning before setContentView
            // leaves webView and both bridges uninitialized, which is why onDestroy checks
            // isInitialized.
            startActivity(Intent(this, LaunchActivity::class.java))
            finish()
            PageManger.onTracePageEnd(this, "onCreate", true)
            return
        }
        setContentView(R.layout.activity_device_panel)
        webView = findViewById(R.id.web_view_panel)
        progressBar = findViewById(R.id.progress_web)
        // initWebView reads deviceInfo to build the user agent, so deviceInfo must already be set
        // by this point.
        initWebView()
        pageBridgeJsApi = PageBridgeJsApi(this, this, deviceInfo)
        webView.addJavascriptObject(pageBridgeJsApi, "page")
        webView.addJavascriptObject(ReqBridgeJsApi(), "request")
        // Without deviceInfo there is no device bridge and no loadUrl call, so the WebView stays
        // blank.
        deviceInfo?.let { deviceInfo ->
            deviceBridgeJsApi = DeviceBridgeJsApi(this, deviceInfo)
            webView.addJavascriptObject(deviceBridgeJsApi, "device")
            // The address comes from deviceInfo.getUrl, given the main page of the local H5 module
            // cache that is looked up by product_key.
            webView.loadUrl(
                deviceInfo.getUrl(
                    H5LocalCacheUtil.getH5ModuleLocalCache(
                        deviceInfo.product_key
                    ).mainPage
                )
            )
        }
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // This is a static setting, so it switches off remote content debugging for every WebView
        // in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // A value of 100 hides the bar, and any lower value re-shows a hidden bar. For
                // example, a second load reporting 10, 60, then 100 shows the bar again, then
                // hides it.
                if (newProgress == 100) {
                    progressBar.visibility = View.GONE//加载完毕进度条消失;
                } else {
                    if (progressBar.visibility == View.GONE) progressBar.visibility = View.VISIBLE//开始加载时进度条显示;
                    progressBar.progress = newProgress //更新进度;
                }
            }

            // Returns an empty frame with -1 for both sizes (MATCH_PARENT) as the placeholder
            // shown while a video loads.
            override fun getVideoLoadingProgressView(): View? {
                val frameLayout = FrameLayout(this@DevicePanelActivity)
                frameLayout.layoutParams =
                    FrameLayout.LayoutParams(-1, -1)
                return frameLayout
            }

            // Null arguments are ignored. The orientation is toggled only when no overlay exists,
            // so a second request, which showCustomView rejects, does not rotate the screen again.
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                if (view == null || callback == null) {
                    return
                }
                if (customView == null) fullScreen()
                showCustomView(view, callback)
            }

            // fullScreen only flips between portrait and landscape, so this call undoes the toggle
            // made in onShowCustomView before the overlay is removed.
            override fun onHideCustomView() {
                fullScreen()
                hideCustomView()
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Automatic image loading is off only below KitKat, where initWebView disables it;
                // this turns it back on once a page has finished.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true)
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean { //这个方法接管网页的加载
                // A null request or URL becomes an empty string, which matches nothing and falls
                // through to default handling.
                val url: String = request?.url?.toString() ?: ""
                if (url.contains("https://detail.tmall.com/")) {
                    // The prefix may appear anywhere in the URL, and everything before it is
                    // dropped. For example, if the prefix starts at index 12, the first 12
                    // characters are cut and the rest is opened by an external browsable app
                    // instead of the WebView.
                    val uri = url.substring(url.indexOf("https://detail.tmall.com/"))
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    startActivity(intent)
                    return true
                }
                // The default returns false, so the WebView loads every other URL itself.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        val webSettings: WebSettings = webView.getSettings()
        // The user agent carries the package name, product variety, online status and current
        // language. When deviceInfo is null, the two device fields read as the text "null".
        val userAgent = "belderix app/${SysUtil.getPackageName(this)} productType/${deviceInfo?.product_variety}" +
                "  status/${deviceInfo?.device_online}  lang/${I18Util.getCurrentLanguage(
            SysUtil.getAppContext()
        )} "
        // The layer type depends on the API level: hardware rendering from 19 up, software below
        // 19.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else if (Build.VERSION.SDK_INT >= 19) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT < 19) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setTextZoom(100);
        webSettings.setUserAgentString(userAgent);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true)
        webSettings.setBuiltInZoomControls(false)
        webSettings.setDatabaseEnabled(true)
        webSettings.setSupportMultipleWindows(false)
        webSettings.setSavePassword(false)
        webSettings.setBlockNetworkImage(false);
        // File URLs may be loaded, but scripts on file pages cannot read other files or
        // cross-origin content.
        webSettings.setAllowFileAccess(true)
        webSettings.setAllowFileAccessFromFileURLs(false)
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        // From KitKat up, images load immediately and the single-column layout is used. Below it,
        // images wait until onPageFinished re-enables them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true) //支持自动加载图片
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        } else {
            webSettings.setLoadsImagesAutomatically(false)
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }
        if (true) { // 关闭宽视口和概览模式
            webSettings.setLoadWithOverviewMode(false)
            webSettings.useWideViewPort = false
        }
        if (true) { // 开启本地DOM存储
            webSettings.domStorageEnabled = true
        }
        webSettings.setNeedInitialFocus(true)
        webSettings.defaultTextEncodingName = "utf-8" //设置编码格式
        webSettings.setDefaultFontSize(16)
        webSettings.setMinimumFontSize(12)
        webSettings.setGeolocationEnabled(true) // 开启地理定位
    }

    override fun onBackPressed() {
        // With the history [panel, reload page, panel] at current index 2, item 1 is the reload
        // page, so the activity closes instead of stepping back into the error page. Otherwise the
        // back step goes to deviceBridgeJsApi.goBack rather than webView.goBack.
        if (webView.canGoBack()) {
            if (webView.url != "file:///android_asset/request_failed/reLoad.html") {//导航列表
                val webBackForwardList: WebBackForwardList = webView.copyBackForwardList()
                if (webBackForwardList.currentIndex > 0) {
                    // 上一页是加载失败页时直接关闭
                    if (webBackForwardList.getItemAtIndex(webBackForwardList.currentIndex - 1)
                            .url == "file:///android_asset/request_failed/reLoad.html"
                    ) {
                        finish()
                        return
                    }
                    // devicePanelFinish also routes here, so a close request from an event follows
                    // these same history rules.
                    deviceBridgeJsApi.goBack()
                }
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // clearCache(true) also deletes disk cache files, which the app's WebViews share. The
        // WebView is detached from its parent before destroy.
        if (this::webView.isInitialized) {
            webView.clearCache(true)
            webView.clearHistory()
            webView.clearFormData()
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
        // Posted on every destroy, including the early exit from onCreate.
        EventBus.getDefault().post(RefreshMyDeviceEvent())
        if (this::pageBridgeJsApi.isInitialized) {
            pageBridgeJsApi.onDestroy()
        }
        super.onDestroy()
    }

    /**
     * Lets holders of this IBelderixPanelView, such as the page bridge constructed with this
     * activity, close the screen.
     */
    override fun finishActivity() {
        finish()
    }

    /**
     * 全屏容器界面
     */
    class FullscreenHolder(ctx: Context) :
        FrameLayout(ctx) {
        /**
         * Painted black, so any area the video does not fill shows black.
         */
        init {
            setBackgroundColor(ctx.resources.getColor(android.R.color.black))
        }

        /**
         * Consumes every touch, so taps on the overlay never reach the WebView underneath.
         */
        override fun onTouchEvent(evt: MotionEvent?): Boolean {
            return true
        }
    }

    private fun showCustomView(view: View, callback: CustomViewCallback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }
        // The cast requires the decor view to be a FrameLayout. Adding the holder there covers the
        // whole window, not only the content area.
        val parent = window.decorView as FrameLayout
        fullscreenContainer = FullscreenHolder(this)
        fullscreenContainer!!.addView(view, COVER_SCREEN_PARAMS)
        parent.addView(fullscreenContainer, COVER_SCREEN_PARAMS)
        customView = view
        setStatusBarVisibility(false)
        // The callback is kept so hideCustomView can tell the WebView the custom view was
        // dismissed.
        customViewCallback = callback
    }

    private fun hideCustomView() {
        // A second hide call does nothing. Otherwise the steps of showCustomView are undone:
        // status bar restored, overlay removed, state cleared, then the WebView notified.
        if (customView == null) {
            return
        }
        setStatusBarVisibility(true)
        val decor = window.decorView as FrameLayout
        decor.removeView(fullscreenContainer)
        fullscreenContainer = null
        customView = null
        // Non-null here, because showCustomView sets it whenever it sets customView.
        customViewCallback!!.onCustomViewHidden()
        webView.visibility = View.VISIBLE
    }

    private fun fullScreen() { // 横竖屏切换
        // The toggle depends only on the requested orientation: portrait becomes landscape, and
        // any other value, including unspecified, becomes portrait.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) // 横屏
            Log.i("ToVmp", "横屏")
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) // 竖屏
            Log.i("ToVmp", "竖屏")
        }
    }

    /**
     * Called only if the manifest lets the activity handle orientation changes itself. Landscape
     * forces the fullscreen flag, portrait forces the status bar, and other orientations leave the
     * flags alone.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
            else -> {}
        }
    }

    private fun setStatusBarVisibility(visible: Boolean) {
        // The mask limits the change to the FLAG_FULLSCREEN bit: true clears it, false sets it,
        // and other window flags are untouched.
        var flag = if (visible) 0 else WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun showPhotoDialog(onResult: (String) -> Unit) {
        val ossRepository = OssRepository()
        // The chosen item is uploaded through OssRepository inside requestNet. onResult runs only
        // when the upload callback yields a non-null string; a null result leaves it uncalled.
        val photoChooser = PhotoChooser(1, true, false) {
            requestNet {
                ossRepository.uploadFile(
                    2,
                    it,
                    callback = {
                        it?.let(onResult)
                    })
            }
        }
        photoChooser.show(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun feedDeviceNum(num: FeedDevice) {
        // The count is forwarded only when the event reports isSuccess as false and the device
        // bridge exists.
        if (this::deviceBridgeJsApi.isInitialized && !num.isSuccess) {
            deviceBridgeJsApi.feedDeviceNum(num.num)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun m3ProInitFinish(refresh: M3ProInitFinish) {
        // The M3 handlers drop their events when there is no device bridge, that is, when the
        // panel opened without deviceInfo.
        if (this::deviceBridgeJsApi.isInitialized) {
            deviceBridgeJsApi.refreshM3ProDeviceData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun m3ProDeviceStatus(refresh: M3DeviceStatus) {
        if (this::deviceBridgeJsApi.isInitialized) {
            deviceBridgeJsApi.refreshM3ProDeviceStatus(refresh.dataType)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun m3ProDeviceOta(refresh: M3DeviceOta) {
        if (this::deviceBridgeJsApi.isInitialized) {
            deviceBridgeJsApi.refreshM3ProDeviceOta(refresh)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun devicePanelFinish(finish: DevicePanelFinish) {
        // Reuses the back-key logic, so the panel may step back through its history instead of
        // closing.
        onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun devicePanelFinishUnBind(finish: DevicePanelFinishUnBind) {
        // Closes unconditionally, without consulting the WebView history.
        finish()
    }

    override fun onPause() {
        // Lifecycle methods wrap the super call in PageManger begin and end traces. LaunchManager
        // also receives traces from onRestart, onStart, onResume and onStop, with false as the
        // last argument only in onResume.
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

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

    /**
     * Title requests through IBelderixPanelView have no effect on this screen.
     */
    override fun setTitle(title: String) {

    }
}
