/*
 * Builds and shows wheel time pickers from the pickerview builder and hands the chosen time to
 * ensureListener as epoch milliseconds. Both show methods seed the wheels from mSelectedDate, or
 * from now when it is null. They bound the range from 1920 to either the present or 2122, and drop
 * any pick later than now when limitMaxToday is true. showYMDHM uses the stock layout with
 * year-to-minute wheels. showYMD shows year, month and day in a custom layout whose buttons drive
 * the picker stored in timePickerView, then stretches the dialog across the bottom of the screen.
 */
package com.belderix.library.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.belderix.library.R
import com.belderix.library.util.SysUtil
import com.belderix.library.widget.pickerview.pickerview.builder.TimePickerBuilder
import com.belderix.library.widget.pickerview.pickerview.view.TimePickerView
import com.belderix.library.widget.pickerview.wheelview.view.WheelView
import java.util.Calendar
import java.util.Date

/**
 * @desc 选择时间
 */
class DateDialog(private val ensureListener: (Long) -> Unit) {
    /**
     * Only showYMD stores into this field; its custom layout's click handlers read it back, so it
     * has to be set before those buttons can be pressed.
     */
    private var timePickerView: TimePickerView? = null
    private val titleColor = SysUtil.getColor(R.color.green_4DB6AF)

    private val themeColor = SysUtil.getColor(R.color.theme_color)

    fun showYMDHM(
        activity: Activity,
        limitMaxToday: Boolean?,
        mSelectedDate: Long?,
        root: View? = null,
    ) {
        // Calendar.getInstance starts at the current moment, so a null mSelectedDate preselects
        // now.
        val selectedDate = Calendar.getInstance()
        if (mSelectedDate != null) {
            selectedDate.timeInMillis = mSelectedDate
        }
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 is the first month and 11 the last; set leaves the
        // hour, minute and second fields at their current values.
        startDate.set(1920, 0, 1)
        val endDate = Calendar.getInstance()
        if (limitMaxToday == true) {
            endDate.time = Date()
        } else {
            endDate.set(2122, 11, 31)
        }
        val timePickerView = TimePickerBuilder(activity)
            { date, _ ->
                if (limitMaxToday == true && date.time > System.currentTimeMillis()) return@TimePickerBuilder
                ensureListener.invoke(date.time)
            }
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setCancelText(SysUtil.getString(R.string.datePickerPopup_button_cancel))
            .setSubmitText(SysUtil.getString(R.string.datePickerPopup_button_confirm))
            .setTitleSize(20)
            .setTitleText("")
            .setTextColorCenter(SysUtil.getColor(R.color.black_0D0D0D))
            .setOutSideCancelable(true)
            .isCyclic(true)
            .setTitleColor(titleColor)
            .setSubmitColor(themeColor)
            .setCancelColor(themeColor)
            .setTitleBgColor(SysUtil.getColor(R.color.black_F8F8F8))
            .setBgColor(SysUtil.getColor(R.color.white))
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLabel(
                SysUtil.getString(R.string.date_text_year),
                SysUtil.getString(R.string.date_text_month),
                SysUtil.getString(R.string.date_text_day),
                SysUtil.getString(R.string.hour),
                SysUtil.getString(R.string.min),
                SysUtil.getString(R.string.seconds)
            )
            .isCenterLabel(false)
            .isDialog(true)
            .build()

        // The picker is built in dialog mode, so its dialog window gets the slide animation,
        // bottom gravity and a 0.3 dim before it is shown.
        timePickerView?.dialog?.also {
            it.window?.apply {
                setWindowAnimations(R.style.picker_view_slide_anim)
                setGravity(Gravity.BOTTOM)
                setDimAmount(0.3f)

            }
            it.show()
        }
    }

    fun showYMD(activity: Activity, limitMaxToday: Boolean?, mSelectedDate: Long?) {
        val selectedDate = Calendar.getInstance()
        if (mSelectedDate != null) {
            selectedDate.timeInMillis = mSelectedDate
        }
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        startDate.set(1920, 0, 1)
        if (limitMaxToday == true) {
            endDate.time = Date()
        } else {
            endDate.set(2122, 11, 31)
        }
        // Assigned to the field rather than a local because the layout callback below refers back
        // to it through the field.
        timePickerView = TimePickerBuilder(activity)
        { date, _ ->
            if (limitMaxToday == true && date.time > System.currentTimeMillis()) return@TimePickerBuilder
            ensureListener.invoke(date.time)
        }
            .setLayoutRes(R.layout.pickerview_custom_lunar) { v ->
                val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
                val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                tvFinish.setOnClickListener {
                    // returnData hands the current wheel selection to the builder callback above,
                    // which is where the limitMaxToday check and ensureListener run.
                    timePickerView?.returnData()
                    timePickerView?.dismiss()
                }
                tvCancel.setOnClickListener { timePickerView?.dismiss() }
            }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText(SysUtil.getString(R.string.datePickerPopup_button_cancel))
            .setSubmitText(SysUtil.getString(R.string.datePickerPopup_button_confirm))
            .setTitleSize(20)
            .setTitleText("")
            .setTextColorCenter(SysUtil.getColor(R.color.black_0D0D0D))
            .setOutSideCancelable(true)
            .isCyclic(true)
            .setTitleColor(SysUtil.getColor(R.color.color_47A0FF))
            .setSubmitColor(SysUtil.getColor(R.color.color_47A0FF))
            .setCancelColor(SysUtil.getColor(R.color.color_47A0FF))
            .setTitleBgColor(SysUtil.getColor(R.color.black_F8F8F8))
            .setBgColor(SysUtil.getColor(R.color.white))
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setDividerType(WheelView.DividerType.BACKGROUNDCIRCLE)
            .setDividerColor(SysUtil.getColor(R.color.color_F7F7F7))
            .setLabel(
                SysUtil.getString(R.string.date_text_year),
                SysUtil.getString(R.string.date_text_month),
                SysUtil.getString(R.string.date_text_day),
                SysUtil.getString(R.string.hour),
                SysUtil.getString(R.string.min),
                SysUtil.getString(R.string.seconds)
            )
            .isCenterLabel(false)
            .isDialog(true)
            .build()
        val timeDialog = timePickerView?.dialog
        // Zeroing the container's side margins, together with the MATCH_PARENT window width set
        // below, lets the picker span the full screen width.
        val params = timePickerView?.dialogContainerLayout?.layoutParams as FrameLayout.LayoutParams
        params.leftMargin = 0
        params.rightMargin = 0
        timePickerView?.dialogContainerLayout?.layoutParams = params
        timeDialog?.apply {
            // This params shadows the container's layout params above; it is the window's
            // attribute set, changed and then written back whole so the dim, size, gravity and
            // animation take effect.
            val params = window?.attributes
            params?.dimAmount = 0.3f
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params?.gravity = Gravity.BOTTOM
            params?.windowAnimations = R.style.picker_view_slide_anim
            window?.attributes = params
        }
        timePickerView?.dialog?.show()
    }
}
