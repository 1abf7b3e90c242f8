/*
 * Shows the user's bound devices and lets them switch into a selection mode to pick and unbind
 * devices. HomeVM fetches the bound devices. Each deviceBindDataChanged event, or a tap on the
 * title's right text, makes DeviceManagerVM rebuild its list from mHomeVM.deviceBindData with the
 * current isSelect flag, and its dataChanged event then redraws the adapter. The local isSelect
 * field decides the mode: the selecting observer reads it to pick the done or manage label, so it
 * is written before selecting is. A successful unbind leaves selection mode and fetches again,
 * which returns through deviceBindDataChanged.
 */
package com.belderix.petmarvel.device.manager

import android.os.Bundle
import androidx.activity.viewModels
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityDeviceManagerBinding
import com.belderix.petmarvel.home.HomeVM
import com.umeng.pagesdk.PageManger

class DeviceManagerActivity : BaseActivity() {

    private lateinit var binding: ActivityDeviceManagerBinding
    private val mVM by viewModels<DeviceManagerVM>()
    private val mHomeVM by viewModels<HomeVM>()

    /**
     * Stays null until initRv runs, and the dataChanged observer skips the redraw while it is
     * null.
     */
    private var adapter: DeviceManagerAdapter? = null

    //是否选取状态
    private var isSelect: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        com.efs.sdk.launch.LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceManagerBinding.inflate(layoutInflater).apply {
            vm = mVM
            lifecycleOwner = this@DeviceManagerActivity
            setContentView(root)
        }
        //修改状态栏背景颜色 参数为对应得颜色id
        setImmersionColor(R.color.white)

        // The adapter is created before the observers are registered so that a dataChanged event
        // finds a non-null adapter to redraw.
        initRv()
        // The observers are registered before the bound-device fetch below, so its result is
        // handled by the deviceBindDataChanged observer.
        initObserver()
        initClick()

        //获取绑定设备
        mHomeVM.getBindDevice()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initClick() {
        //管理 完成
        binding.tvTitleDeviceManager.setRightTextListener {
            //切换选择状态
            isSelect = !isSelect
            // isSelect is flipped before selecting is written because the selecting observer reads
            // isSelect, not the emitted value, to choose the label.
            mVM.selecting.value = isSelect
            //重新加载数据
            mVM.loadData(mHomeVM.deviceBindData, isSelect)
        }
        //全选
        binding.cbSelectAll.setOnClickListener {
            // The click listener runs after the checkbox has toggled, so isChecked is already the
            // new state: unchecked to checked gives selectAll(true).
            val selectAll = binding.cbSelectAll.isChecked
            mVM.selectAll(selectAll)
        }
        //删除
        binding.tvDeviceDelete.onClick {
            //删除弹窗
            mVM.unbindDevice(supportFragmentManager)
        }
    }

    private fun initObserver() {
        //选择状态
        mVM.selecting.observe(this) {
            //设置管理完成
            mVM.managerTxt.postValue(if (isSelect) SysUtil.getString(R.string.deviceManage_button_done) else SysUtil.getString(R.string.deviceManage_button_manage))
        }

        //获取绑定设备
        mHomeVM.deviceBindDataChanged.observe(this) {
            //设备列表改变
            //重新加载数据
            isSelect = false
            // Any change to the device list drops back to normal mode, so rows are rebuilt without
            // selection controls.
            mVM.loadData(mHomeVM.deviceBindData, isSelect)
        }

        //数据改变
        mVM.dataChanged.observe(this) {
            // The whole list is redrawn because the adapter gets no positions for what changed.
            adapter?.notifyDataSetChanged()
        }

        //解绑成功
        mVM.unbindSuccess.observe(this) {
            //重置选择状态
            isSelect = false
            // isSelect is reset first so the label observer triggered here shows the manage text.
            mVM.selecting.value = false
            //重新获取最新设备
            mHomeVM.getBindDevice()
        }
    }

    private fun initRv() {
        // The adapter keeps this list object itself, so it shows only changes made to that same
        // object.
        adapter = DeviceManagerAdapter(mVM.data) {
            //item选择状态改变
            mVM.selectDataChanged()
        }
        binding.rvDeviceManager.adapter = adapter
    }

    //页面性能埋点
    override fun onPause() {
        // Each traced callback marks begin before super and end after it, so the recorded span
        // covers the framework's own work.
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
