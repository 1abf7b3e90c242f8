/*
 * Loads the user's reminders, splits them into overdue and planned lists, and marks reminders
 * complete. getRemindList fills the three public lists in place, gives each sorted entry an icon
 * chosen by its tid, and then posts true to remindersListResult, so observers should read the
 * lists only after that signal. goConfirm either completes a reminder at once or first shows a
 * date-change dialog. The dialog's choice is passed to remindsComplete as reset_start, and the
 * completion result is reported through remindersComplete.
 */
package com.belderix.petmarvel.pet.tools.reminders

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.req.RemindersCompleteReq
import com.belderix.library.bean.res.RemindListRes
import com.belderix.library.dialog.DialogRemindDateChange
import com.belderix.library.ext.dismissLoading
import com.belderix.library.ext.requestNet
import com.belderix.library.ext.showLoading
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtcUtil
import com.belderix.library.util.TimeUtil
import com.belderix.petmarvel.R

class RemindersVM : ViewModel() {
  /**
   * Keys are negative tid values. loadIcon uses this map, and a null tid or one not listed here
   * gets the custom icon instead.
   */
  private val remindersLocalAddMap = mapOf(
    -1 to R.mipmap.icon_user_reminders_bathe_s,       // 洗澡周期
    -2 to R.mipmap.icon_user_reminders_deworming_s,   // 保持虫子远离
    -3 to R.mipmap.icon_user_reminders_vaccine_s,     // 保持接种
    -4 to R.mipmap.icon_user_reminders_examine_s,     // 坚持体检
    -5 to R.mipmap.icon_user_reminders_beauty_treatments_s,  // 美容时间
    -6 to R.mipmap.icon_user_reminders_pet_eat_s,     // 喂餐时间
    -7 to R.mipmap.icon_user_reminders_light_clean_s, // 灯光清洗
    -8 to R.mipmap.icon_user_reminders_light_add_s,   // 灯光添加
    -9 to R.mipmap.icon_user_reminders_water_clean_s,  // 饮水机清洗
    -10 to R.mipmap.icon_user_reminders_water_add_s,  // 饮水机滤芯更换
    -11 to R.mipmap.icon_user_reminders_home_clean_s, // 清洁
    -12 to R.mipmap.icon_user_reminders_home_add_s    // 消毒时间
  )

  private val remindersCustomAdd = R.mipmap.icon_user_reminders_customer_s  //自定义提醒
  /**
   * This is a format string; confirmChangeDate fills it with the numeric part of the interval and
   * then the unit word.
   */
  private val originalCycle = SysUtil.getStringLocal(
    R.string.reminders_popup_originalCycle, "reminders_popup_originalCycle") //原周期
  private val recalculate = SysUtil.getStringLocal(
    R.string.reminders_popup_recalculate, "reminders_popup_recalculate")  // 重新计算周期
  private val daySingle = SysUtil.getStringLocal(R.string.reminders_general_day_single, "reminders_general_day_single")
  private val dayPlural = SysUtil.getStringLocal(R.string.reminders_general_day_plural, "reminders_general_day_plural")
  private val weekSingle = SysUtil.getStringLocal(R.string.reminders_general_week_single, "reminders_general_week_single")
  private val weekPlural = SysUtil.getStringLocal(R.string.reminders_general_week_plural, "reminders_general_week_plural")
  private val monthSingle = SysUtil.getStringLocal(R.string.reminders_general_month_single, "reminders_general_month_single")
  private val monthPlural = SysUtil.getStringLocal(R.string.reminders_general_month_plural, "reminders_general_month_plural")
  private val yearSingle = SysUtil.getStringLocal(R.string.reminders_general_year_single, "reminders_general_year_single")
  private val yearPlural = SysUtil.getStringLocal(R.string.reminders_general_year_plural, "reminders_general_year_plural")
  private val selectNextReminderTime =
    SysUtil.getStringLocal(R.string.reminders_popup_selectNextReminderTime, "reminders_popup_selectNextReminderTime") // 选择下次提醒时间
  private val cancel = SysUtil.getStringLocal(R.string.reminders_popup_cancel, "reminders_popup_cancel") //取消



  /**
   * Set to true from inside the request block with postValue once all three lists have been
   * rebuilt.
   */
  val remindersListResult = MutableLiveData<Boolean>()
  /**
   * These lists are owned by this view model and are cleared and refilled in place on every
   * getRemindList call.
   */
  val remindersList = mutableListOf<RemindListRes>()          //提醒列表
  val remindersListPlan = mutableListOf<RemindListRes>()      //计划中的提醒列表
  val remindersListOverdue = mutableListOf<RemindListRes>()   //逾期的提醒列表

  val remindersComplete = MutableLiveData<Boolean>()          //确认完成提醒结果

  private val userRep = UserRepository()

