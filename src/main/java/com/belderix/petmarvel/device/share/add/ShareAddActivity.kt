/*
 * Runs the screen at route "/page/share/add", where devices are shared with another account
 * entered as a phone number or email. The device ids arrive as a JSON string in iots and are
 * parsed once in onCreate. When the title bar's right text is tapped, they are passed with the
 * typed account to ShareAddVM, and a posted shareResult closes the screen. Share failures and
 * unregistered accounts arrive as EventBus events and are shown in a hint dialog. The lifecycle
 * overrides wrap their super calls with page and launch tracing.
 */
package com.belderix.petmarvel.device.share.add

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText

import androidx.activity.viewModels
import com.google.gson.reflect.TypeToken

import com.alibaba.android.arouter.facade.annotation.Route
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.Event1007
import com.belderix.library.bean.event.IotShareEvent
import com.belderix.library.config.ServiceConfig
import com.belderix.library.dialog.DialogHint
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.JsonUtil
import com.belderix.library.util.SysUtil
import com.belderix.library.widget.TitleView
import com.belderix.petmarvel.R
import com.umeng.pagesdk.PageManger

import org.greenrobot.eventbus.Subscribe

@Route(path = "/page/share/add")
class ShareAddActivity : BaseActivity() {

    /**
     * Must be filled from the route extras before onCreate runs, since it is only read there; it
     * holds a JSON array of device iotid strings.
     */
    @JvmField
    var iots: String? = null

    @JvmField
    var type: Int = 0

    //设备id
    @JvmField
    var machineId: String? = null

    private val mVM: ShareAddVM by viewModels()

    private lateinit var tvTitle: TitleView
    private lateinit var etAccount: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this,"page_onCreate",true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_share_add)
        setImmersionColor(R.color.white)
        tvTitle = findViewById(R.id.tv_title_share_add)
        etAccount = findViewById(R.id.et_phone_number)

        // account sharing is only set up for types other than 1
        if (type != 1) {
            // Null when iots is null, and the view model then receives a null device list. The
            // local type here is the TypeToken's Type and hides the type field.
            val list = iots?.run {
                val type = object : TypeToken<List<String>>() {}.type
                JsonUtil.fromJson<List<String>>(this, type)
            }

            tvTitle.setRightTextListener {
                // Whitespace-only input is ignored; otherwise every space is removed, so "138 0000
                // 1111" is sent as "13800001111".
                if (!TextUtils.isEmpty(etAccount.text.toString().trim())) {
                    mVM.getIdentityId(etAccount.text.toString().replace(" ", ""), list)
                }
            }

            // shareResult is only posted with true after a successful share, so any value closes
            // the screen.
            mVM.shareResult.observe(this) {
                finish()
            }

            // When getCountry returns null, the default hint stays.
            ServiceConfig.getCountry()?.apply {
                if (!isZh()) {
                    etAccount.hint = SysUtil.getString(R.string.addSharing_hint_enterEmail)
                }
            }
        }

        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    @Subscribe
    fun shareFailedMsg(event: IotShareEvent) {
        DialogHint(
            SysUtil.getString(R.string.sharePrompt_title_prompt),
            event.getMsg(), null, true, true)
            .show(supportFragmentManager, "shareFailedMsg")
    }

    @Subscribe
    fun unRegisterAccount(event: Event1007) {
        DialogHint(
            SysUtil.getString(R.string.sharePrompt_title_prompt),
            SysUtil.getString(R.string.sharePrompt_text_accountNotRegistered), null, true, true)
            .show(supportFragmentManager, "unRegisterAccount")
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this,"page_onReStart",true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this,"page_onResume",false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this,"page_onStart",true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this,"page_onStop",true)
        super.onStop()
    }
}
