/*
 * Receives WeChat Pay results. On creation or a new intent, the activity passes its intent to the
 * WeChat API held by the WXPayUtil singleton, which calls back into onResp or onReq. A pay
 * response's error code is forwarded to WXPayUtil and the activity closes. The lifecycle overrides
 * only wrap their super calls in page and launch tracing.
 */
package com.belderix.petmarvel.wxapi

import android.content.Intent
import android.os.Bundle

import com.efs.sdk.launch.LaunchManager
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.LogPet
import com.belderix.library.util.WXPayUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.umeng.pagesdk.PageManger

/**
 * 微信支付结果回调界面
 */
class WXPayEntryActivity : BaseActivity(), IWXAPIEventHandler {
    /**
     * Only COMMAND_PAY_BY_WX responses are acted on; other response types, or a missing WXPayUtil
     * instance, leave the activity open.
     */
    override fun onResp(resp: BaseResp?) {
        if (resp == null) {
            return
        }
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val wxPayUtil = WXPayUtil.getInstance()
            if (wxPayUtil != null) {
                // errStr is only logged when present, while errCode is forwarded to WXPayUtil in
                // every case.
                if (resp.errStr != null) {
                    LogPet.e("wxpay", "errstr=" + resp.errStr)
                }
                wxPayUtil.onResp(resp.errCode)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)

        // Without the singleton there is no API to parse the intent, so the activity closes
        // without reporting any result.
        if (WXPayUtil.getInstance() != null) {
            WXPayUtil.getInstance().wxApi.handleIntent(intent, this)
        } else {
            finish()
        }
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls return this newest callback
        // rather than the one that first launched the activity.
        setIntent(intent)
        if (WXPayUtil.getInstance() != null) {
            WXPayUtil.getInstance().wxApi.handleIntent(intent, this)
        }
    }

    /**
     * Requests coming from WeChat are ignored; only responses matter here.
     */
    override fun onReq(req: BaseReq?) {
    }

    override fun onPause() {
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

}
