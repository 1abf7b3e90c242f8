/*
 * Shows a dialog with a date-time picker and hands the chosen time to ensureListener as epoch
 * milliseconds. onViewCreated finds the cancel and confirm views and sets the picker's labels and
 * columns from showHMS. It then seeds mCurrentDate with the current time, and the picker's change
 * listener keeps it up to date. Confirm passes mCurrentDate on and dismisses the dialog.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belderix.library.R
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.library.widget.date.DateTimePicker

/**
 * showHMS is nullable, and only an explicit true adds the hour, minute and second columns, so null
 * behaves the same as false.
 */
class DateChooseDialog(private val showHMS: Boolean? = false, private val ensureListener: (Long) -> Unit) : BaseDialogBottom() {
    private lateinit var tvCancel: TextView
    private lateinit var tvEnsure: TextView
    private lateinit var datePicker: DateTimePicker
    /**
     * Starts at the time the picker shows when the view is created; the picker's change listener
     * updates it.
     */
    private var mCurrentDate = 0L
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_date_choose, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvCancel = view.findViewById(R.id.tv_cancel_choose)
        tvEnsure = view.findViewById(R.id.tv_ensure_choose)
        datePicker = view.findViewById(R.id.date_time_picker)

        tvCancel.onClick {
            dismiss()
        }
        tvEnsure.onClick {
            // Reports mCurrentDate, so a user who confirms without touching the picker gets the
            // time captured in onViewCreated.
            ensureListener.invoke(mCurrentDate)
            dismiss()
        }
        datePicker.showLabel(true)
        if (showHMS == true) {
            datePicker.setLabelText(
                SysUtil.getString(R.string.year),
                SysUtil.getString(R.string.month),
                SysUtil.getString(R.string.day),
                SysUtil.getString(R.string.hour),
                SysUtil.getString(R.string.min),
                SysUtil.getString(R.string.seconds)
            )
        } else {
            datePicker.setLabelText(
                SysUtil.getString(R.string.year),
                SysUtil.getString(R.string.month),
                SysUtil.getString(R.string.day)
            )
        }
        // The six indices go with the six labels set above and the three with the three, so the
        // two branches must change together.
        datePicker.setDisplayType(if (showHMS == true) intArrayOf(0, 1, 2, 3, 4, 5) else intArrayOf(0, 1, 2))
        mCurrentDate = System.currentTimeMillis()
        datePicker.setOnDateTimeChangedListener { date ->
            mCurrentDate = date
        }
    }
}
