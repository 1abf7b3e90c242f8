/*
 * Holds the state for a device-management list that mixes section titles with bound devices and
 * has a multi-select mode for unbinding. loadData rebuilds the flat display list from a list of
 * bindings and splits it into owned and shared groups. selectAll and selectDataChanged update the
 * per-item selection flags and publish the results through LiveData. unbindDevice asks for
 * confirmation, sends one unbind request per eligible selected device, and after the last callback
 * leaves selection mode and posts a refresh event on EventBus.
 */
package com.belderix.petmarvel.device.manager

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.bean.event.RefreshMyDeviceEvent
import com.belderix.library.bean.local.DeviceTitleBean
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.dialog.DialogCommon
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.atomic.AtomicInteger

class DeviceManagerVM : ViewModel() {
    //数据组
    val data = mutableListOf<Any>()

    //仅绑定的设备
    val ownerData = mutableListOf<DeviceBindInfoRes>()

    //共享设备
    val shareData = mutableListOf<DeviceBindInfoRes>()

    //被选择项发生变化
    val selectDataHad = MutableLiveData<Boolean>()

    //被全部选择
    val selectDataAll = MutableLiveData<Boolean>()

    //数据为空
    val dataEmpty = MutableLiveData<Boolean>()

    //数据被改变
    val dataChanged = MutableLiveData<Boolean>()

    //解绑成功
    val unbindSuccess = MutableLiveData<Boolean>()

    //查看/选择模式
    val selecting = MutableLiveData<Boolean>()

    //管理按钮
    val managerTxt = MutableLiveData<String>()

    /**
     * 加载数据
     */
    fun loadData(bindData: List<DeviceBindInfoRes>, isSelecting: Boolean) {
        // All three lists are cleared first, so repeated calls replace the previous content rather
        // than appending to it.
        data.apply {
            clear()
        }
        ownerData.apply {
            clear()
        }
        shareData.apply {
            clear()
        }

        // With an empty input neither title is added, so data stays empty and dataEmpty reports
        // true. With any input both titles are added, even when one group has no devices.
        if (bindData.isNotEmpty()) {
            data.add(
                DeviceTitleBean(
                    false,
                    SysUtil.getString(R.string.deviceManage_text_myDevice)
                )
            )
            ownerData.addAll(bindData.filter { !it.isShareDevice() })
            shareData.addAll(bindData.filter { it.isShareDevice() })

            ownerData.forEachIndexed { index, bind ->
                bind.shareSelecting = isSelecting
                // The last item of each group hides its divider: with three owned devices showLine
                // is true, true, false.
                bind.showLine = index != ownerData.size - 1
                data.add(bind)
            }

            data.add(
                DeviceTitleBean(
                    true,
                    SysUtil.getString(R.string.deviceManage_text_receivedSharedDevice)
                )
            )

            shareData.forEachIndexed { index, bind ->
                bind.shareSelecting = isSelecting
                bind.showLine = index != shareData.size - 1
                data.add(bind)
            }
        }
        // setValue requires the main thread, so loadData must be called from it. dataEmpty is
        // posted instead and may arrive after dataChanged.
        dataChanged.value = true
        dataEmpty.postValue(data.isEmpty())
    }

    /**
     * 被选择项发生变化
     */
    fun selectDataChanged() {
        // Selected items are counted across both groups. With 2 of 3 owned and 1 of 2 shared
        // selected, count is 3, so selectDataHad is true and selectDataAll is false.
        val count =
            ownerData.filter { it.shareSelect }.size + shareData.filter { it.shareSelect }.size
        selectDataHad.postValue(count > 0)
        selectDataAll.postValue(count == ownerData.size + shareData.size)
    }

    /**
     * 全选
     */
    fun selectAll(checked: Boolean) {
        // With no devices nothing is changed or posted.
        if (ownerData.isEmpty() && shareData.isEmpty()) return
        ownerData.forEachIndexed { index, bind ->
            bind.shareSelecting = true
            bind.shareSelect = checked
            bind.showLine = index != ownerData.size - 1
        }
        shareData.forEachIndexed { index, bind ->
            bind.shareSelecting = true
            bind.shareSelect = checked
            bind.showLine = index != shareData.size - 1
        }
        dataChanged.postValue(true)
        // Both flags mirror checked directly instead of recounting, because every item now has the
        // same selection.
        selectDataAll.postValue(checked)
        selectDataHad.postValue(checked)
    }

    /**
     * 删除设备
     */
    fun unbindDevice(manager: FragmentManager) {
        // The selection is read only when the user confirms, so changes made while the dialog is
        // open are included.
        DialogCommon(
            SysUtil.getString(R.string.deviceManage_text_deleteDevice),
            SysUtil.getString(R.string.deleteSelectedDevicePopup_text_prompt),
            ensureCallback = {
                val unbindOwnerList = ownerData.filter { it.shareSelect }
                val unbindShareList = shareData.filter { it.shareSelect }

                val unbindList = mutableListOf<DeviceBindInfoRes>()
                unbindList.addAll(unbindOwnerList)
                unbindList.addAll(unbindShareList)
                val remaining = AtomicInteger(unbindList.count { it.type != 1 })
                unbindList.forEachIndexed { index, bind ->
                    if (bind.type != 1) {
                        // Items whose type is 1 are skipped and not counted in remaining. Each
                        // other item starts its own request, and the callbacks may arrive in any
                        // order, so the counter is atomic.
                        IoTRep().unbindAccountAndDev(bind.iotid) {
                            unbindSuccess.postValue(true)

                            // Only the callback that completes the last pending request leaves
                            // selection mode and posts the refresh event. Every successful callback
                            // posts unbindSuccess.
                            if (remaining.decrementAndGet() == 0) {
                                selecting.postValue(false)
                                // The refresh event is posted once per confirmed batch, not once
                                // per device.
                                EventBus.getDefault()
                                    .post(RefreshMyDeviceEvent())
                            }
                        }
                    }
                }
            }
        ).show(manager, "unbindDevice")
    }
}
