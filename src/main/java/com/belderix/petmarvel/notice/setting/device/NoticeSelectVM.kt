/*
 * Holds the owner devices shown on the select screen and turns the user's all-or-part choice into
 * a not-disturb request. initDeviceBindData refills ownerData and signals ownerDataChanged;
 * completeSelect sends the request and signals completeSetting.
 */
package com.belderix.petmarvel.notice.setting.device

import androidx.lifecycle.MutableLiveData
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.bean.req.DeviceDisturbReq
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.ext.requestNet
import com.belderix.petmarvel.home.HomeVM

class NoticeSelectVM : HomeVM() {

    private val deviceRep = DeviceRepository()

    var isSelectAll = true

    val completeSetting = MutableLiveData<Boolean>()

    /**
     * 设备列表
     */
    val ownerData: MutableList<DeviceBindInfoRes> = mutableListOf()
    val ownerDataChanged = MutableLiveData<Boolean>()

    //选中后返回
    fun completeSelect(deviceBindData: MutableList<DeviceBindInfoRes>) {
        requestNet {
            val disturb = mutableListOf<String>()
            val undisturbed = mutableListOf<String>()
            // Example with devices A checked, B unchecked and C checked: all mode sends disturb
            // [A, B, C] with an empty undisturbed list, while part mode sends disturb [A, C] and
            // undisturbed [B].
            if (isSelectAll) {
                disturb.addAll(deviceBindData.map { it.iotid })
            } else {
                disturb.addAll(deviceBindData.filter { it.shareSelect }.map { it.iotid })
                undisturbed.addAll(deviceBindData.filter { !it.shareSelect }.map { it.iotid })
            }
            val request = DeviceDisturbReq(disturb, undisturbed)
            deviceRep.deviceDisturb(request)
            // Posted only after deviceDisturb returns, so the screen closes only then.
            completeSetting.postValue(true)
        }
    }

    fun initDeviceBindData(deviceBindData: MutableList<DeviceBindInfoRes>) {
        ownerData.clear()
        ownerData.addAll(deviceBindData.filter { !it.isShareDevice() })
        ownerDataChanged.postValue(true)
    }
}
