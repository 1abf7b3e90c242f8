/*
 * Holds the add/edit pet form state and submits it. addPetInfo sends petAddReq as a new pet or as
 * an update, then signals success through addSuccess and broadcasts RefreshPetInfo on EventBus.
 */
package com.belderix.petmarvel.pet.add

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.repository.PetRepository
import com.belderix.library.bean.event.RefreshPetInfo
import com.belderix.library.bean.req.PetAddReq
import com.belderix.library.ext.requestNet
import org.greenrobot.eventbus.EventBus

class PetAddVM : ViewModel() {
    //网络/数据 仓库
    private val petRepository = PetRepository()
    //输入参数
    val petAddBean = MutableLiveData<PetAddReq>().apply { value = PetAddReq() }
    var petAddReq = PetAddReq()
    //操作成功
    var addSuccess = MutableLiveData<Boolean>()



    fun addPetInfo() {
        // Any avatar containing "http" is cleared to null before the request, so only avatar
        // values without "http" are sent.
        if (petAddReq.avatar != null && petAddReq.avatar!!.contains("http")){
            petAddReq.avatar = null
        }
        requestNet(apiFunc = {

            if (petAddReq.pet_id == null) {
                petRepository.addPet(petAddReq)
            }else{
                petRepository.updatePetInfo(petAddReq)
            }
            addSuccess.postValue(true)
            EventBus.getDefault().post(RefreshPetInfo())
        })
    }

}
