/*
 * Finishes account cancellation after SMS verification. It checks the code and then, inside that
 * request block, loads the device list. The account's own devices are unbound through the IoT
 * manager, and deletion is started from the unbind callback. Deleting the account posts a re-login
 * event at the end.
 */
package com.belderix.petmarvel.setting.cancellation

import androidx.lifecycle.ViewModel
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.api.repository.LoginRepository
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.event.ReLoginEvent
import com.belderix.library.bean.req.CheckVerifyCodeReq
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.requestNet
import org.greenrobot.eventbus.EventBus

class CancellationVerVM : ViewModel() {

    private val loginRep = LoginRepository()
    private val userRepository = UserRepository()

    private val deviceRepository = DeviceRepository()

    fun verSms(phone: String?, code: String?) {
        // Missing input stops the flow before any request is made.
        if (phone.isNullOrEmpty() || code.isNullOrEmpty()) return
        requestNet(needShowLoading = false) {
            val res = loginRep.checkVerifyCode(
                CheckVerifyCodeReq(
                    phone = phone,
                    code = code
                )
            )
            requestNet(needShowLoading = false) {
                deviceRepository.getDeviceList {
                    // Only devices owned by this account are unbound; shared ones are skipped
                    val iotList = it?.filter { dev->  !dev.isShareDevice() }?.map { it.iotid }
                    // With no owned devices, the unbind step is skipped and deletion starts at
                    // once.
                    if (iotList.isNullOrEmpty()){
                        deleteAccount()
                        return@getDeviceList
                    }
                    // If the login has no identityid, neither the unbind nor the deletion runs.
                    ServiceConfig.loginRes?.identityid?.let {
                        IoTRep().unbindByManager(it,iotList){
                            deleteAccount()
                        }
                    }
                }
            }
        }
    }

    private fun deleteAccount() {
        requestNet {
            val res = userRepository.deleteAccount()
            // The re-login event is posted only after deleteAccount returns inside this block.
            EventBus.getDefault().post(ReLoginEvent())
        }
    }
}
