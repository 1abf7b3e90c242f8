/*
 * Backs the reminder create and edit screen. Display labels are looked up once when the ViewModel
 * is built. Create, edit and delete calls go through UserRepository inside requestNet, and each
 * one that returns sets remindersAddListResult to true for the screen to observe. Helpers turn a
 * reminder id into an icon resource, and convert between an interval count with a unit and a
 * length in seconds.
 */
package com.belderix.petmarvel.pet.tools.reminders.create

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.req.RemindersCreateReq
import com.belderix.library.bean.req.RemindersDeleteReq
import com.belderix.library.dialog.DialogCommonNew2
import com.belderix.library.ext.requestNet
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R

class CreateRemindersVM : ViewModel() {

    /**
     * Each label is resolved a single time at construction, so a later locale change is not picked
     * up until a new instance is built.
     */
    private val every = SysUtil.getStringLocal(R.string.reminders_general_every, "reminders_general_every")
    private val daySingle = SysUtil.getStringLocal(R.string.reminders_general_day_single, "reminders_general_day_single")
    private val dayPlural = SysUtil.getStringLocal(R.string.reminders_general_day_plural, "reminders_general_day_plural")
    private val weekSingle = SysUtil.getStringLocal(R.string.reminders_general_week_single, "reminders_general_week_single")
    private val weekPlural = SysUtil.getStringLocal(R.string.reminders_general_week_plural, "reminders_general_week_plural")
    private val monthSingle = SysUtil.getStringLocal(R.string.reminders_general_month_single, "reminders_general_month_single")
    private val monthPlural = SysUtil.getStringLocal(R.string.reminders_general_month_plural, "reminders_general_month_plural")
    private val yearSingle = SysUtil.getStringLocal(R.string.reminders_general_year_single, "reminders_general_year_single")
    private val yearPlural = SysUtil.getStringLocal(R.string.reminders_general_year_plural, "reminders_general_year_plural")

    private val deleteItem = SysUtil.getStringLocal(R.string.reminders_edit_deleteItem, "reminders_edit_deleteItem")
    private val cancel = SysUtil.getStringLocal(R.string.reminders_edit_cancel, "reminders_edit_cancel")
    private val delete = SysUtil.getStringLocal(R.string.reminders_new_delete, "reminders_new_delete")


    /**
     * Negative ids from -1 to -12 select built-in reminder icons. Any other id is treated as a
     * custom reminder by loadIcon.
     */
    private val remindersLocalAddMap  = mapOf<Int, Int>(
        Pair(-1, R.mipmap.icon_user_reminders_bathe_s),
        Pair(-2, R.mipmap.icon_user_reminders_deworming_s),
        Pair(-3, R.mipmap.icon_user_reminders_vaccine_s),
        Pair(-4, R.mipmap.icon_user_reminders_examine_s),
        Pair(-5, R.mipmap.icon_user_reminders_beauty_treatments_s),
        Pair(-6, R.mipmap.icon_user_reminders_pet_eat_s),
        Pair(-7, R.mipmap.icon_user_reminders_light_clean_s),
        Pair(-8, R.mipmap.icon_user_reminders_light_add_s),
        Pair(-9, R.mipmap.icon_user_reminders_water_clean_s),
        Pair(-10, R.mipmap.icon_user_reminders_water_add_s),
        Pair(-11, R.mipmap.icon_user_reminders_home_clean_s),
        Pair(-12, R.mipmap.icon_user_reminders_home_add_s),
       )

    private val remindersCustomAdd = R.mipmap.icon_user_reminders_customer_s


    private val userRep = UserRepository()
    /**
     * Set to true only after the repository call returns, because an exception from that call
     * stops the block before postValue.
     */
    val remindersAddListResult  = MutableLiveData<Boolean>()


    /**
     * 保存信息
     */
    fun createRemind(req: RemindersCreateReq) {
        requestNet(false) {
            // A non-null id means the reminder already exists, so it is edited instead of created.
            if(req.id != null){
                userRep.editRemind(req)
            }else{
                userRep.createRemind(req)
            }
            remindersAddListResult.postValue(true)
        }
    }

