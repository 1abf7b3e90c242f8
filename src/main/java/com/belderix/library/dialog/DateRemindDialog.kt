/*
 * Shows bottom-anchored picker dialogs and reports the user's choice through callbacks. showYMD
 * and showHM each build a time picker with the shared reminder layout and store it in
 * timePickerView so that layout's confirm and cancel buttons can reach it. They then restyle the
 * dialog window and show it, and the chosen time goes to ensureListener as epoch milliseconds.
 * showRange follows the same steps with a three-column options picker and a per-call callback.
 * Each show call replaces the stored picker, so these fields only ever point at the latest dialog
 * of each kind.
 */
package com.belderix.library.dialog

import android.app.Activity
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.belderix.library.R
import com.belderix.library.util.SysUtil
import com.belderix.library.util.ToastPet
import com.belderix.library.widget.pickerview.pickerview.builder.OptionsPickerBuilder
import com.belderix.library.widget.pickerview.pickerview.builder.TimePickerBuilder
import com.belderix.library.widget.pickerview.pickerview.view.OptionsPickerView
import com.belderix.library.widget.pickerview.pickerview.view.TimePickerView
import com.belderix.library.widget.pickerview.wheelview.view.WheelView
import java.util.Calendar
import java.util.Date

/**
 * ensureListener receives the picked time as epoch milliseconds from both showYMD and showHM.
 */
