/*
 * Backs the screen shown after a device is provisioned. It can delete the device's data, rename
 * the device, open the device's web panel and run a lock check. Both rename paths call the device
 * repository inside requestNet. After the call they post the name to updateNickNameResult and send
 * a RefreshMyDeviceEvent on EventBus so subscribers can reload their device lists. Opening the
 * panel shows loading while the product's H5 module is fetched, then navigates only if that
 * succeeds.
 */
package com.belderix.petmarvel.device.provision.success

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.belderix.library.H5Load.CallBackH5
import com.belderix.library.H5Load.H5ModuleEntranceUtil
import com.belderix.library.bean.res.panel.H5Result
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.event.RefreshMyDeviceEvent
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.bean.req.DeviceDataDeleteReq
import com.belderix.library.bean.req.UpdateNickNameReq
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.dialog.DialogEdit
import com.belderix.library.ext.dismissLoading
import com.belderix.library.ext.requestNet
import com.belderix.library.ext.runUI
import com.belderix.library.ext.showLoading
import com.belderix.library.net.RetrofitManager
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R

import org.greenrobot.eventbus.EventBus

class ProvisionSuccessVM : ViewModel() {

    val deviceRepository = DeviceRepository()
    private val userRepository = UserRepository()

    //更新结果
    val updateNickNameResult = MutableLiveData<String>()

    /**
     * Sends a data-delete request for the given iotId through the user repository; nothing here
     * observes the result.
     */
    fun deviceDataDelete(iotId: String) {
        requestNet(false) { userRepository.deviceDataDelete(DeviceDataDeleteReq(iotId)) }
    }

    /**
     * 更新设备昵称弹窗
     */
    fun updateNickName(
        supportFragmentManager: FragmentManager,
        deviceFindData: DeviceFindRes?
    ) {
        // The dialog limits input to 20 characters, and a blank entry such as "   " closes it
        // without sending a request.
        DialogEdit(
            title = SysUtil.getString(R.string.modifyDeviceNamePopup_title_modifyDeviceName),
            content = SysUtil.getString(R.string.modifyDeviceNamePopup_hint_enterDeviceName),
            maxLength = 20,
            ensureCallback = {
                if (it.trim().isEmpty()) return@DialogEdit
                requestNet {
                    deviceRepository.updateNickName(
                        UpdateNickNameReq(it, deviceFindData?.iotId.toString())
                    )
                    // This runs only when the repository call above returns without throwing, so
                    // observers never see a name the server rejected.
                    updateNickNameResult.postValue(it)
                    EventBus.getDefault().post(RefreshMyDeviceEvent())
                }
            }
        ).show(supportFragmentManager, "updateNickName")
    }

    /**
     * Uses bean.product_key to select the H5 module and passes the whole bean to the panel page.
     */
    fun getH5Panel(bean: DeviceBindInfoRes, parentFragmentManager: FragmentManager) {
        requestNet {
            H5ModuleEntranceUtil.entranceH5(
                RetrofitManager.getRetrofit(), bean.product_key,
                object : CallBackH5 {
                    override fun onBefore() {
                        showLoading()
                    }

                    override fun onAfter() {
                        dismissLoading()
                    }

                    override fun onResponse(result: H5Result) {
                        if (result.isSuccess()) {
                            runUI {
                                // The panel page receives the bound-device info under the
                                // "deviceInfo" key.
                                ARouter.getInstance().build("/page/device/panel")
                                    .withObject("deviceInfo", bean)
                                    .navigation()
                            }
                        } else {
                            // On failure the user sees the server message as a toast and stays on
                            // this screen.
                            ToastUtils.showShort(result.message)
                        }
                    }

                    // Errors only hide the loading indicator and show no message.
                    override fun onError() {
                        dismissLoading()
                    }
                }
            )
        }
    }

    /**
     * 更新设备昵称
     */
    fun updateNickName(nickName: String, deviceFindData: DeviceFindRes?) {
        // Unlike the dialog path, a blank name is still posted to observers without a server call,
        // so "  " arrives unchanged.
        if (nickName.trim().isEmpty()) {
            updateNickNameResult.postValue(nickName)
            return
        }

        // If the device data or its iotId is null, nothing is sent or posted.
        val iotId = deviceFindData?.iotId?.toString() ?: return
        requestNet {
            deviceRepository.updateNickName(
                UpdateNickNameReq(nickName, iotId)
            )
            updateNickNameResult.postValue(nickName)
            EventBus.getDefault().post(RefreshMyDeviceEvent())
        }
    }

    /**
     * Forwards iotid and dn to the repository's lock check; the result is not stored here.
     */
    fun deviceCheckLock(iotid: String, dn: String) {
        requestNet { deviceRepository.deviceCheckLock(iotid, dn) }
    }
}
