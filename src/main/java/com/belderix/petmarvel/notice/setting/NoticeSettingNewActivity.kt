/*
 * Runs the notification settings screen, whose three switches (device, vip and announced notices)
 * mirror LiveData from NoticeSettingVM. Each onResume re-checks the system notification permission
 * and asks the VM to reload permissions and the bound device, and the observers in initObserver
 * copy the results into the switches. A tap calls changeSwitch with a type code, which sends all
 * three current switch states to the VM with only the tapped one inverted. Turning device notices
 * off and clearing all info each wait for a bottom dialog's confirmation, and lifecycle overrides
 * wrap their super calls in page tracing.
 */
package com.belderix.petmarvel.notice.setting

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.RefreshClearNoticeInfoEvent
import com.belderix.library.dialog.DialogCommonBottomNew
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.NotifyManagerUtils
import com.belderix.library.util.SysUtil
import com.belderix.library.util.ToastPet
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityNoticeSettingNewBinding
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.EventBus

class NoticeSettingNewActivity : BaseActivity() {
    lateinit var binding: ActivityNoticeSettingNewBinding
    /**
     * Resolved when the activity object is constructed, before onCreate runs, with the key name as
     * fallback text; initView shows it as the vip row label.
     */
    private val memberNotification =
        SysUtil.getStringLocal(R.string.notification_switch_memberNotification, "notification_switch_memberNotification")
    val mVM by viewModels<NoticeSettingVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityNoticeSettingNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.color_F6F7F9)
        binding.tvTitleNoticeSetting.setTitleViewBackground(SysUtil.getColor(R.color.color_F6F7F9))
        initView()
        initObserver()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        // Runs on every resume, so coming back from the system settings opened by tvNoticeStart
        // refreshes the banner.
        checkNotice()
        mVM.getNotificationPermission()
        mVM.getBindDevice()
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
    }

    private fun initView() {
        binding.tvNoticeVip.text = memberNotification
        binding.tvNoticeStart.onClick {
            NotifyManagerUtils.goSystemSetting(this@NoticeSettingNewActivity)
        }
        // Consumes clicks on the top overlay so they don't reach the views below
        binding.viewTop.onClick {
        }
        binding.tvClearInfo.onClick {
            cleanInfo()
        }
        // Turning device notices off (switch currently checked) first needs the dialog's
        // confirmation, while turning them on goes straight through. The switch is not flipped
        // here: changeSwitch reads the old isChecked and inverts it, and the visible state changes
        // only when userDevicePermission posts.
        binding.clDevice.onClick {
            if (binding.switchNoticeDevice.isChecked) {
                closeSwitch {
                    mVM.switchDevice(!binding.switchNoticeDevice.isChecked)
                    changeSwitch(4)
                }
            } else {
                mVM.switchDevice(!binding.switchNoticeDevice.isChecked)
                changeSwitch(4)
            }
        }
        // Type codes used by changeSwitch are 1 for announced, 2 for vip and 4 for device.
        binding.tvNoticeVip.onClick {
            changeSwitch(2)
        }

        binding.tvNoticeAnnounced.onClick {
            changeSwitch(1)
        }
    }

    private fun initObserver() {
        // Only a false value triggers switchApp(true), so app-level notices are turned back on; no
        // view changes here.
        mVM.appNoticeOpen.observe(this) {
            if (!it){
                mVM.switchApp(true)
            }
        }
        mVM.userDevicePermission.observe(this) {
            binding.switchNoticeDevice.isChecked=it
        }
        mVM.userVipPermission.observe(this) {
            binding.switchNoticeVip.isChecked = it
        }
        mVM.userAnnouncedPermission.observe(this) {
            binding.switchNoticeAnnounced.isChecked = it
        }
        // The check it == true sends both false and null to the failure toast; only success posts
        // the refresh event to EventBus subscribers.
        mVM.deleteInfo.observe(this) {
            if (it == true){
                ToastPet.showLang(SysUtil.getString(R.string.notification_toast_clearSuccess))
                EventBus.getDefault().post(RefreshClearNoticeInfoEvent())
            }else{
                ToastPet.showLang(SysUtil.getString(R.string.notification_toast_clearFail))
            }
        }
    }

    /**
     * A true result from checkNotifySetting hides the banner and the overlay; both show only while
     * system notifications are off.
     */
    private fun checkNotice() {
        val  check = NotifyManagerUtils.checkNotifySetting(this)

        binding.llNoticeSetting.isVisible = !check
        binding.viewTop.isVisible = !check
    }



    /**
     * Example: device on, vip off, announced on, with type 2, sends (2, true, true, true). Any
     * type other than 1, 2 or 4 sends all three states unchanged.
     */
    fun changeSwitch(type:Int){
        var deviceNotice = binding.switchNoticeDevice.isChecked
        var vipNotice = binding.switchNoticeVip.isChecked
        var announcedNotice = binding.switchNoticeAnnounced.isChecked
        mVM.setNotificationPermission(type,if (type == 4){
            !deviceNotice
        }else{
            deviceNotice
        }
        ,if (type == 2){
            !vipNotice
        }else{
            vipNotice
        },
            if (type == 1){
                !announcedNotice
            }else{
                announcedNotice
            })
    }

    private fun cleanInfo() {

        // Deletion runs only from callback; the result arrives through deleteInfo.
        val dcbn = DialogCommonBottomNew(
            SysUtil.getString(R.string.notification_popup_confirmClearAll),
            SysUtil.getString(R.string.notification_popup_cancel),
            SysUtil.getString(R.string.notification_popup_clear),
            SysUtil.getString(R.string.notification_popup_confirmClearAll),
            backgroundColorID = R.drawable.shape_corner25_e60012, cancelCallback = {},
            callback = { mVM.deleteNotificationPermission() }
        )
        // Tagged "clearInfo", the same tag closeSwitch uses for its dialog.
        dcbn.show(supportFragmentManager, "clearInfo")



    }

    /**
     * goPage runs only from cancelCallback; callback does nothing, so the switch and stored setting
     * stay unchanged.
     */
    private fun closeSwitch(goPage: () -> Unit) {
        val dcbn = DialogCommonBottomNew(
            SysUtil.getString(R.string.notification_popup_prompt), SysUtil.getString(
                R.string.notification_button_stillClose
            ),
            SysUtil.getString(R.string.notification_button_keepNotification),
            SysUtil.getString(R.string.notification_popup_suggestKeepDeviceNotification),
            cancelCallback = {
                goPage()
            }, callback = {

            }
        )
        dcbn.show(supportFragmentManager, "clearInfo")
    }

    /**
     * Lifecycle overrides from here on only add tracing around their super calls, with no screen
     * logic.
     */
    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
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
