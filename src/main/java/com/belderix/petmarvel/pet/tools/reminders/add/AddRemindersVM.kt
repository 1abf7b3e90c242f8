/*
 * Builds and maintains the list of reminder types for the add-reminder screen, and runs the
 * create, rename and delete flows for custom types. getReminders rebuilds remindersAddList from
 * twelve fixed presets followed by the types the repository returns, then signals the view through
 * remindersAddListResult. Each dialog-driven action sends one repository request and then calls
 * getReminders with the same isEdit flag, so the list is refetched in full after every change
 * rather than patched in place. The isEdit flag must be passed through unchanged, because it sets
 * each server item's edit state and decides whether the create-custom entry appears.
 */
package com.belderix.petmarvel.pet.tools.reminders.add

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.req.RemindersAddReq
import com.belderix.library.bean.req.RemindersDeleteReq
import com.belderix.library.bean.req.RemindersEditReq
import com.belderix.library.bean.res.RemindersAddRes
import com.belderix.library.dialog.DialogCommon
import com.belderix.library.dialog.DialogEdit
import com.belderix.library.ext.requestNet
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R

class AddRemindersVM : ViewModel() {

    /**
     * Preset labels are resolved once, when the ViewModel is constructed, from a resource id
     * paired with a key string; a later label change is not picked up.
     */
    private val bathingCleaning = SysUtil.getStringLocal(R.string.reminders_presetList_bathingCleaning, "reminders_presetList_bathingCleaning")
    private val deworming = SysUtil.getStringLocal(R.string.reminders_presetList_deworming, "reminders_presetList_deworming")
    private val vaccine = SysUtil.getStringLocal(R.string.reminders_presetList_vaccine, "reminders_presetList_vaccine")
    private val healthCheck = SysUtil.getStringLocal(R.string.reminders_presetList_healthCheck, "reminders_presetList_healthCheck")
    private val grooming = SysUtil.getStringLocal(R.string.reminders_presetList_grooming, "reminders_presetList_grooming")
    private val buyPetFood = SysUtil.getStringLocal(R.string.reminders_presetList_buyPetFood, "reminders_presetList_buyPetFood")
    private val feederCleaning = SysUtil.getStringLocal(R.string.reminders_presetList_feederCleaning, "reminders_presetList_feederCleaning")
    private val feederAddFood = SysUtil.getStringLocal(R.string.reminders_presetList_feederAddFood, "reminders_presetList_feederAddFood")
    private val waterDispenserCleaning = SysUtil.getStringLocal(R.string.reminders_presetList_waterDispenserCleaning, "reminders_presetList_waterDispenserCleaning")
    private val waterDispenserAddWater = SysUtil.getStringLocal(R.string.reminders_presetList_waterDispenserAddWater, "reminders_presetList_waterDispenserAddWater")
    private val litterBoxCleaning = SysUtil.getStringLocal(R.string.reminders_presetList_litterBoxCleaning, "reminders_presetList_litterBoxCleaning")
    private val litterBoxAddLitter = SysUtil.getStringLocal(R.string.reminders_presetList_litterBoxAddLitter, "reminders_presetList_litterBoxAddLitter")
    private val createCustom = SysUtil.getStringLocal(R.string.reminders_new_createCustom, "reminders_new_createCustom")

    /**
     * Dialog texts shared by the create, rename and delete flows.
     */
    private val customType = SysUtil.getStringLocal(R.string.reminders_new_customType, "reminders_new_customType")
    private val enterText = SysUtil.getStringLocal(R.string.reminders_new_enterText, "reminders_new_enterText")
    private val cancel = SysUtil.getStringLocal(R.string.reminders_new_cancel, "reminders_new_cancel")
    private val confirm = SysUtil.getStringLocal(R.string.reminders_new_confirm, "reminders_new_confirm")
    private val deleteCustomType = SysUtil.getStringLocal(R.string.reminders_new_deleteCustomType, "reminders_new_deleteCustomType")
    private val syncDeleteAllReminders = SysUtil.getStringLocal(R.string.reminders_new_syncDeleteAllReminders, "reminders_new_syncDeleteAllReminders")
    private val delete = SysUtil.getStringLocal(R.string.reminders_new_delete, "reminders_new_delete")

