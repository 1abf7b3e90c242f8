/*
 * Holds the state and network calls for creating, editing and deleting a pet. Each call runs
 * inside requestNet. Successful saves and deletes report back through addSuccess or deleteSuccess
 * and post RefreshPetInfo on EventBus. For editing, getPetInfoById loads a pet into petAddReq
 * through setUpdateInfo, which then pushes that object into petEditBean for observers. The
 * get*Impl and getGender helpers turn stored codes into display text from string resources.
 */
package com.belderix.petmarvel.pet.addnew

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.repository.OssRepository
import com.belderix.library.api.repository.PetRepository
import com.belderix.library.bean.event.CloseAddPetStepActivity
import com.belderix.library.bean.event.RefreshPetInfo
import com.belderix.library.bean.req.PetAddReq
import com.belderix.library.bean.req.PetDeleteReq
import com.belderix.library.bean.res.PetRes
import com.belderix.library.dialog.DialogCommon
import com.belderix.library.ext.requestNet
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.LogPet
import com.belderix.library.util.SysUtil
import com.belderix.library.util.photo.PhotoChooser
import com.belderix.petmarvel.R
import org.greenrobot.eventbus.EventBus

class PetAddNewVM : ViewModel() {
    private val petRepository: PetRepository = PetRepository()
    private val ossRepository: OssRepository = OssRepository()
    var addSuccess = MutableLiveData<Boolean>()
    var deleteSuccess = MutableLiveData<Boolean>()
    //头像 oss在线链接
    val headUrl: MutableLiveData<String> = MutableLiveData()

    //本地链接
    val localUrl: MutableLiveData<String> = MutableLiveData()
    /**
     * Starts with an empty PetAddReq so observers get a non-null value before any pet is loaded.
     */
    val petEditBean = MutableLiveData<PetAddReq>().apply {
        value = PetAddReq()
    }
    //编辑使用元数据
    var petAddReq = PetAddReq()

    /**
     * Only after addPet returns does it post CloseAddPetStepActivity, set addSuccess and post
     * RefreshPetInfo, in that order. The response itself is not read.
     */
    fun addPetInfo(petInfo: PetAddReq) {
        requestNet {
            val res = petRepository.addPet(petInfo)
            EventBus.getDefault().post(CloseAddPetStepActivity())
            addSuccess.postValue(true)
            //通知刷新宠物信息
            EventBus.getDefault().post(RefreshPetInfo())
        }
    }

    /**
     * The avatar check changes the caller's object: an avatar containing "http" becomes null
     * before the request is sent.
     */
    fun upDatePetInfo(petInfo: PetAddReq) {
        //此处判断头像更新情况
        if (petInfo.avatar?.contains("http") == true) petInfo.avatar = null

        requestNet {
            // With no pet_id the block returns early, so nothing is sent, no event is posted and
            // addSuccess keeps its value.
            if (petInfo.pet_id == null) return@requestNet
            val res = petRepository.updatePetInfo(petInfo)

            EventBus.getDefault().post(RefreshPetInfo())
            addSuccess.postValue(true)
        }
    }

    fun getPetInfoById() {
        requestNet {
            // Needs petAddReq.pet_id to be set beforehand; otherwise it returns without a request.
            // A null response is ignored.
            if (petAddReq.pet_id == null)return@requestNet
            val res = petRepository.getPetInfoById(petAddReq.pet_id!!)
            res?.let {
                setUpdateInfo(it)
            }
        }
    }

    fun showPhotoDialog(activity: BaseActivity, isAdd: Boolean) {
        // Each chosen path is uploaded. The upload callback publishes both the remote URL and the
        // local path. In edit mode (isAdd false) it also writes them into petAddReq and calls
        // upDatePetInfo, which starts a second request.
        PhotoChooser(1, true, false) { path ->
            LogPet.e("path = $path")
            requestNet {
                ossRepository.uploadFile(2, path, {
                    headUrl.postValue(it)
                    localUrl.postValue(path)
                    if (!isAdd) {
                        //更新宠物头像
                        petAddReq.avatar = it
                        petAddReq.avatarLocal = path
                        upDatePetInfo(petAddReq)
                    }
                })
            }
        }.show(activity)
    }