    private fun deleteRemind(id:Int,isEdit:Boolean) {
        requestNet(false) {
           // With isEdit false the reminder itself is deleted. With isEdit true only its history
           // data is deleted, through a different repository call with the same request body.
           if(!isEdit){
               userRep.deleteRemind(RemindersDeleteReq(id))
           }else{
               userRep.deleteRemindsHistoryData(RemindersDeleteReq(id))
           }
            remindersAddListResult.postValue(true)
        }
    }

    /**
     * Nothing is deleted until the user confirms. The private overload runs only from
     * ensureCallback.
     */
    fun deleteRemind(supportFragmentManager: FragmentManager,id: Int,isEdit:Boolean) {
        DialogCommonNew2(
            deleteItem,
            cancel,
            delete,
            ensureCallback = {
                deleteRemind(id,isEdit)
            }
        ).show(supportFragmentManager, "deleteRemind")
    }


    /**
     * A null id or an id missing from the map gives the custom icon. For example, -3 gives the
     * vaccine icon and 5 gives the custom one.
     */
    fun loadIcon(id: Int?): Int {
        return id?.let {
            if (remindersLocalAddMap.containsKey(it)) {
                remindersLocalAddMap[it]!!
            } else {
                remindersCustomAdd
            }
        } ?: remindersCustomAdd
    }

    /**
     * Unit codes here run 1 to 4 (day, week, month, year), while getRemindInterval takes 0 to 3.
     * For example, time 1209600 with unit 2 gives a count of 2, so every, then "2", then the
     * plural week label. Any other unit returns an empty string. A count of 0 or 1 uses the
     * singular label.
     */
    fun getRemindIntervalText(time: Int, unit: Int ): String {
        var repeatContent = "";
        when (unit) {
            1 -> { repeatContent = every + getRemindIntervalTextNumber(time,unit) + (if(getRemindIntervalTextNumber(time,unit) > 1) dayPlural else daySingle) }
            2 -> { repeatContent = every + getRemindIntervalTextNumber(time,unit) + (if(getRemindIntervalTextNumber(time,unit) > 1) weekPlural else weekSingle) }
            3 -> {repeatContent = every + getRemindIntervalTextNumber(time,unit) + (if(getRemindIntervalTextNumber(time,unit) > 1) monthPlural else monthSingle) }
            4 -> { repeatContent = every + getRemindIntervalTextNumber(time,unit) + (if(getRemindIntervalTextNumber(time,unit) > 1) yearPlural else yearSingle) }
        }
        return repeatContent;
    }

    /**
     * Integer division drops any remainder, so 100000 seconds with unit 1 gives 1 day. Months
     * count as 30 days and years as 365.
     */
    fun getRemindIntervalTextNumber(time: Int,unit: Int): Int {
        return when (unit) {
            1 -> {  time / (24 * 60 * 60) }
            2 -> {  time / (7 * 24 * 60 * 60)  }
            3 -> { time / (30 * 24 * 60 * 60) }
            4 -> { time / (365 * 24 * 60 * 60)  }
            else ->{ 0}
        }
    }

    /**
     * Converts a count in unit 0 to 3 into seconds, and returns -1 for any other unit. For
     * example, sum 2 with unit 1 gives 2 × 7 = 14 days, so 14 × 86400 = 1209600 seconds.
     */
    fun getRemindInterval(sum: Int,unit: Int): Int{
        var intervel = sum;
        when (unit) {
            0 -> { intervel = sum }
            1 -> { intervel = sum * 7 }
            2 -> { intervel = sum * 30 }
            3 -> { intervel =  sum * 365 }
            else -> { return -1 }
        }
        return intervel * 24 * 60 * 60

    }


    //添加关系状态
    enum class RelateStatus {
        PET_ONLY, DEVICE_ONLY, PET_DEVICE
    }

}