class DateRemindDialog(
    private val ensureListener: (Long) -> Unit,
) {
    /**
     * Holds the picker last built by showYMD or showHM. The button lambdas read this field when
     * clicked, not when built, so it is already assigned by the time a click happens.
     */
    private var timePickerView: TimePickerView? = null
    private var optionsPickerView: OptionsPickerView<String>? = null

    /**
     * Button labels and the toast text are resolved once, when the object is created, through
     * SysUtil.getStringLocal with a resource id and a key.
     */
    private val confirm = SysUtil.getStringLocal(R.string.reminders_edit_confirm,"reminders_edit_confirm")
    private val cancel = SysUtil.getStringLocal(R.string.reminders_edit_cancel,"reminders_edit_cancel")

    /**
     * showRange shows this toast instead of calling back when the third column index is 3 and the
     * second is above 9.
     */
    private val repeatTimeTooLong = SysUtil.getStringLocal(R.string.reminders_toast_RepeatTimeTooLong,"reminders_toast_RepeatTimeTooLong")


    /**
     * Only the year, month and day wheels are shown. The lower bound is the current moment, so
     * earlier days cannot be chosen. With limitMaxToday set to true the upper bound is also now,
     * which leaves today as the only selectable day.
     */
    fun showYMD(
        activity: Activity,
        limitMaxToday: Boolean?,
        mSelectedDate: Long?,
        title: String,
    ) {
        val selectedData = Calendar.getInstance()
        // A null mSelectedDate leaves the wheels on the current time.
        if (mSelectedDate != null) {
            selectedData.timeInMillis = mSelectedDate
        }
        val minDate = Calendar.getInstance()
        val maxDate = Calendar.getInstance()
        minDate.time = Date()
        if (limitMaxToday == true) {
            maxDate.time = Date()
        } else {
            // Calendar months are zero-based, so 11 is the last month. Hour, minute and second
            // keep the values taken from getInstance.
            maxDate.set(2122, 11, 31)
        }

        timePickerView =
            TimePickerBuilder(activity) { date, v ->
                if (limitMaxToday == true) {
                    // When the range is capped at now, a selection later than the current clock is
                    // dropped and ensureListener is not called.
                    if (date.time <= System.currentTimeMillis()) {
                        ensureListener.invoke(date.time)
                    }
                } else {
                    ensureListener.invoke(date.time)
                }
            }.setLayoutRes(R.layout.pickerview_custom_time_remind) { v ->
                val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
                val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                val tvTitle = v.findViewById<TextView>(R.id.tv_title)
                tvTitle.text = title
                tvFinish.text = confirm
                tvCancel.text = cancel
                // Confirm pushes the current wheel values to the builder's select lambda above and
                // then closes the dialog. Cancel only closes it, so nothing is reported.
                tvFinish.setOnClickListener {
                    timePickerView?.returnData()
                    timePickerView?.dismiss()
                }
                tvCancel.setOnClickListener {
                    timePickerView?.dismiss()
                }
            }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setTitleSize(20)
                .setTitleText("")
                .setTextColorCenter(SysUtil.getColor(R.color.black_0D0D0D))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(SysUtil.getColor(R.color.color_47A0FF))
                .setSubmitColor(SysUtil.getColor(R.color.color_47A0FF))
                .setCancelColor(SysUtil.getColor(R.color.color_47A0FF))
                .setTitleBgColor(SysUtil.getColor(R.color.black_F8F8F8)) //标题背景颜色
                .setBgColor(SysUtil.getColor(R.color.white)) //滚轮背景颜色
                .setDate(selectedData)// 如果不设置的话，默认是系统时间
                .setRangDate(minDate, maxDate) //起始终止年月日设定
                .setDividerType(WheelView.DividerType.BACKGROUNDCIRCLE)
                .setDividerColor(SysUtil.getColor(R.color.color_F7F7F7))
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(true)
                .build()

        // Clears the container's side margins and stretches the window across the screen bottom,
        // with light dimming and a slide animation.
        val mDialog = timePickerView?.dialog
        // The container must carry FrameLayout layout params, which this cast requires.
        val `params`: FrameLayout.LayoutParams = timePickerView?.dialogContainerLayout?.layoutParams as FrameLayout.LayoutParams
        `params`.leftMargin = 0
        `params`.rightMargin = 0
        timePickerView?.dialogContainerLayout?.layoutParams = `params`
        val mDialogWindow = mDialog?.window
        val mlayoutParams = mDialogWindow?.attributes
        mlayoutParams?.dimAmount = 0.3f
        // In WindowManager.LayoutParams, -1 is MATCH_PARENT (full width) and -2 is WRAP_CONTENT
        // (height follows the content).
        mlayoutParams?.width = -1
        mlayoutParams?.height = -2
        mlayoutParams?.gravity = Gravity.BOTTOM
        mlayoutParams?.windowAnimations = R.style.picker_view_slide_anim
        // Assigning the edited attributes back applies them to the window before show().
        mDialogWindow?.attributes = mlayoutParams
        timePickerView?.dialog?.show()
    }

    /**
     * Only the hour and minute wheels are shown, and isCyclic(true) lets them wrap around. The
     * range runs from the first day of 1920 up to either now or the far bound. Unlike showYMD, the
     * select lambda has no clock check, so any confirmed value reaches ensureListener.
     */
    fun showHM(
        activity: Activity,
        limitMaxToday: Boolean?,
        mSelectedDate: Long?,
        title: String,
    ) {
        val selectedData: Calendar = Calendar.getInstance()
        if (mSelectedDate != null) {
            selectedData.timeInMillis = mSelectedDate
        }
        val minDate = Calendar.getInstance()
        val maxDate = Calendar.getInstance()
        // Month 0 is January because Calendar months start at 0.
        minDate.set(1920, 0, 1);
        if (limitMaxToday == true) {
            maxDate.time = Date()
        } else {
            maxDate.set(2122, 11, 31)
        }
        timePickerView =
            TimePickerBuilder(activity) { date, v ->
                ensureListener.invoke(date.time)
            }.setLayoutRes(R.layout.pickerview_custom_time_remind) { v ->
                val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
                val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                val tvTitle = v.findViewById<TextView>(R.id.tv_title)
                tvTitle.text = title
                tvFinish.text = confirm
                tvCancel.text = cancel
                tvFinish.setOnClickListener {
                    timePickerView?.returnData()
                    timePickerView?.dismiss()
                }
                tvCancel.setOnClickListener {
                    timePickerView?.dismiss()
                }
            }
                .setType(booleanArrayOf(false, false, false, true, true, false))
                .setTitleSize(20)
                .setTitleText("")
                .setTextColorCenter(SysUtil.getColor(R.color.black_0D0D0D))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(SysUtil.getColor(R.color.color_47A0FF))
                .setSubmitColor(SysUtil.getColor(R.color.color_47A0FF))
                .setCancelColor(SysUtil.getColor(R.color.color_47A0FF))
                .setTitleBgColor(SysUtil.getColor(R.color.black_F8F8F8)) //标题背景颜色
                .setBgColor(SysUtil.getColor(R.color.white)) //滚轮背景颜色
                .setDate(selectedData)// 如果不设置的话，默认是系统时间
                .setRangDate(minDate, maxDate) //起始终止年月日设定
                .setDividerType(WheelView.DividerType.BACKGROUNDCIRCLE)
                .setDividerColor(SysUtil.getColor(R.color.color_F7F7F7))
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(true)
                .build()

        // Applies the same window layout as showYMD: no side margins, full width, bottom gravity,
        // 0.3 dim and the slide animation.
        val mDialog = timePickerView?.dialog
        val `params`: FrameLayout.LayoutParams = timePickerView?.dialogContainerLayout?.layoutParams as FrameLayout.LayoutParams
        `params`.leftMargin = 0
        `params`.rightMargin = 0
        timePickerView?.dialogContainerLayout?.layoutParams = `params`
        val mDialogWindow = mDialog?.window
        val mlayoutParams = mDialogWindow?.attributes
        mlayoutParams?.dimAmount = 0.3f
        mlayoutParams?.width = -1
        mlayoutParams?.height = -2
        mlayoutParams?.gravity = Gravity.BOTTOM
        mlayoutParams?.windowAnimations = R.style.picker_view_slide_anim
        mDialogWindow?.attributes = mlayoutParams
        timePickerView?.dialog?.show()
    }

    /**
     * The parameters cancel and submit shadow the class fields of the same names, so this dialog's
     * buttons use the caller's labels. optionSelect, option2Select and option3Select are the
     * starting indices of the three columns. The callback receives only the second and third
     * indices; options1 is read but never passed on.
     */
    fun showRange(
        activity: Activity,
        title: String,
        cancel: String,
        submit: String,
        option: List<String>,
        option2: List<String>,
        option3: List<String>,
        optionSelect: Int,
        option2Select: Int,
        option3Select: Int,
        callback: (Int, Int) -> Unit,
    ) {
        optionsPickerView =
            OptionsPickerBuilder(activity) { options1, options2, options3, v ->
                if (options3 == 3 && options2 > 9) {
                    ToastPet.showLang(repeatTimeTooLong)
                } else {
                    callback.invoke(options2, options3)
                }

            }.setLayoutRes(R.layout.pickerview_custom_range_remind) { v ->
                val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
                val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                val tvTitle = v.findViewById<TextView>(R.id.tv_title)
                tvTitle.text = title
                tvFinish.text = submit
                tvCancel.text = cancel
                tvFinish.setOnClickListener {
                    // returnData() hands the current column indices to the builder lambda above,
                    // where the toast check runs.
                    optionsPickerView?.returnData()
                    optionsPickerView?.dismiss()
                }
                tvCancel.setOnClickListener {
                    optionsPickerView?.dismiss()
                }
            }.setSelectOptions(optionSelect, option2Select, option3Select).setOutSideCancelable(true)
                .setLabels("", "", "")
                .setBgColor(SysUtil.getColor(R.color.white)) //滚轮背景颜色
                .setDividerType(WheelView.DividerType.BACKGROUNDCIRCLE)
                .setDividerColor(SysUtil.getColor(R.color.color_F7F7F7))
                .isCenterLabel(false)
                .isDialog(true)
                .build()

        // Fills the three wheels with separate, unlinked lists after build(). The indices from
        // setSelectOptions refer to positions in these lists, so each must be within its list's
        // size.
        optionsPickerView?.setNPicker(option, option2, option3);

        val mDialog = optionsPickerView?.dialog
        // The cast is declared nullable here, but the container still has to hold FrameLayout
        // params for it to succeed.
        val `params`: FrameLayout.LayoutParams? =
            optionsPickerView?.dialogContainerLayout?.layoutParams as FrameLayout.LayoutParams
        `params`?.leftMargin = 0
        `params`?.rightMargin = 0
        optionsPickerView?.dialogContainerLayout?.layoutParams = `params`
        val mDialogWindow = mDialog?.window
        val mlayoutParams = mDialogWindow?.attributes
        mlayoutParams?.dimAmount = 0.3f
        mlayoutParams?.width = -1
        mlayoutParams?.height = -2
        mlayoutParams?.gravity = Gravity.BOTTOM
        mlayoutParams?.windowAnimations = R.style.picker_view_slide_anim
        mDialogWindow?.attributes = mlayoutParams
        // The dialog is shown only after the lists and window attributes are set, so it opens
        // already populated and bottom-anchored.
        optionsPickerView?.dialog?.show()
    }


}
