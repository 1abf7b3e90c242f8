/*
 * Holds LiveData for the camera screen's free cloud-storage flow: getFreeCloudStorage fetches
 * storage info through UserRepository and posts either the bean or an error message, and
 * freeCloudDialog shows a dialog whose callback posts true for observers.
 */
package com.belderix.petmarvel.camera.m3pro

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.res.LVCloudStorageBean
import com.belderix.library.dialog.DialogLVCloudFreeThree
import com.belderix.library.ext.requestNet

class IPCameraM3ProNewVM : ViewModel() {

    private val userRepository: UserRepository = UserRepository()

    val lvCloudStorageBean = MutableLiveData<LVCloudStorageBean>()

    val freeCloudDialog = MutableLiveData<Boolean>()

    val lvCloudStorageFail = MutableLiveData<String>()


    fun getFreeCloudStorage(iotId: String) {
        requestNet(
            false, {
                lvCloudStorageFail.postValue(it)
            }
        ) {
            // A null repository result posts nothing to lvCloudStorageBean.
            userRepository.getFreeCloudStorage(mapOf("iotid" to iotId))?.let {
                lvCloudStorageBean.postValue(it)
            }
        }
    }

    fun freeCloudDialog(transaction:FragmentManager){
        // freeCloudDialog only ever receives true, so observers react to each post rather than to
        // a reset to false.
        DialogLVCloudFreeThree{
           freeCloudDialog.postValue(true)
        }.show(transaction,"showRemind")
    }
}
