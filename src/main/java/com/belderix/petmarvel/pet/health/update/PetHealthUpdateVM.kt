/*
 * Edits one reminder plan: an UpdateHealthReq is seeded from the given plan, changed through date
 * and category dialogs, and sent by updatePetPlan. Each change is written to the request first,
 * mirrored into LiveData for the view, then checked by checkCommit so canCommit follows the
 * request's state. updateResult receives true after the repository call inside requestNet returns.
 */
package com.belderix.petmarvel.pet.health.update

import android.app.Activity

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belderix.library.api.repository.PetRepository
import com.belderix.library.bean.req.UpdateHealthReq
import com.belderix.library.bean.res.PetPlanBean
import com.belderix.library.bean.res.PetRes
import com.belderix.library.dialog.DateDialog
import com.belderix.library.dialog.DialogFunction
import com.belderix.library.ext.getTime
import com.belderix.library.ext.requestNet
import com.belderix.library.ext.toDateStr
import com.belderix.library.util.LogPet
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R

class PetHealthUpdateVM(val planBean: PetPlanBean? = null, val bean: PetRes? = null) : ViewModel() {
    private val petRep = PetRepository()
    private var updateHealthReq: UpdateHealthReq = UpdateHealthReq(
        planBean?.matter_id,
        planBean?.category,
        planBean?.rtime,
        planBean?.enableInt()
    )
    val canCommit = MutableLiveData<Boolean>()
    val updateResult = MutableLiveData<Boolean>()
    val typeIsCustomer = MutableLiveData<Boolean>()
    val category = MutableLiveData<String>()
    val rtime = MutableLiveData<String>()

    init {
        // canCommit is set with postValue, so it arrives later than category and rtime, which are
        // set directly.
        checkCommit()
        category.value = planBean?.category
        rtime.value = planBean?.rtime
    }

    fun updatePetPlan() {
        requestNet {
            petRep.remindMatterUpdateReq(updateHealthReq)
            updateResult.postValue(true)
        }
    }

    fun selectDate(activity: Activity) {
        // The dialog opens at the request's current rtime, parsed with getTime, or with null when
        // there is none.
        DateDialog { l ->
            val toDateStr = (l / 1000).toDateStr()
            rtime.postValue(toDateStr)
            updateHealthReq?.rtime = toDateStr
            checkCommit()
        }.showYMD(activity, false, updateHealthReq?.rtime?.getTime())
    }

    private fun checkCommit() {
        // Both fields must be non-empty: an rtime of "dd" with a null or empty category yields
        // false.
        canCommit.postValue(!updateHealthReq?.rtime.isNullOrEmpty() && !updateHealthReq?.category.isNullOrEmpty())
    }

    private val mType: List<String> = listOf(
        SysUtil.getString(R.string.catVaccineType_list_rabiesVaccine),
        SysUtil.getString(R.string.catVaccineType_list_zotis3),
        SysUtil.getString(R.string.catVaccineType_list_INTERVEL4),
        SysUtil.getString(R.string.catVaccineType_list_custom)
    )
    private val mType2: List<String> = listOf(
        SysUtil.getString(R.string.dogVaccineType_list_rabiesVaccine),
        SysUtil.getString(R.string.dogVaccineType_list_INTERVEL2),
        SysUtil.getString(R.string.dogVaccineType_list_INTERVEL4),
        SysUtil.getString(R.string.dogVaccineType_list_INTERVEL6),
        SysUtil.getString(R.string.dogVaccineType_list_zotis8),
        SysUtil.getString(R.string.dogVaccineType_list_custom)
    )
    private val mType3: List<String> = listOf(
        SysUtil.getString(R.string.dewormingType_list_internal),
        SysUtil.getString(R.string.dewormingType_list_external),
        SysUtil.getString(R.string.dewormingType_list_internalExternal),
    )

    fun selectCategory(supportFragmentManager: FragmentManager) {
        var list: List<String>?=null
        // remind_type 1 picks the cat list when pet_type is 1 and the dog list otherwise, 2 picks
        // the deworming list, and any other value leaves list null, so the dialog gets an empty
        // list.
        when(planBean?.remind_type){
            1->{
                list= if(bean?.pet_type==1){
                    mType
                }else{
                    mType2
                }
            }
            2->{
                list=mType3
            }
            else->{

            }
        }
        DialogFunction(
            data = list?.toList() ?: emptyList(),
            remind_type = planBean?.remind_type,
            itemClickListener = { pos, txt ->
                when (txt) {
                    // Picking the custom entry only sets typeIsCustomer and leaves the request's
                    // category unchanged.
                    SysUtil.getString(R.string.vaccineCustom_title_custom) -> {
                        typeIsCustomer.postValue(true)
                    }
                    else -> {
                        typeChanged(txt)
                    }
                }
            }
        ).show(supportFragmentManager, "selectType")
    }

    /**
     * Public, so a category can be applied without the dialog; it updates the request, the
     * LiveData and canCommit in that order.
     */
    fun typeChanged(type: String) {
        updateHealthReq.category = type
        category.postValue(type)
        checkCommit()
    }

    /**
     * Only the pending request changes; nothing is sent until updatePetPlan runs.
     */
    fun setEnable(checked: Boolean) {
        LogPet.e("checked=$checked")
        // the request stores 0 for a checked switch and 1 otherwise
        updateHealthReq.is_enable = if (checked) 0 else 1
    }
}
