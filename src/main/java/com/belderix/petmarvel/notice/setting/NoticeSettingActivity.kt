/*
 * Shows notification settings as a master push switch plus device and app switches, kept in step
 * with a NoticeSettingVM. Taps are passed to the view model's switch methods, and its LiveData
 * values are written back into the switches. Checked-change listeners then recompute the master
 * switch from the individual ones. Each lifecycle callback is wrapped in page trace calls, and
 * every resume asks for bound devices again.
 */
package com.belderix.petmarvel.notice.setting

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityNoticeSettingBinding
import com.umeng.pagesdk.PageManger

class NoticeSettingActivity() : BaseActivity() {
    private lateinit var binding: ActivityNoticeSettingBinding
    private val mVM:NoticeSettingVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityNoticeSettingBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        binding.apply {
            setImmersionColor(R.color.color_F6F7F9)
            tvTitleNoticeSetting.setTitleViewBackground(SysUtil.getColor(R.color.color_F6F7F9))
            // This runs before the later observers are set up, so its deviceBindDataChanged
            // observer is registered ahead of the one that calls noticeGet.
            initObserver()
            // The master switch drives all individual switches
            switchNoticePushOpen.setOnClickListener {
                // Setting isChecked here fires the change listeners from initObserver, which
                // rewrite the master switch, so the tapped value is read once before the
                // assignments and passed to every switch and to switchPush.
                val checked = switchNoticePushOpen.isChecked
                switchNoticeDevice.isChecked=checked
                switchNoticeApp.isChecked=checked
                switchNoticeApp2.isChecked=checked
                mVM.switchPush(checked)
            }
            switchNoticeApp.setOnClickListener {
                mVM.switchApp(switchNoticeApp.isChecked)
            }
            switchNoticeApp2.setOnClickListener {
                mVM.switchApp(switchNoticeApp2.isChecked)
            }
            switchNoticeDevice.setOnClickListener {
                mVM.switchDevice(switchNoticeDevice.isChecked)
            }
        }

        mVM.deviceNoticeOpen.observe(this) {
            // A null value counts as off. Assigning isChecked fires the device change listener
            // when the state changes, so the master switch follows the view model's value.
            binding.switchNoticeDevice.isChecked=it == true
        }
        mVM.deviceBindDataChanged.observe(this) {
            // This calls noticeGet on every change of bound-device data, in addition to the
            // visibility observer set up in initObserver.
            mVM.noticeGet()
        }
        mVM.appNoticeOpen.observe(this) {
            // Both app switches get the same value, but only switchNoticeApp has a change
            // listener, so only its change updates the master switch.
            binding.switchNoticeApp.isChecked=it
            binding.switchNoticeApp2.isChecked=it
        }
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        // This runs on every resume, including the first one after onCreate, so the bound-device
        // request is repeated whenever the screen returns to the front.
        mVM.getBindDevice()
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
    }

    private fun initObserver(){
        // The master switch stays on while any individual switch is on
        binding.switchNoticeDevice.setOnCheckedChangeListener { _, isChecked ->
            binding.switchNoticePushOpen.isChecked=isChecked || binding.switchNoticeApp.isChecked || binding.switchNoticeApp2.isChecked
        }
        // Example: turning the app switch off while the device switch is on leaves the master
        // switch on. With the device switch off, the master switch turns off.
        binding.switchNoticeApp.setOnCheckedChangeListener { _, isChecked ->
            binding.switchNoticePushOpen.isChecked=isChecked || binding.switchNoticeDevice.isChecked
        }
        binding.switchNoticePushOpen.setOnCheckedChangeListener { _, _ ->

        }

        // slNotice is shown when devices are bound, slNotice2 when there are none
        mVM.deviceBindDataChanged.observe(this) {
            // A null list and an empty list both show slNotice2.
            binding.slNotice.visibility=if (mVM.deviceBindData.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.slNotice2.visibility=if (mVM.deviceBindData.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onPause() {
        // Each PageManger begin/end pair surrounds the super call under the same stage name.
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        // onRestart and onStop report only to LaunchManager, with no PageManger begin/end pair.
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
