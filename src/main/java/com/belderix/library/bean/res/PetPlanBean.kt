/*
 * Models one plan entry and turns its status, day and remind_type into display values: labels,
 * drawables and a colored countdown, with resources read through SysUtil. Status drives most
 * getters: 2 is the state tested by isPrepare, isToday and both countdown builders, 0 by
 * isComplete, and 3 turns isEnable off. selected and selecting live outside the constructor, so
 * copy and toString leave them out, yet equals compares them.
 */
package com.belderix.library.bean.res

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import com.belderix.library.R
import com.belderix.library.util.LogPet
import com.belderix.library.util.SysUtil

data class PetPlanBean(
        val category: String,
        val day: Int,
        val matter_id: Int,
        val rtime: String,
        val status: Int,
        var remind_type: Int
) {
    /**
     * These flags start false on every instance and on every copy(), since copy() only carries
     * constructor properties.
     */
    var selected = false
    var selecting = false
    fun isPrepare() = status == 2
    fun isComplete() = status == 0
    fun isEnable() = status != 3
    /**
     * Today needs zero days left and a pending status; a day of 0 with any other status shows the
     * plain number.
     */
    fun isToday() = day == 0 && status == 2
    /**
     * Gives the localized today label when isToday holds, otherwise the day count as text, so 7
     * becomes "7".
     */
    fun dayImplNew() = when (isToday()) {
        true -> SysUtil.getString(R.string.healthManage_text_today)
        false -> day.toString()
    }

    fun dayImpl() = when (isToday()) {
        true -> SysUtil.getString(R.string.healthManage_text_today)
        false -> day.toString()
    }

    /**
     * remind_type 1 gets its own background; every other value, 2 included, shares the default
     * one.
     */
    fun background(): Drawable? = when (remind_type) {
        1 -> SysUtil.getDrawable(R.drawable.shape_corner2_green_tr_br_orange)
        else -> SysUtil.getDrawable(R.drawable.shape_corner2_green_tr_br_green)
    }

    fun showIcon() = status != 2
    /**
     * Statuses 0 and 3 share one icon; status 2 and unknown codes give null, matching showIcon.
     */
    fun iconDrawable() = when (status) {
        0 -> SysUtil.getDrawable(R.mipmap.icon_success)
        1 -> SysUtil.getDrawable(R.mipmap.icon_hint_gray)
        2 -> null
        3 -> SysUtil.getDrawable(R.mipmap.icon_success)
        else -> null
    }

    /**
     * Types 1 and 2 map to localized labels; any other type falls back to a fixed English word.
     */
    fun remindTypeImpl(): String {
        return when (remind_type) {
            1 -> SysUtil.getString(R.string.vaccineDetails_text_vaccineCategory)
            2 -> SysUtil.getString(R.string.dewormingDetails_text_dewormingType)
            else -> "type"
        }
    }

    fun rTimeTypeImpl(): String {
        return when (remind_type) {
            1 -> SysUtil.getString(R.string.vaccineDetails_text_vaccinationDate)
            2 -> SysUtil.getString(R.string.dewormingDetails_text_dewormingDate)
            else -> "date"
        }
    }

    /**
     * Countdown text for a pending plan, with the day count colored by remind type.
     */
    fun dateCountDown(): SpannableStringBuilder? {
        // Only status 2 gets a countdown; every other status returns null.
        if (status == 2) {
            var text = String.format(SysUtil.getString(R.string.date_count_down), day)
            LogPet.e("text = $text")
            // The colored range is found by searching the formatted text for the day's digits;
            // indexOf takes the first match, so with day 12 found at index 3 the span covers 3 to
            // 5.
            val keyWords = day.toString()
            val color = if (remind_type == 1) ColorStateList.valueOf(Color.parseColor("#FF7747")) else ColorStateList.valueOf(Color.parseColor("#4DB6AF"))
            val start = text.indexOf(keyWords)
            // Only the color is set: a null family and a size of 0 leave those attributes
            // unchanged.
            val textAppearanceSpan = TextAppearanceSpan(null, Typeface.NORMAL, 0, color, null)
            val spannableStringBuilder = SpannableStringBuilder(text)
            // EXCLUSIVE_INCLUSIVE makes text inserted right after the number take the color too.
            spannableStringBuilder.setSpan(textAppearanceSpan, start, start + keyWords.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            return spannableStringBuilder
        }
        return null
    }

    /**
     * Same countdown as dateCountDown, but the day gets one fixed color whatever the remind_type.
     */
    fun dateCountDowns(): SpannableStringBuilder? {
        if (status == 2) {
            var text = String.format(SysUtil.getString(R.string.date_count_down), day)
            LogPet.e("text = $text")
            val keyWords = day.toString()
            val color = ColorStateList.valueOf(Color.parseColor("#333C4F"))
            val start = text.indexOf(keyWords)
            val textAppearanceSpan = TextAppearanceSpan(null, Typeface.NORMAL, 0, color, null)
            val spannableStringBuilder = SpannableStringBuilder(text)
            spannableStringBuilder.setSpan(textAppearanceSpan, start, start + keyWords.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            return spannableStringBuilder
        }
        return null

    }

    /**
     * Maps enabled to 0 and status 3 to 1.
     */
    fun enableInt() = if (isEnable()) 0 else 1

    /**
     * Equality uses matter_id and the two selection flags only, so two beans for one matter differ
     * only when their selection state does.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is PetPlanBean) {
            matter_id == other.matter_id && selected == other.selected && selecting == other.selecting
        } else {
            super.equals(other)
        }
    }
}
