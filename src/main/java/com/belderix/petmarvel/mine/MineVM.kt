/*
 * Loads the mine screen's data through three repositories inside requestNet blocks and publishes
 * the results to observers. User info goes to userInfo and is also saved through ServiceConfig,
 * and the feedback read flag goes to redDot. Pets are kept in the plain petData list, which is
 * refilled in place, while petDataChanged only signals a refill, so observers read petData after
 * the signal. Each loader leaves its state untouched when its repository call returns null.
 */
package com.belderix.petmarvel.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.repository.PetRepository
import com.belderix.library.api.repository.QuestionRepository
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.res.PetRes
import com.belderix.library.bean.res.UserInfoRes
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.requestNet

class MineVM : ViewModel() {
    private val userRepository =
        UserRepository()
    private val petRepository =
        PetRepository()
    private val faqRep =
        QuestionRepository()
    val userInfo = MutableLiveData<UserInfoRes>()
    val redDot = MutableLiveData<Boolean>()

    /**
     * The same list instance is cleared and refilled, so anything holding this reference sees the
     * new contents.
     */
    val petData: MutableList<PetRes> = mutableListOf()
    val petDataChanged = MutableLiveData<Boolean>()

    fun getPetList() {
        requestNet(false) {
            val res = petRepository.petList()
            res?.let {
                petData.clear()
                petData.addAll(it.list)
                // Placeholder entry shown as the "add new pet" item
                petData.add(
                    PetRes(
                        age = "", avatar = "", date = -1, gender = -1,
                        nickname = "", pet_id = -1, pet_type = -1, sterilization = -1,
                        variety = "", devices = null, weight = null, is_active = null,
                        body_type = null
                    )
                )
                // Posted only once the list is complete, with the placeholder as its last entry.
                petDataChanged.postValue(true)
            }
        }
    }

    fun getMinInfo() {
        requestNet(false) {
            userRepository.getUserInfo()?.apply {
                this@MineVM.userInfo.postValue(this)
                ServiceConfig.saveUserInfoRes(this)
            }

        }
    }

    fun getFeedbackRedDot() {
        //获取未读问题
        requestNet(false) {
            faqRep.feedbackRedDot()?.run {
                redDot.postValue(this.isRead)
            }
        }
    }
}
