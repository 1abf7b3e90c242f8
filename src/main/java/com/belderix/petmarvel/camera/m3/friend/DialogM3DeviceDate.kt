/*
 * Shows a calendar dialog that marks the days on which a device has log entries. Tapping a day
 * hands that day to ensureCallback and closes the dialog. On view creation, the calendar and
 * back-key listeners are wired first, then the observer is registered, and then the view model is
 * asked to load entries. When the view model signals a result, each entry with a positive count is
 * turned into a scheme date keyed by its string form. The view model is scoped to the activity, so
 * its loaded list outlives a single dialog instance.
 */
package com.belderix.petmarvel.camera.m3.friend

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.belderix.library.databinding.DialogM3DeviceDateBinding
import com.belderix.library.dialog.BaseDialogFragment
import com.belderix.library.widget.calendarview.Calendar
import com.belderix.library.widget.calendarview.CalendarView

/**
 * A null iotID means initData requests nothing; it runs when the view is created. ensureCallback receives the date the user taps.
 */
class DialogM3DeviceDate(
    private val iotID: String? = null,
    private val ensureCallback: ((Calendar?) -> Unit) = {}
) : BaseDialogFragment() {
    private lateinit var binding: DialogM3DeviceDateBinding
    // Because the view model is activity-scoped, an observer added by a new dialog immediately
    // receives the last posted value. Marks from an earlier query can therefore appear before the
    // new request returns.
    private val mVM: DialogM3DeviceDateVM by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogM3DeviceDateBinding.inflate(inflater, container, false)
        dialog?.setCanceledOnTouchOutside(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObservable()
        initData()
    }

    fun initData() {
        iotID?.let {
            mVM.checkDailyLog(it)
        }
    }

    fun initView() {
        //设置当前时间
        val curYear = binding.calendarView.curYear
        val curMonth = binding.calendarView.curMonth
        // The header shows year and month joined by a slash, and is rewritten on every month
        // change below.
        binding.calendarView.setTimeShowText("$curYear/$curMonth")
        binding.calendarView.setOnMonthChangeListener { year, month ->
            binding.calendarView.setTimeShowText("$year/$month")
        }
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener{
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // Only selections flagged as clicks invoke the callback and dismiss the dialog.
                // Any other selection notice leaves the dialog open.
                if (isClick){
                    ensureCallback.invoke(calendar)
                    dismiss()
                }
            }

        })

        //设置监听
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            //如果返回键按下
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                dismiss()
            }
            // Returning false leaves the key event unconsumed, so default handling still runs
            // after dismiss.
            false
        }
    }

    fun initObservable() {
        mVM.deviceCheckDailyDataResult.observe(this) {
            // The Boolean payload is ignored and the shared list is read directly. An empty list
            // leaves the existing marks untouched.
            if (mVM.deviceCheckDailyData.size > 0) {
                val map: HashMap<String, Calendar> = HashMap()
                mVM.deviceCheckDailyData.forEach {
                    if (it.count> 0){
                        val calendar: java.util.Calendar = java.util.Calendar.getInstance()
                        // The timestamp is in seconds and is scaled to milliseconds, and the 1000L
                        // keeps the product a Long. Fields are read in the default time zone.
                        calendar.timeInMillis = it.timestamp * 1000L
                        val year = calendar[java.util.Calendar.YEAR]
                        // java.util.Calendar months start at 0, so January (0) becomes 1 for the
                        // library calendar.
                        val month = calendar[java.util.Calendar.MONTH] + 1
                        val day = calendar[java.util.Calendar.DAY_OF_MONTH]
                        val schedule: Calendar = getSchemeCalendar(year, month, day)
                        // Entries on the same day produce equal keys, so they collapse into one
                        // mark.
                        map[schedule.toString()] =
                            getSchemeCalendar(year, month, day)
                    }
                }
                binding.calendarView.setSchemeDate(map)
            }
        }
    }

    // Only year, month and day are set, which is all the scheme key and mark need here.
    private fun getSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }

}