    private val userRep = UserRepository()
    val remindersAddList = arrayListOf<RemindersAddRes>() //从哪里进的展示哪个
    /**
     * Receives true each time a rebuild finishes; nothing here posts false, so observers should
     * treat any emission as "list changed" and reread remindersAddList.
     */
    val remindersAddListResult = MutableLiveData<Boolean>()

    /**
     * Resulting order is the presets with ids -1 to -12, then server types in response order, then
     * the create-custom entry when not editing. Example: two server types give 14 items with
     * isEdit true and 15 with isEdit false.
     */
    fun getReminders(isEdit: Boolean) {
        // Clearing and re-adding the presets happens before the request starts, so until the post
        // below the list holds only the presets.
        remindersAddList.clear()
        getLocalReminders()
        requestNet(false) {
            val res = userRep.getRemindTypeData()
            // A null response skips the loop, leaving only the presets (plus the create entry when
            // not editing), and the result is still posted.
            res?.forEach {
                val remindersAddRes = RemindersAddRes(
                    R.mipmap.icon_user_reminders_customer,
                    it.name,
                    isEdit,
                    it.tid
                )
                remindersAddList.add(remindersAddRes)
            }
            // The create-custom entry carries a null id and is left out in edit mode, so it is
            // never offered for rename or delete.
            if (!isEdit) {
                val remindersAddRes =
                    RemindersAddRes(
                        R.mipmap.icon_user_reminders_add_custom, createCustom,
                        isEdit = false,
                        id = null
                    )
                remindersAddList.add(remindersAddRes)
            }
            // postValue is used because this runs inside the requestNet block rather than directly
            // in the caller.
            remindersAddListResult.postValue(true)
        }
    }


    /**
     * Sends the new name, then reloads the whole list instead of appending locally, so the new
     * item appears with the id the server returns.
     */
    private fun createReminders(isEdit: Boolean, name: String) {
        requestNet(false) {
            val param = RemindersAddReq(name)
            userRep.createRemindTypeData(param)
            getReminders(isEdit)
        }
    }

    /**
     * Asks for confirmation first; only the dialog's confirm callback reaches the network call.
     */
    fun deleteReminders(supportFragmentManager: FragmentManager, isEdit: Boolean, id: Int) {
        DialogCommon(
            deleteCustomType,
            syncDeleteAllReminders,
            cancel,
            delete,
            cancelNeedGreenNew4 = true,
            ensureNeedGreenNew = true,
            titleNeedGreenNew = true
        ) {
            // Two arguments resolve to the private overload below, not back to this method.
            deleteReminders(isEdit, id)
        }.show(supportFragmentManager, "deleteReminders")
    }

    /**
     * Deletes the type by id, then refetches the full list with the same isEdit flag.
     */
    private fun deleteReminders(isEdit: Boolean, id: Int) {
        requestNet(false) {
            val param = RemindersDeleteReq(id)
            userRep.deleteRemindTypeData(param)
            getReminders(isEdit)
        }
    }


    /**
     * Same request-then-reload pattern as create and delete, with the id selecting which custom
     * type gets the new name.
     */
    private fun editReminders(isEdit: Boolean, id: Int, name: String) {
        requestNet(false) {
            val param = RemindersEditReq(id, name)
            userRep.editRemindTypeData(param)
            getReminders(isEdit)
        }
    }

