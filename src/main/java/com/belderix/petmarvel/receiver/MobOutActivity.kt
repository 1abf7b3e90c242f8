/*
 * Handles a tap on a push notification. The push intent is parsed into a JSON array, and an action
 * code, a click_url and a from_tcp flag are read from its entries. If ActivityManager reports
 * MainActivity, the target page is opened directly by action code. Otherwise the request is
 * recorded in App and in shared preferences, and LaunchActivity is started. Paths that open a page
 * or hand off to LaunchActivity finish this activity afterwards. The other lifecycle overrides
 * only report page timing around their super calls.
 */
package com.belderix.petmarvel.receiver

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.efs.sdk.launch.LaunchManager
import com.mob.pushsdk.MobPushUtils
import com.belderix.library.bean.res.AppRecdNewTwoRes
import com.belderix.library.util.ActivityManager
import com.belderix.petmarvel.App
import com.belderix.petmarvel.start.LaunchActivity
import com.belderix.petmarvel.start.WebViewStartActivity
import com.umeng.pagesdk.PageManger

import org.json.JSONArray

class MobOutActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace calls wrap super.onCreate and the push handling, so the traced span covers
        // both.
        LaunchManager.onTracePage(this,  "page_onCreate",true)
        PageManger.onTracePageBegin(this,"onCreate",true)
        super.onCreate(savedInstanceState)
        //取出数据
        getMobData(MobPushUtils.parseMainPluginPushIntent(intent))
        PageManger.onTracePageEnd(this,"onCreate",true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls return the newest push, not the
        // one that created this instance.
        setIntent(intent)
        getMobData(MobPushUtils.parseMainPluginPushIntent(intent))
    }

    /**
     * Each entry is matched by a substring test on its JSON text, so a later matching entry
     * overwrites an earlier one. Entries whose text contains "msg" never set action or url.
     * from_tcp defaults to true. For example, entries {"action":"3"} and {"click_url":"/x"} give
     * action "3" and url "/x".
     */
    private fun getMobData(jsonA: JSONArray?) {
        if (jsonA != null && jsonA.length() > 0) {
            var action = ""
            var url = ""
            var tcp = true
            for (i in 0 until jsonA.length()) {
                val data = jsonA[i].toString()
                if (data.contains("from_tcp")) {
                    tcp = JSON.parseObject(data)["from_tcp"] as Boolean
                }
                if (data.contains("action") && !data.contains("msg")) {
                    action = JSON.parseObject(data)["action"] as String
                }
                if (data.contains("click_url") && !data.contains("msg")) {
                    url = JSON.parseObject(data)["click_url"] as String
                }
            }

            // Action "999" with no url is rewritten to action "3" with a fixed route path, which
            // goAdvertisePage hands straight to the router.
            if (action == "999" && TextUtils.isEmpty(url)) {
                action = "3"; url = "/page/notice/managerNew"
            }

            if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(url)) {
                if (tcp) {
                    tcpGoPage(action, url)
                } else {
                    noTcpPage(action, url)
                }
            } else {
                // With action or url missing, the activity finishes only when from_tcp was false.
                if (!tcp) finish()
            }
        }
    }

    /**
     * 处理 有tcp
     */
    private fun tcpGoPage(action: String, url: String) {
        // When MainActivity is tracked, the page opens directly. When other activities exist
        // without MainActivity, the activity just finishes with no navigation. Only with no
        // tracked activities does it go through LaunchActivity.
        if (ActivityManager.isContainsActivity("MainActivity")) {
            goAdvertisePage(action, url)
        } else {
            if (ActivityManager.getActivitySize() > 0) {
                finish()
            } else {
                goLaunch(action, url)
            }
        }
    }

    /**
     * Unlike tcpGoPage, this path goes through LaunchActivity whenever MainActivity is not
     * tracked.
     */
    private fun noTcpPage(action: String, url: String) {
        if (ActivityManager.isContainsActivity("MainActivity")) {
            goAdvertisePage(action, url)
        } else {
            goLaunch(action, url)
        }
    }

    private fun goLaunch(action: String, url: String) {
        // The page request is stored first; then LaunchActivity starts and this activity finishes.
        saveNoticeData(action, url)
        startActivity(Intent(this, LaunchActivity::class.java))
        finish()
    }

    /**
     * 跳转页面
     */
    private fun goAdvertisePage(action: String, url: String) {
        // "1" and any unlisted code open url in WebViewStartActivity. "2" passes url to the shop
        // route. "3" uses url itself as the route path. "4" opens url in a browser and only prints
        // the error when no app can handle it.
        when (action) {
            "1" -> {
                val intent = Intent(this, WebViewStartActivity::class.java)
                intent.putExtra("url", url)
                startActivity(intent)
            }
            "2" -> {
                ARouter.getInstance().build("/page/main/shop").withString("url", url).navigation()
            }
            "3" -> {
                ARouter.getInstance().build(url).navigation()
            }
            "4" -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            else -> {
                val intent = Intent(this, WebViewStartActivity::class.java)
                intent.putExtra("url", url)
                startActivity(intent)
            }
        }
        // This runs after every branch, including a failed "4".
        finish()
    }

    private fun saveNoticeData(action: String, url: String) {
        App.instance().isNoticeGoShop = true
        // The action is stored as an integer, so "3" becomes 3, together with url, as JSON under
        // this key.
        SPUtils.getInstance().put("app_local_start_notice_page", GsonUtils.toJson(AppRecdNewTwoRes(action.toInt(), url)))
    }

    /**
     * The remaining overrides only report timing; PageManger begin and end calls bracket the super
     * call.
     */
    override fun onPause() {
        PageManger.onTracePageBegin(this,"onPause",true)
        super.onPause()
        PageManger.onTracePageEnd(this,"onPause",true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart",true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this,"onResume",true)
        super.onResume()
        PageManger.onTracePageEnd(this,"onResume",true)
        LaunchManager.onTracePage(this, "page_onResume",false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart",true)
        PageManger.onTracePageBegin(this,"onStart",true)
        super.onStart()
        PageManger.onTracePageEnd(this,"onStart",true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this,  "page_onStop",true)
        super.onStop()
    }
}
