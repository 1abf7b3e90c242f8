/*
 * Binds a list of reminder plans to RecyclerView rows. Each row shows an icon, a name, a rule line
 * and a countdown to the next reminder, with the number in the countdown styled. Pet avatars and
 * devices for the reminder appear in a horizontal list. Localized labels are loaded once at
 * construction and shared by getRemindIntervalText and getOverdueTime, and getOverdueTime hands
 * its text to getSpannable for styling. Taps on the finish button go to confirmOnclickListener,
 * and taps on the two other views go to itemClickListener, always with that row's item.
 */
package com.belderix.petmarvel.pet.tools.reminders

import android.graphics.Typeface
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.res.RemindListRes
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemListRemindersPlanBinding

class RemindersPlanAdapter(
    private val data: List<RemindListRes>,
    private val itemClickListener: (data: RemindListRes) -> Unit,
    private val confirmOnclickListener: (data: RemindListRes)-> Unit
) : RecyclerView.Adapter<RemindersPlanAdapter.RemindersPlanVH>() {
    /**
     * These are loaded once per adapter instance and reused by every bind; most are format
     * patterns that take a number as their first argument.
     */
    private val confirmCompletion  = SysUtil.getStringLocal(R.string.reminders_home_confirmCompletion, "reminders_home_confirmCompletion")
    private val everyXXRepeatCombination  = SysUtil.getStringLocal(R.string.reminders_home_everyXXRepeatCombination, "reminders_home_everyXXRepeatCombination")
    private val daySingle  = SysUtil.getStringLocal(R.string.reminders_general_day_single, "reminders_general_day_single")
    private val dayPlural  = SysUtil.getStringLocal(R.string.reminders_general_day_plural, "reminders_general_day_plural")
    private val weekSingle  = SysUtil.getStringLocal(R.string.reminders_general_week_single, "reminders_general_week_single")
    private val weekPlural  = SysUtil.getStringLocal(R.string.reminders_general_week_plural, "reminders_general_week_plural")
    private val monthSingle  = SysUtil.getStringLocal(R.string.reminders_general_month_single, "reminders_general_month_single")
    private val monthPlural  = SysUtil.getStringLocal(R.string.reminders_general_month_plural, "reminders_general_month_plural")
    private val yearSingle  = SysUtil.getStringLocal(R.string.reminders_general_year_single, "reminders_general_year_single")
    private val yearPlural  = SysUtil.getStringLocal(R.string.reminders_general_year_plural, "reminders_general_year_plural")
    private val xDaysLaterSingle = SysUtil.getStringLocal(R.string.reminders_home_XDaysLater_single, "reminders_home_XDaysLater_single")
    private val xDaysLaterPlural  = SysUtil.getStringLocal(R.string.reminders_home_XDaysLater_plural, "reminders_home_XDaysLater_plural")
    private val xHoursLaterSingle = SysUtil.getStringLocal(R.string.reminders_home_XHoursLater_single, "reminders_home_XHoursLater_single")
    private val xHoursLaterPlural  = SysUtil.getStringLocal(R.string.reminders_home_XHoursLater_plural, "reminders_home_XHoursLater_plural")
    /**
     * ONE_DAY is 86400 seconds and ONE_HOUR is 3600 seconds. getOverdueTime compares them against
     * differences measured in epoch seconds.
     */
    private val ONE_DAY  = 24 * 60 * 60
    private val ONE_HOUR  = 60 * 60
    inner class RemindersPlanVH(private val binding: ItemListRemindersPlanBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: RemindListRes, position:Int) {
            // icon is treated as a drawable resource id. A null icon clears the image so a
            // recycled row does not keep the previous item's picture.
            bean.icon?.let {
                binding.ivPetIcon.setImageResource(it)
            } ?: binding.ivPetIcon.setImageDrawable(null)
            binding.tvName.text = bean.remind_name
            // next_remind_time holds seconds. It is widened to Long before scaling to milliseconds
            // so the multiplication cannot overflow Int.
            val time = TimeUtil.formatTime4(bean.next_remind_time * 1000L)
            val remind_content = bean.remind_content ?: ""
            // When remind_interval is present, unit must be non-null too, or the !! throws during
            // bind.
            val interval = bean.remind_interval?.let {
                getRemindIntervalText(it, bean.unit!!)
            } ?: ""

            binding.tvRule.text = if(TextUtils.isEmpty(remind_content)) "$time $interval" else "$time $remind_content $interval"
            binding.tvOverdusValue.text = getOverdueTime(bean.next_remind_time)
            // pet avatars and devices are comma-separated lists
            val list = ArrayList<String>()
            // Avatars are added before devices, so the strip shows them in that order as one list
            // of plain strings.
            bean.relate_pet_avatar?.let {
                if(!TextUtils.isEmpty(it)){
                    val split = it.split(",")
                    if(split.isNotEmpty()) list.addAll(split)
                }
            }
            bean.relate_device?.let {
                if(!TextUtils.isEmpty(it)){
                    val split = it.split(",")
                    if(split.isNotEmpty()) list.addAll(split)
                }
            }
            // The adapter is cleared when there is nothing to show, so a recycled row does not
            // keep another item's strip. The layout manager is rebuilt on each bind that has data.
            if(list.size > 0){
                val remindersPetAdapter = RemindersPetAdapter(list)
                binding.rvPet.layoutManager = LinearLayoutManager(binding.root.context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                binding.rvPet.adapter  = remindersPetAdapter
            } else {
                binding.rvPet.adapter = null
            }
            binding.tvFinish.text = confirmCompletion
            // Listeners are replaced on every bind so each one captures the bean currently shown,
            // not one from a row this holder displayed earlier.
            binding.tvFinish.onClick {
                confirmOnclickListener(bean)
            }
            binding.viewPet.onClick{
                itemClickListener(bean)
            }
            binding.slView.onClick {
                itemClickListener(bean)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemindersPlanVH {
        val binding =
            ItemListRemindersPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RemindersPlanVH(binding)
    }

    override fun onBindViewHolder(holder: RemindersPlanVH, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int = data.size

    /**
     * time is an interval in seconds and unit selects day, week, month or year, with a month
     * counted as 30 days and a year as 365. Integer division truncates, so 1209600 with unit 2
     * gives 2 and the week plural, while 43200 with unit 1 gives 0 and the day singular. Any other
     * unit yields an empty string.
     */
    fun getRemindIntervalText(time: Int, unit: Int):String{
        return when(unit){
            1 -> {
                val day = time / (24 * 60 * 60)
                String.format(everyXXRepeatCombination,"$day", if(day > 1) dayPlural else daySingle)
            }
            2 -> {
                val week = time / (7 * 24 * 60 * 60)
                String.format(everyXXRepeatCombination,"$week", if(week > 1) weekPlural else weekSingle)

            }
            3 -> {
                val month = time / (30 * 24 * 60 * 60)
                String.format(everyXXRepeatCombination, "$month", if(month > 1) monthPlural else monthSingle)

            }
            4 -> {
                val year = time / (365 * 24 * 60 * 60)
                String.format(everyXXRepeatCombination,"$year",if(year > 1) yearPlural else yearSingle)

            }
            else  -> ""
        }
    }

    /**
     * Returns the time left until the epoch-seconds value `time`, using hours when 86400 seconds
     * or less remain and days otherwise. For example, 7200 seconds ahead gives hour 2 with the
     * plural pattern, and 259200 ahead gives day 3. A time already past gives a difference of zero
     * or less, which takes the hour branch and the singular pattern.
     */
    fun getOverdueTime(time:Int): SpannableStringBuilder {
        val nowTime = System.currentTimeMillis()/1000
        return if((time - nowTime) <= ONE_DAY ){
            val hour = (time - nowTime) / ONE_HOUR
            val data = if (hour > 1) String.format(xHoursLaterPlural,"$hour") else String.format(xHoursLaterSingle,"$hour")
            getSpannable(data, hour.toString(),R.color.color_47A0FF)
        }else{
            val day = (time - nowTime) / ONE_DAY
            val data = if (day > 1) String.format(xDaysLaterPlural,"$day") else String.format(
                xDaysLaterSingle,"$day")
            getSpannable(data, day.toString(),R.color.color_47A0FF)
        }
    }

    /**
     * Styles the first occurrence of key in contentInfo. If key is not found, the text is returned
     * without spans.
     */
    fun getSpannable(contentInfo:String, key:String,colorResId:Int): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(contentInfo)
        val indexOfNumber = spannableStringBuilder.indexOf(key)
        if(indexOfNumber != -1){
            val colorForeground = ForegroundColorSpan(SysUtil.getColor(colorResId))
            val sizeSpan = AbsoluteSizeSpan(SysUtil.getDimen(R.dimen.ft16).toInt())
            val font = ResourcesCompat.getFont(SysUtil.getAppContext(), R.font.misansbold)
            // The TypefaceSpan constructor that takes a Typeface exists only from API 28. Older
            // devices, or a font that fails to load, get plain bold instead.
            val fontSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && font != null) TypefaceSpan(font) else StyleSpan(Typeface.BOLD)
            // The color span is inclusive at its end, so text later inserted right after the
            // number would take the color. The size and font spans do not extend this way.
            spannableStringBuilder.setSpan(colorForeground, indexOfNumber, indexOfNumber + key.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableStringBuilder.setSpan(sizeSpan, indexOfNumber, indexOfNumber + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(fontSpan, indexOfNumber, indexOfNumber + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStringBuilder
    }
}