    /**
     * Input is capped at 16 characters by the dialog.
     */
    fun showAddReminders(isEdit: Boolean, supportFragmentManager: FragmentManager) {
        DialogEdit(
            customType,
            enterText,
            cancelTxt = cancel,
            ensureTxt = confirm,
            maxLength = 16
        ) {
            // Blank or whitespace-only input ends the flow without a request; otherwise the text
            // is sent as typed, untrimmed, so "  Walk " is stored with its spaces.
            if (it.trim().isEmpty()) return@DialogEdit
            createReminders(isEdit, it)
        }.show(supportFragmentManager, "showAddReminders")
    }

    /**
     * Uses the same dialog as showAddReminders, also shown under the tag "showAddReminders", but
     * passes the current name as an extra argument and ends in a rename of the entry with this id.
     */
    fun showEditReminders(
        isEdit: Boolean,
        id: Int,
        name: String,
        supportFragmentManager: FragmentManager
    ) {
        DialogEdit(
            customType,
            enterText,
            name,
            cancel,
            confirm,
            maxLength = 16
        ) {
            if (it.trim().isEmpty()) return@DialogEdit
            // The caller's id selects the entry unchanged; a name equal to the old one still sends
            // a request, since no comparison is made.
            editReminders(isEdit, id, it)
        }.show(supportFragmentManager, "showAddReminders")
    }

    // Preset reminder types use negative ids to keep them apart from server-side ones
    private fun getLocalReminders() {
        // Each preset is fixed to false for the edit flag, so presets get false even when
        // getReminders runs with isEdit true; their ids run from -1 down to -12 in insertion
        // order.
        val bathingCleaningRes = RemindersAddRes(
            R.mipmap.icon_user_reminders_bathe,
            bathingCleaning,
            false,
            -1
        )
        remindersAddList.add(bathingCleaningRes)
        val dewormingRes = RemindersAddRes(
            R.mipmap.icon_user_reminders_deworming,
            deworming,
            false,
            -2
        )
        remindersAddList.add(dewormingRes)
        val vaccineRes = RemindersAddRes(
            R.mipmap.icon_user_reminders_vaccine,
            vaccine,
            false,
            -3
        )
        remindersAddList.add(vaccineRes)

        val healthCheckRes = RemindersAddRes(
            R.mipmap.icon_user_reminders_examine,
            healthCheck,
            false,
            -4
        )
        remindersAddList.add(healthCheckRes)

        val groomingRes = RemindersAddRes(
            R.mipmap.icon_user_reminders_beauty_treatments,
            grooming,
            false,
            -5
        )
        remindersAddList.add(groomingRes)

        val buyPetFoodRes = RemindersAddRes(
            R.mipmap.icon_user_reminders_pet_eat,
            buyPetFood,
            false,
            -6
        )
        remindersAddList.add(buyPetFoodRes)

        val feederCleaningRes = RemindersAddRes(
            R.mipmap.icon_user_reminders_light_clean,
            feederCleaning,
            false,
            -7
        )
        remindersAddList.add(feederCleaningRes)

        val feederAddFoodRes = RemindersAddRes(
            R.mipmap.icon_user_reminders_light_add,
            feederAddFood,
            false,
            -8
        )
        remindersAddList.add(feederAddFoodRes)

        val waterDispenserCleaningRes = RemindersAddRes(
            R.mipmap.icon_user_reminders_water_clean,
            waterDispenserCleaning,
            false,
            -9
        )
        remindersAddList.add(waterDispenserCleaningRes)

        val waterDispenserAddWaterRes = RemindersAddRes(
            R.mipmap.icon_user_reminders_water_add,
            waterDispenserAddWater,
            false,
            -10
        )
        remindersAddList.add(waterDispenserAddWaterRes)
        val litterBoxCleaningRes = RemindersAddRes(
            R.mipmap.icon_user_reminders_home_clean,
            litterBoxCleaning,
            false,
            -11
        )
        remindersAddList.add(litterBoxCleaningRes)

        val litterBoxAddLitterRes = RemindersAddRes(
            R.mipmap.icon_user_reminders_home_add,
            litterBoxAddLitter,
            false,
            -12
        )
        remindersAddList.add(litterBoxAddLitterRes)
    }
}
