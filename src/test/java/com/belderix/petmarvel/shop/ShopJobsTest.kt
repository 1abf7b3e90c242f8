package com.belderix.petmarvel.shop

import android.content.Intent
import android.webkit.WebView
import com.belderix.petmarvel.R
import com.belderix.petmarvel.feedback.AreaTestBase
import com.belderix.petmarvel.feedback.mine.MineFeedbackActivity
import com.belderix.petmarvel.mall.WebViewShopActivity
import com.belderix.petmarvel.receiver.MobOutActivity
import com.belderix.petmarvel.start.WebViewStartActivity
import com.youzan.androidsdk.YouzanSDK
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer

/** J97 open the mall (outside China: the area's shop page), J99 open marketing content by action code. */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest : AreaTestBase() {
    private fun mallTab() = main().click(R.id.home_mall)

    @Test
    fun j97_mallOpensAreaShopPage() {
        mallTab()
        val shop = next(WebViewShopActivity::class.java)
        assertEquals(BackendServer.start() + "/web/Shop", shadowOf(shop.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    /** A tapped push or banner opens: 1 the web page, 2 the shop, 3 a route, 4 the browser. */
    @Test
    fun j99_contentByActionCode() {
        main()
        fun tap(action: String, url: String) = Robolectric.buildActivity(MobOutActivity::class.java,
            Intent(app, MobOutActivity::class.java).putExtra("action", action).putExtra("click_url", url).putExtra("from_tcp", true)).setup()
        tap("1", "https://news.example/1")
        assertEquals("https://news.example/1", next(WebViewStartActivity::class.java).intent.getStringExtra("url"))
        tap("2", "https://shop.example/item")
        assertEquals("https://shop.example/item", next(YouZanActivity::class.java).intent.getStringExtra("url"))
        tap("3", "/page/feedback/mine")
        next(MineFeedbackActivity::class.java)
        tap("4", "https://news.example/4")
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
    }
}

/** J97 in China: the mall tab opens the Youzan shop, J98 which signs the user in to the shop. */
@RunWith(RobolectricTestRunner::class)
class YouzanShopJobsTest : AreaTestBase("CN") {
    @Test
    fun j97_j98_youzanShopSignsIn() {
        main().click(R.id.home_mall)
        val shop = next(YouZanActivity::class.java)
        waitFor { YouzanSDK.syncedUser() == phone }
        assertEquals(shop.intent.getStringExtra("url"), shadowOf(shop.findViewById<WebView>(R.id.view)).lastLoadedUrl)
    }
}