  // 获取提醒列表
  fun getRemindList(isShowLoading: Boolean) {
    if (isShowLoading) {
      showLoading()
    }
    requestNet(false) {
      val list = userRep.getReminds()
      // The lists are cleared before the null check, so a null response leaves all three empty
      // while remindersListResult is still set to true.
      remindersListPlan.clear()
      remindersListOverdue.clear()
      remindersList.clear()
      if (null != list) {
        // next_remind_time is in seconds, so the current millis are divided by 1000 before
        // comparing; a reminder due exactly at the current second counts as overdue.
        remindersList.addAll(list)

        // 逾期的提醒列表
        val remindersListOverdue1 = remindersList.filter { res ->
          res.next_remind_time <= System.currentTimeMillis() / 1000
        }
        if (remindersListOverdue1.isNotEmpty()) {
          remindersListOverdue.addAll(remindersListOverdue1)
          remindersListOverdue.forEach {
            // filter keeps the same object references, so setting icon here also updates the
            // matching entry in remindersList.
            it.icon = loadIcon(it.tid)
          }
        }
        // 计划中的提醒列表
        val remindersListPlan1 = remindersList.filter { res ->
          res.next_remind_time > System.currentTimeMillis() / 1000
        }
        if (remindersListPlan1.isNotEmpty()) {
          remindersListPlan.addAll(remindersListPlan1)
          remindersListPlan.forEach {
            it.icon = loadIcon(it.tid)
          }
        }
      }
      if (isShowLoading) {
        dismissLoading()
      }
      remindersListResult.postValue(true)
    }
  }

  // 提醒完成
  private fun remindsComplete(id: Int, reset_start: Int) {
    // reset_start is 0 for a direct completion, or the value chosen in the date-change dialog; the
    // device time zone is sent along with it.
    val req = RemindersCompleteReq(id, reset_start, TimeUtcUtil.getTimeZone())
    requestNet(false) {
      // The response is not inspected; true is posted whenever the call returns without throwing.
      val res = userRep.remindsComplete(req)
      remindersComplete.postValue(true)
    }
  }

  // 日期变更提醒弹窗
  private fun confirmChangeDate(supportFragmentManager: FragmentManager, res: RemindListRes) {
    // Both fields must be non-null, because !! throws otherwise; goConfirm only reaches here when
    // remind_interval is above 0, but unit is not checked there.
    val intervalValue = res.remind_interval!!
    val unit = res.unit!!
    // For example, an interval of 1209600 with unit 2 gives "2" and the plural week word.
    val (numericPart, textPart) = getRemindIntervalText(intervalValue, unit)
    val originalCycle = String.format(originalCycle, numericPart, textPart) //原周期
    val recalculate = String.format(recalculate, numericPart, textPart) // 重新计算周期
    DialogRemindDateChange(selectNextReminderTime, originalCycle, recalculate, cancel) {
      remindsComplete(res.id, it) // 确认完成提醒
    }.show(supportFragmentManager, "confirmChangeDate")
  }

  // 确认提醒,判断是否是当天，不是的话弹出确认提醒对话框
  fun goConfirm(supportFragmentManager: FragmentManager, res: RemindListRes, isOverdue: Boolean) {
    // next_remind_time is converted from seconds to millis so that calendar days can be compared.
    val isSameDay: Boolean = TimeUtil.isSameDay(
      System.currentTimeMillis(),
      res.next_remind_time * 1000L
    )
    // The dialog is shown only for an overdue reminder that was due on an earlier day and repeats.
    // Anything else completes straight away with reset_start 0. A null remind_interval counts as
    // not repeating.
    if (isOverdue && !isSameDay && (res.remind_interval ?: 0) > 0) {
      confirmChangeDate(supportFragmentManager, res)
    } else {
      remindsComplete(res.id, 0)
    }
  }

  // 加载提醒图标
  private fun loadIcon(id: Int?): Int {
    // For example, tid -3 gives the vaccine icon, while tid 5 or null gives the custom icon.
    val res = if (id == null) {
      remindersCustomAdd
    } else {
      if (remindersLocalAddMap.containsKey(id)) {
        remindersLocalAddMap[id]!!
      } else {
        remindersCustomAdd
      }
    }
    return res
  }

  // 根据参数返回提醒间隔的格式化文本
  private fun getRemindIntervalText(time: Int, unit: Int): Pair<String, String> {
    // time is in seconds and is divided by fixed lengths: a 30-day month and a 365-day year.
    // Integer division truncates, so 100000 seconds with unit 1 gives "1" day in the singular. A
    // result of 0 also takes the singular form, since only values above 1 are plural. An unknown
    // unit yields two empty strings.
    return when (unit) {
      1 -> {
        val days = time / 86400
        days.toString() to if (days > 1) dayPlural else daySingle
      }

      2 -> {
        val weeks = time / (86400 * 7)
        weeks.toString() to if (weeks > 1) weekPlural else weekSingle
      }

      3 -> {
        val months = time / (86400 * 30)
        months.toString() to if (months > 1) monthPlural else monthSingle
      }

      4 -> {
        val years = time / (86400 * 365)
        years.toString() to if (years > 1) yearPlural else yearSingle
      }

      else -> "" to ""
    }
  }
}
