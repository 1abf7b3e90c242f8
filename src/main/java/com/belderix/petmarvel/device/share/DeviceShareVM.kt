/*
 * Splits the bound devices from HomeVM into own devices and devices shared with this user, and
 * shows one list per tab through mDeviceDataShow. setRelData must run first; tabChange and
 * selectDevice work on that split and post mDataChanged so the view redraws.
 */
package com.belderix.petmarvel.device.share

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.util.JsonUtil
import com.belderix.petmarvel.home.HomeVM

/**
 * 设备共享 ViewModel
 */
class DeviceShareVM: HomeVM() {
    /**
     * Holds the same objects as the backing lists, so flags set through it stay on those devices
     * when the tab switches.
     */
    val mDeviceDataShow: MutableList<DeviceBindInfoRes> = mutableListOf()

    private val mDeviceData: MutableList<DeviceBindInfoRes> = mutableListOf()
    private val mDeviceShareData: MutableList<DeviceBindInfoRes> = mutableListOf()

    val mDataChanged = MutableLiveData<Boolean>()

    fun setRelData() {
        mDeviceData.clear()
        mDeviceShareData.clear()
        deviceBindData.forEach {
            if (it.isShareDevice()) {
                mDeviceShareData.add(it)
            } else {
                mDeviceData.add(it)
            }
        }
        mDeviceDataShow.clear()
        mDeviceDataShow.addAll(mDeviceData)
        mDataChanged.postValue(true)
    }

    //tab 切换
    fun tabChange(mineTabEnable: Boolean) {
        mDeviceDataShow.clear()
        mDeviceDataShow.addAll(if (mineTabEnable) mDeviceData else mDeviceShareData)
        mDataChanged.postValue(true)
    }

    //进入/取消 分享选择状态
    fun selectDevice(isShareSelecting: Boolean) {
        mDeviceDataShow.forEach {
            it.shareSelecting = isShareSelecting
        }
        mDataChanged.postValue(true)
    }

    fun navigateToShareMine() {
        // Only own devices with shareSelect set are sent, so two selected devices give a JSON
        // array of their two iotid values as the iots extra.
        val list = mDeviceData.filter {device ->
            device.shareSelect
        }.map {
            it.iotid
        }
        ARouter.getInstance()
            .build("/page/share/add")
            .withString("iots", JsonUtil.toJson(list))
            .navigation()
    }
}
