/*
 * Holds the pet list for a pet management screen and switches it between browsing and a
 * multi-select management mode. getPetList loads pets through the repository into petData and
 * posts change and emptiness flags. manager, selectAll and checkSelected change the selecting and
 * selected flags on those same PetRes objects, then post flags so the view redraws. deletePet
 * gathers the selected ids and asks for confirmation. It then deletes them, leaves management
 * mode, broadcasts RefreshPetInfo and reloads the list.
 */
package com.belderix.petmarvel.pet.manager

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.api.repository.PetRepository
import com.belderix.library.bean.event.RefreshPetInfo
import com.belderix.library.bean.req.PetDeleteReq
import com.belderix.library.bean.res.PetListRes
import com.belderix.library.bean.res.PetRes
import com.belderix.library.dialog.DialogCommon
import com.belderix.library.ext.requestNet
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import org.greenrobot.eventbus.EventBus

open class PetManagerVM : ViewModel() {
    //请求数据
    val petRepository: PetRepository = PetRepository()
    var petListRes: PetListRes? = null
    val petData = mutableListOf<PetRes>()  //展示列表数据
    val petIsEmpty = MutableLiveData<Boolean>()
    val petDataChanged = MutableLiveData<Boolean>()
    val petSelectAll = MutableLiveData<Boolean>()
    val petSelected = MutableLiveData<Boolean>()
    /**
     * The state that selectAll flips; checkSelected resyncs it, so after every pet is ticked by
     * hand the next selectAll clears all instead of selecting again.
     */
    private var checkAll = false

    //是否是管理状态（编辑状态）
    var isManaging = MutableLiveData<Boolean>().apply {
        value = false
    }
    val managerTxt = MutableLiveData<String>().apply {
        value = SysUtil.getString(R.string.petManage_button_manage)
    }

    /**
     * 查询宠物列表
     */
    fun getPetList() {
        requestNet(false, apiFunc = {
            val petList = petRepository.petList()
            if (petList != null) {
                // A null result leaves the previous list and flags untouched; petData is refilled
                // in place, so anyone holding the list reference sees the new contents.
                petListRes = petList
                petData.clear()
                petData.addAll(petList.list)
                petDataChanged.postValue(true)
                petIsEmpty.postValue(petList.list.isNullOrEmpty())
            }
        })

    }

    /*
     * 打开宠物编辑页面
     */
    fun getPetDetail(bean: PetRes) {
        ARouter.getInstance().build("/page/pet/addNew/edit").withObject("petRes", bean)
            .navigation()
    }


    fun manager() {
        // A null value counts as false, so the first call enters management mode.
        isManaging.value = !(isManaging.value ?: false)
        managerTxt.value = getOperateTxt(isManaging.value)
        // Only the selecting flag follows the mode; selected flags stay as they were.
        petData.forEach {
            it.selecting = isManaging.value!!
        }
        petDataChanged.postValue(true)
    }

    fun getOperateTxt(isManager: Boolean?): String {
        return if (isManager == true) SysUtil.getString(R.string.petManage_button_cancel) else SysUtil.getString(
            R.string.petManage_button_manage
        )
    }

    fun deletePet(supportFragmentManager: FragmentManager) {
        // If nothing is selected, no dialog is shown.
        val petIds = petData.filter { it.selected }.map { it.pet_id }
        if (petIds.isEmpty()) {
            return
        }
        DialogCommon(
            SysUtil.getString(R.string.deleteSelectedPetPopup_title_deletePet),
            SysUtil.getString(R.string.deleteSelectedPetPopup_text_deletePrompt),
            null,
            null,
            null,
            null,
            null,
            null,
            true,
            true,
            true,
            ensureCallback = {
                requestNet {
                    // The later steps run inside the same request block, and getPetList starts a
                    // request of its own.
                    petRepository.deletePetById(PetDeleteReq(petIds))
                    //刷新pet列表
                    isManaging.postValue(false)
                    managerTxt.postValue(getOperateTxt(false))
                    EventBus.getDefault().post(RefreshPetInfo())
                    getPetList()
                }
            }).show(supportFragmentManager, "deletePet")
    }

    fun checkSelected() {
        // On an empty list the flags and checkAll keep their previous values.
        if (petData.isEmpty()) return
        petSelected.postValue(petData.filter { it.selected }.isNotEmpty())
        petSelectAll.postValue(petData.all { it.selected })
        checkAll = petData.all { it.selected }
    }

    fun selectAll() {
        // Example: two pets both ticked by hand leave checkAll true, so this call sets it to false
        // and unticks both.
        checkAll = !checkAll
        petData.forEach { it.selected = checkAll }
        checkSelected()
        petDataChanged.postValue(true)
    }
}
