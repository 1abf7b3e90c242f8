/*
 * Requests a device's free cloud-storage status into LiveData, which isFreeGet reduces to a flag.
 */
package com.belderix.petmarvel.camera

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.res.LVCloudStorageGetBean
import com.belderix.library.ext.requestNet

class IPCameraVM : ViewModel() {
    private val userRepository = UserRepository()

    val lvCloudStorageGet = MutableLiveData<LVCloudStorageGetBean?>()

    fun freeCloudStorage(iotId: String) {
        requestNet(false) {
            val bean = userRepository.freeCloudStorage(iotId)
            // A null response keeps the previous value.
            if (bean != null) {
                lvCloudStorageGet.postValue(bean)
            }
        }
    }

    /**
     * Returns 1 if consumed is 1 and expired is 0, 0 if consumed is not 1, and -1 otherwise,
     * including when no value is set. postValue delivers later, so a call just after
     * freeCloudStorage may still see the old value.
     */
    fun isFreeGet(): Int {
        return if (lvCloudStorageGet.value != null) {
            val consumed = lvCloudStorageGet.value!!.consumed
            if (consumed == 1) {
                val expired = lvCloudStorageGet.value!!.expired
                if (expired == 0) 1 else -1
            } else {
                0
            }
        } else {
            -1
        }
    }
}
