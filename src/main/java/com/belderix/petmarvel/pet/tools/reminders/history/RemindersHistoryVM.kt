/*
 * Loads reminder history from UserRepository into a list shared with the screen, and attaches an
 * icon to each entry based on its tid. Callers read remindersHistoryList after
 * remindersHistoryResult fires; the posted boolean itself is always true.
 */
package com.belderix.petmarvel.pet.tools.reminders.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.res.RemindersHistoryRes
import com.belderix.library.ext.requestNet
import com.belderix.petmarvel.R

class RemindersHistoryVM : ViewModel() {
    private val remindersLocalAddMap = mapOf(
        -1 to R.mipmap.icon_user_reminders_bathe_s,
        -2 to R.mipmap.icon_user_reminders_deworming_s,
        -3 to R.mipmap.icon_user_reminders_vaccine_s,
        -4 to R.mipmap.icon_user_reminders_examine_s,
        -5 to R.mipmap.icon_user_reminders_beauty_treatments_s,
        -6 to R.mipmap.icon_user_reminders_pet_eat_s,
        -7 to R.mipmap.icon_user_reminders_light_clean_s,
        -8 to R.mipmap.icon_user_reminders_light_add_s,
        -9 to R.mipmap.icon_user_reminders_water_clean_s,
        -10 to R.mipmap.icon_user_reminders_water_add_s,
        -11 to R.mipmap.icon_user_reminders_home_clean_s,
        -12 to R.mipmap.icon_user_reminders_home_add_s,
    )
    private val remindersCustomAdd =  R.mipmap.icon_user_reminders_customer_s

    private val userRep = UserRepository()
    val remindersHistoryResult = MutableLiveData<Boolean>()
    val remindersHistoryList = mutableListOf<RemindersHistoryRes>()


    fun getRemindsHistoryData(){
        requestNet(false) {
            val remindersPlan = userRep.getRemindsHistoryData()
            // Cleared before adding so repeated loads do not duplicate entries. A null response
            // leaves the list empty but still posts the result, which makes the screen show its
            // empty view.
            remindersHistoryList.clear()
            remindersPlan?.let { list ->
                remindersHistoryList.addAll(list)
                remindersHistoryList.forEach { res ->
                    res.icon = loadIcon(res.tid)
                }
            }
            remindersHistoryResult.postValue(true)
        }
    }
    /**
     * A tid from -1 to -12 maps to its built-in icon; for example, -3 gives the vaccine icon. Any
     * other tid, such as 7, and a null tid both fall back to the custom icon.
     */
    private fun loadIcon(id : Int?) : Int {
        return id?.let {
            if (remindersLocalAddMap.containsKey(id)) {
                remindersLocalAddMap[id]!!
            }else{
                remindersCustomAdd
            }
        }?:remindersCustomAdd
    }
}
