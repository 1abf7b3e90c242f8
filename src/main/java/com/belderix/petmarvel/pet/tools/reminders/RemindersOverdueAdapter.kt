/*
 * Shows overdue reminders as RecyclerView rows, each with an icon, name, a rule line, an overdue
 * duration and a nested horizontal strip of related avatars and devices. Display strings are
 * resolved once when the adapter is built. The holder's bind then formats each RemindListRes
 * through getRemindIntervalText for the repeat rule and getOverdueTime for the elapsed time, and
 * getOverdueTime passes its sentence to getSpannable to highlight the number. Taps are sent back
 * through the two callbacks with the bound item.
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
import com.belderix.petmarvel.databinding.ItemListRemindersOverdueBinding

/**
 * The list is kept by reference and read on every bind and count, so callers that change it must
 * send the matching notify call. itemClickListener serves the pet area and the row container, and
 * confirmOnclickListener serves the finish button.
 */
class RemindersOverdueAdapter(
    private val data: MutableList<RemindListRes>,
    val itemClickListener: (RemindListRes) -> (Unit),
    val confirmOnclickListener: (RemindListRes) -> (Unit)
) :
    RecyclerView.Adapter<RemindersOverdueAdapter.RemindersOverdueVH>() {
    /**
     * Each bind reuses these strings. everyXXRepeatCombination takes a count and a unit word as
     * its two format arguments.
     */
    private val confirmCompletion =
        SysUtil.getStringLocal(R.string.reminders_home_confirmCompletion, "reminders_home_confirmCompletion")
    private val everyXXRepeatCombination =
        SysUtil.getStringLocal(R.string.reminders_home_everyXXRepeatCombination, "reminders_home_everyXXRepeatCombination")

    //单位
    private val daySingle =
        SysUtil.getStringLocal(R.string.reminders_general_day_single, "reminders_general_day_single")
    private val dayPlural =
        SysUtil.getStringLocal(R.string.reminders_general_day_plural, "reminders_general_day_plural")
    private val weekSingle =
        SysUtil.getStringLocal(R.string.reminders_general_week_single, "reminders_general_week_single")
    private val weekPlural =
        SysUtil.getStringLocal(R.string.reminders_general_week_plural, "reminders_general_week_plural")
    private val monthSingle =
        SysUtil.getStringLocal(R.string.reminders_general_month_single, "reminders_general_month_single")
    private val monthPlural =
        SysUtil.getStringLocal(R.string.reminders_general_month_plural, "reminders_general_month_plural")
    private val yearSingle =
        SysUtil.getStringLocal(R.string.reminders_general_year_single, "reminders_general_year_single")
    private val yearPlural =
        SysUtil.getStringLocal(R.string.reminders_general_year_plural, "reminders_general_year_plural")

    /**
     * Each overdue template takes the number as its only format argument. The plural form is
     * picked only for counts above one.
     */
    private val overdueXDaysSingle = SysUtil.getStringLocal(R.string.reminders_home_overdueXDays_single, "reminders_home_overdueXDays_single")
    private val overdueXDaysPlural = SysUtil.getStringLocal(R.string.reminders_home_overdueXDays_plural, "reminders_home_overdueXDays_plural")
    private val overdueXHoursSingle = SysUtil.getStringLocal(R.string.reminders_home_overdueXHours_single, "reminders_home_overdueXHours_single")
    private val overdueXHoursPlural = SysUtil.getStringLocal(R.string.reminders_home_overdueXHours_plural, "reminders_home_overdueXHours_plural")

    /**
     * Both lengths are in seconds, 86400 and 3600, to match the second-based remind times used in
     * getOverdueTime.
     */
    private val ONE_DAY = 1 * 24 * 60 * 60 //提醒 间隔时间 1天
    private val ONE_HOUR = 1 * 60 * 60 //提醒 间隔时间 1小时

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemindersOverdueVH {

        return  RemindersOverdueVH(
            ItemListRemindersOverdueBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }

    override fun onBindViewHolder(
        holder: RemindersOverdueVH,
        position: Int
    ) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class RemindersOverdueVH(private val binding: ItemListRemindersOverdueBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every view is set on each call because holders are recycled and would otherwise keep the
         * previous reminder's icon, pets or text.
         */
        fun bind(bean: RemindListRes, position: Int) {
            bean.icon?.let {
                binding.ivPetIcon.setImageResource(it)
            } ?: binding.ivPetIcon.setImageDrawable(null)
            binding.tvName.text = bean.remind_name
            // next_remind_time is in seconds, so it is scaled to milliseconds before formatting.
            val time = TimeUtil.formatTime4(bean.next_remind_time * 1000L)
            val content = bean.remind_content ?: ""
            // Without an interval the rule text is empty. When an interval is present, unit is
            // expected to be non-null, and the interval is measured in seconds.
            val timeRule = bean.remind_interval?.let { getRemindIntervalText(it, bean.unit!!) } ?: ""
            // The content is placed between time and rule only when it is non-empty, which avoids
            // a double space.
            binding.tvRule.text = if (TextUtils.isEmpty(content)) "$time $timeRule" else "$time $content $timeRule"
            binding.tvOverdusValue.text = getOverdueTime(bean.next_remind_time)
            // Avatar entries come first, then device entries. Both fields are comma-separated, and
            // splitting a non-empty string always yields at least one element.
            val pets = mutableListOf<String>()
            bean.relate_pet_avatar?.let {
                if (!TextUtils.isEmpty(it)) {
                    val splitString = it.split(",")
                    if (splitString.isNotEmpty()) {
                        pets.addAll(splitString)
                    }
                }
            }
            bean.relate_device?.let {
                if (!TextUtils.isEmpty(it)) {
                    val splitString = it.split(",")
                    if (splitString.isNotEmpty()) {
                        pets.addAll(splitString)
                    }
                }
            }
            // A new adapter and horizontal layout manager are attached on each bind. With no
            // entries the adapter is removed, so a recycled row shows no stale pets.
            if (pets.size > 0) {
                val adapter = RemindersPetAdapter(pets)
                val layout = LinearLayoutManager(binding.root.context)
                layout.orientation = LinearLayoutManager.HORIZONTAL
                binding.rvPet.layoutManager = layout
                binding.rvPet.adapter = adapter
            } else {
                binding.rvPet.adapter = null
            }
            binding.tvFinish.text = confirmCompletion
            // Each listener captures this bind's bean, so after recycling a tap reports the row's
            // current reminder.
            binding.tvFinish.onClick {
                confirmOnclickListener.invoke(bean)
            }
            binding.viewPet.onClick {
                itemClickListener.invoke(bean)
            }
            binding.slView.onClick {
                itemClickListener.invoke(bean)
            }
        }
    }

    /**
     * The interval in seconds is divided by a fixed unit length: 86400 for days, 604800 for weeks,
     * 30 days for months and 365 days for years. For example, time 1209600 with unit 2 gives 2 and
     * the plural week word. Integer division truncates, so an interval shorter than one unit gives
     * 0 with the single word. Any other unit returns an empty string.
     */
    fun getRemindIntervalText(time: Int, unit: Int): String {
        when (unit) {
            //1：天 2：周 3: 月 4: 年
            1 -> {
                val day = (time / (1 * 24 * 60 * 60))
                return String.format(
                    everyXXRepeatCombination,
                    day.toString(),
                    if (day > 1) dayPlural else daySingle
                )
            }

            2 -> {
                val week = (time / (1 * 24 * 60 * 60 * 7))
                return String.format(
                    everyXXRepeatCombination,
                    week.toString(),
                    if (week > 1) weekPlural else weekSingle
                )
            }

            3 -> {
                val month = (time / (1 * 24 * 60 * 60 * 30))
                return String.format(
                    everyXXRepeatCombination,
                    month.toString(),
                    if (month > 1) monthPlural else monthSingle
                )
            }

            4 -> {
                val year = (time / (1 * 24 * 60 * 60 * 365))
                return String.format(
                    everyXXRepeatCombination,
                    year.toString(),
                    if (year > 1) yearPlural else yearSingle
                )
            }

            else -> {
                return ""
            }
        }
    }

    /**
     * The delay is the current epoch second minus time. A delay of 7200 gives 2 hours (plural),
     * and 90000 gives 1 day (single). A delay of exactly 86400 stays in the hour branch and reads
     * 24 hours. A future time gives a negative delay, which also takes the hour branch. Hour
     * counts below two, including 0, use the single template.
     */
    fun getOverdueTime(time: Int): SpannableStringBuilder {
        val delayTime = System.currentTimeMillis() / 1000 - time.toLong()
        if (delayTime <= ONE_DAY) {  //不足一天
            val hour = (delayTime / ONE_HOUR)
            val xHour = if (hour > 1) String.format(overdueXHoursPlural, hour.toString()) else String.format(overdueXHoursSingle, hour.toString())
            return getSpannable(xHour, hour.toString(), R.color.color_E60012)
        } else {
            val day = (delayTime / ONE_DAY)
            val xDay = if (day > 1) String.format(overdueXDaysPlural, day.toString()) else String.format(overdueXDaysSingle, day.toString())
            return getSpannable(xDay, day.toString(), R.color.color_E60012)
        }

    }

    /**
     * @param contentInfo 完整的字句信息
     * @param key 需要单独显示颜色的关键字
     * @param colorResId 需要显示的关键字颜色
     * @return 显示颜色内容文本
     */
    fun getSpannable(
        contentInfo: String,
        key: String,
        colorResId: Int
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(contentInfo)
        // Only the first occurrence of key is styled. If key is not found, the text is returned
        // without spans.
        val indexOfKey = spannableStringBuilder.indexOf(key)
        if (indexOfKey != -1) {
            val spanPlaces =
                ForegroundColorSpan(SysUtil.getColor(colorResId))
            val spanCountSize = AbsoluteSizeSpan(SysUtil.getDimen(R.dimen.ft16).toInt())
            val typeface =
                ResourcesCompat.getFont(SysUtil.getAppContext(), R.font.misansbold)
            // A TypefaceSpan built from a Typeface exists only from API 28, so older devices, or a
            // font that fails to load, fall back to plain bold.
            val typefaceSpan =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && typeface != null) TypefaceSpan(typeface) else StyleSpan(Typeface.BOLD)

            // The color span is exclusive-inclusive, so text inserted right after the key would
            // also take the color. The size and font spans end exactly at the key.
            spannableStringBuilder.setSpan(
                spanPlaces,
                indexOfKey,
                indexOfKey + key.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableStringBuilder.setSpan(
                spanCountSize,
                indexOfKey,
                indexOfKey + key.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                typefaceSpan,
                indexOfKey,
                indexOfKey + key.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableStringBuilder
    }
}