    fun deletePet(supportFragmentManager: FragmentManager,petID : Int) {
        // The delete request is sent only from the dialog's confirm callback. The single id is
        // wrapped in a one-element list for PetDeleteReq.
        DialogCommon(
            SysUtil.getString(R.string.PPDeletePetPopup_title_deletePet),
            SysUtil.getString(R.string.PPDeletePetPopup_text_content)
        ) {
            requestNet {
                val req = PetDeleteReq(arrayListOf(petID))
                val res = petRepository.deletePetById(req)
                EventBus.getDefault().post(RefreshPetInfo())
                deleteSuccess.postValue(true)
            }
        }.show(supportFragmentManager,"deletePet")
    }

    fun refreshPetAddBean() {
        // Posts the same petAddReq instance, not a copy, so later changes to petAddReq show up in
        // the object observers already hold.
        petEditBean.postValue(petAddReq)
    }

    fun setUpdateInfo(petRes: PetRes) {
        // Overwrites fields of the shared petAddReq in place. Setting isAdd to false marks it as
        // an edit rather than a new pet.
        petAddReq.apply {
            pet_id = petRes.pet_id
            nickname = petRes.nickname
            //头像oss链接
            avatar = petRes.avatar
            pet_type = petRes.pet_type
            variety = petRes.variety
            date = petRes.date
            gender = petRes.gender
            sterilization = petRes.sterilization
            isAdd = false
            is_active = petRes.is_active
            body_type = petRes.body_type
            devices = petRes.devices
            weight = petRes.weight
            breed = petRes.breed
            breed_name = petRes.breed_name
        }
        refreshPetAddBean()
    }

    //获取连接设备信息
    fun getDeviceImpl(devices: List<Int>?): String {
        // Returns the device count as text. For example, [3, 7] gives "2", and both null and an
        // empty list give "0".
        return if (devices.isNullOrEmpty()) {
            "0"
        } else {
            devices.size.toString()
        }
    }

    fun getWeightImpl(weight: Float?, shape: Int?): String {
        // A missing or negative shape, or a missing or non-positive weight, gives the select
        // prompt. For example, weight 4.5 with shape 1 gives "4.5kg " followed by the
        // normal-weight text. Shape 5 gives "4.5kg " followed by the prompt.
        return if (shape == null || shape < 0) {
            SysUtil.getString(R.string.petProfile_hintText_plzSelect)
        } else if (weight == null || weight <= 0) {
            SysUtil.getString(R.string.petProfile_hintText_plzSelect)
        } else {
            var text = when (shape) {
                0 -> SysUtil.getString(R.string.PPWeight_text_underweight)
                1 -> SysUtil.getString(R.string.PPWeight_text_normal)
                2 -> SysUtil.getString(R.string.PPWeight_text_overweight)
                else -> SysUtil.getString(R.string.petProfile_hintText_plzSelect)
            }
            "${weight}kg $text"
        }
    }

    fun getActiveImpl(isActive: Int?): String {
        // Codes 0, 1 and 2 map to the lazy, normal and active texts. Null or any other code gives
        // the select prompt.
        return when (isActive) {
            1 -> SysUtil.getString(R.string.PPActivity_text_normal)
            2 -> SysUtil.getString(R.string.PPActivity_text_active)
            0 -> SysUtil.getString(R.string.PPActivity_text_lazy)
            else -> SysUtil.getString(R.string.petProfile_hintText_plzSelect)
        }
    }

    fun getGender(gender: Int?, sterilization: Int?): String {
        // Only gender 1 or 2 combined with sterilization 1 or 2 picks one of the four gender
        // strings. Any other pair, including nulls, gives the select prompt.
        return when {
            gender == 1 && sterilization == 1 -> SysUtil.getString(R.string.PPGender_text_spayedGG)
            gender == 1 && sterilization == 2 -> SysUtil.getString(R.string.PPGender_text_GG)
            gender == 2 && sterilization == 1 -> SysUtil.getString(R.string.PPGender_text_spayedMM)
            gender == 2 && sterilization == 2 -> SysUtil.getString(R.string.PPGender_text_MM)
            else -> SysUtil.getString(R.string.petProfile_hintText_plzSelect)
        }
    }


}
