/*
 * Looks up the identity id of the entered account. If one is found, it shares the given devices
 * with that account through IoTRep, then shows a toast and posts shareResult on success.
 */
package com.belderix.petmarvel.device.share.add

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belderix.library.api.iot.IoTRep
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.ext.requestNet
import com.belderix.library.util.SysUtil
import com.belderix.library.util.ToastPet
import com.belderix.petmarvel.R

/**
 * 分享 ViewModel
 */
class ShareAddVM: ViewModel() {
    private val userRepository = UserRepository()
    private val iotRep = IoTRep()

    val shareResult: MutableLiveData<Boolean> = MutableLiveData()

    fun getIdentityId(account: String?, iots: List<String>?) {
        if (account.isNullOrEmpty()) return
        requestNet(false, apiFunc = {
            val identityId = userRepository.getIdentityId(account)
            identityId?.let {
                iotRep.shareDevicesAndScenes(iots, account, null, null, it.identityid) {
                    // A false result posts nothing, so the screen stays open.
                    if (it) {
                        ToastPet.showShort(SysUtil.getString(R.string.addSharing_toast_shareSuccess))
                        shareResult.postValue(it)
                    }
                }
            }
        })
    }

    fun shareEbo(account: String?, machineId: String?) {
    }
}
