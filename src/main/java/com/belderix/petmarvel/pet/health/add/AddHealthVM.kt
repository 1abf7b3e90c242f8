/*
 * Backs the screen for adding a health reminder. The date and category pickers both fill one
 * shared AddHealthReq, and each change reruns checkCommit, which posts canCommit. ensure then
 * sends that request and posts addResult. Picking an entry whose text equals the custom title only
 * posts typeIsCustomer, so the category is expected to arrive later through typeChanged.
 */
package com.belderix.petmarvel.pet.health.add

import android.app.Activity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.repository.PetRepository
import com.belderix.library.bean.event.RefreshPetHealthInfo
import com.belderix.library.bean.req.AddHealthReq
import com.belderix.library.bean.res.PetRes
import com.belderix.library.dialog.DateDialog
import com.belderix.library.dialog.DialogFunction
import com.belderix.library.ext.toDateStr
import com.belderix.library.ext.requestNet
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import org.greenrobot.eventbus.EventBus

class AddHealthVM : ViewModel() {
    /**
     * Raw value from the date dialog, kept so that reopening the dialog starts on the last chosen
     * date; it stays null until a date is picked.
     */
    private var selectTime: Long? = null
    var addHealthReq = AddHealthReq()                   //添加的计划、疾病模型
    val canCommit = MutableLiveData<Boolean>()          //是否可以提交
    val addResult = MutableLiveData<Boolean>()          //添加结果
    private val petRep = PetRepository()                //添加的仓库

    /**
     * 选择时间
     * @param activity
     */
    fun selectDate(activity: Activity) {
        // The callback value is divided by 1000 before being formatted into rtime, while the
        // undivided value is what gets stored and handed back to showYMD.
        DateDialog { seconds ->
            addHealthReq.rtime = seconds.div(1000).toDateStr()
            selectTime = seconds
            checkCommit()
        }.showYMD(activity, false, selectTime)
    }

    private val mType = listOf(
        SysUtil.getString(R.string.catVaccineType_list_rabiesVaccine),
        SysUtil.getString(R.string.catVaccineType_list_zotis3),
        SysUtil.getString(R.string.catVaccineType_list_INTERVEL4),
        SysUtil.getString(R.string.catVaccineType_list_custom)
    )

    private val mType2 = listOf(
        SysUtil.getString(R.string.dogVaccineType_list_rabiesVaccine),
        SysUtil.getString(R.string.dogVaccineType_list_INTERVEL2),
        SysUtil.getString(R.string.dogVaccineType_list_INTERVEL4),
        SysUtil.getString(R.string.dogVaccineType_list_INTERVEL6),
        SysUtil.getString(R.string.dogVaccineType_list_zotis8),
        SysUtil.getString(R.string.dogVaccineType_list_custom)
    )

    private val mType3 = listOf(
        SysUtil.getString(R.string.dewormingType_list_internal),
        SysUtil.getString(R.string.dewormingType_list_external),
        SysUtil.getString(R.string.dewormingType_list_internalExternal)
    )

    /**
     * 选择疾病类型
     * @param type
     * @param bean 传入的宠物
     * @param supportFragmentManager
     */
    fun selectCategory(type: Int, bean: PetRes?, supportFragmentManager: FragmentManager) {
        // Type 1 with a pet whose pet_type is 1 gets mType, and type 1 with any other or null pet
        // gets mType2. Type 2 gets mType3, and any other type falls through to an empty list.
        val list = when (type) {
            1 -> if (bean?.pet_type == 1) mType else mType2
            2 -> mType3
            else -> null
        }?.toList() ?: emptyList()
        val df = DialogFunction(
            null,
            list,
            type
        ) { type, data ->
            if (data == SysUtil.getString(R.string.vaccineCustom_title_custom)) {
                // A custom choice leaves category unchanged and does not rerun checkCommit, so
                // whoever observes typeIsCustomer must supply the text through typeChanged.
                typeIsCustomer.postValue(true)
            } else {
                typeChanged(data)
            }
        }
        df.show(supportFragmentManager, "selectType")
    }

    val typeIsCustomer = MutableLiveData<Boolean>()

    /**
     * 选择类型改变
     * @param type
     */
    fun typeChanged(type: String) {
        addHealthReq.category = type
        checkCommit()
    }

    /**
     * 检查提交按钮
     */
    private fun checkCommit() {
        // For example, rtime set but category null posts false, and both non-empty posts true.
        // postValue may be called from any thread, and only the latest pending value reaches
        // observers.
        canCommit.postValue(!addHealthReq.rtime.isNullOrEmpty() && !addHealthReq.category.isNullOrEmpty())
    }


    /**
     * 添加提醒
     * @param petId
     * @param type
     */
    fun ensure(petId: Int, type: Int) {
        // pet_id and remind_type are written onto the same shared request just before sending, so
        // values from an earlier call are overwritten.
        requestNet {
            addHealthReq.pet_id = petId
            addHealthReq.remind_type = type
            petRep.remindMatterAddReq(addHealthReq)
            // Runs only after remindMatterAddReq returns; if that call throws, neither addResult
            // nor the refresh event is posted.
            addResult.postValue(true)
            EventBus.getDefault().post(RefreshPetHealthInfo())
        }
    }
}
