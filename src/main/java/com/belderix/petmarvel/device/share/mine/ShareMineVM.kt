/*
 * Loads one device's share users page by page and removes a share after confirmation.
 * initDeviceInfo must run first. getShareDevice then fetches page pageNo into bindBeanData, which
 * the screen's adapter reads directly. bindBeanDataChanged posts true when the list changed, and
 * false on a failed call or when there are no more pages.
 */
package com.belderix.petmarvel.device.share.mine

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.bean.iot.res.BindByDevBean
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.dialog.DialogCommon
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R

class ShareMineVM : ViewModel() {
    private var deviceInfo: DeviceBindInfoRes? = null
    private var totalSize: Int = 0
    private var pageNo = 1
    val bindBeanData = mutableListOf<BindByDevBean>()
    val bindBeanDataChanged = MutableLiveData<Boolean>()

    //初始化拿到信息设备信息
    fun initDeviceInfo(deviceInfo: DeviceBindInfoRes?) {
        this.deviceInfo = deviceInfo
    }

    fun getShareDevice() {
        deviceInfo?.let {
            IoTRep().listBindByDev( pageNo, it.iotid) { comRes ->
                if (null == comRes) {
                    bindBeanDataChanged.postValue(false)
                    return@listBindByDev
                }
                totalSize = comRes.total
                // Page 1 replaces the list and later pages append to it, so a refresh clears the
                // old rows only after new data arrives.
                if (pageNo == 1) bindBeanData.clear()
                bindBeanData.addAll(comRes.data)
                bindBeanDataChanged.postValue(true)
            }
        }
    }

    fun refresh() {
        pageNo = 1
        getShareDevice()
    }

    fun loadMore() {
        // Assumes 20 rows per page. With totalSize 45, pages 2 and 3 load (20 and 40 are below
        // 45), then 60 >= 45 stops and posts false to end the spinner.
        if (pageNo * 20 >= totalSize) {
            bindBeanDataChanged.postValue(false)
            return
        }
        pageNo++
        getShareDevice()
    }

    fun deleteShareUser(manager: FragmentManager, bindByDevBean: BindByDevBean) {
        DialogCommon(
            title = SysUtil.getString(R.string.cancelSharing_title_cancelSharing),
            content = SysUtil.getString(R.string.cancelSharing_text_areYouSureToDelete),
            ensureCallback = {
                IoTRep().unbindByManager(
                    bindByDevBean.identityId,
                    listOf(bindByDevBean.iotId)
                ) {
                    // A successful unbind reloads from page 1, which removes the user from the
                    // list.
                    if (it) refresh()
                }
            }
        ).show(manager, "deleteShareUser")
    }
}
