/*
 * Drives library dialogs and widgets inside a real AppCompat activity with hand-built touch
 * events, then checks what each one reports back. Covered are the date pickers, the food-portion
 * wheel, the month calendar, the right-anchored waveform seek bar and the letter side bar. Dialog
 * clicks can post work to the paused main looper, so each interaction is followed by idling that
 * looper before the callback's value is asserted.
 */
package com.belderix.library.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.belderix.library.R
import com.belderix.library.bean.res.PetCategory
import com.belderix.library.databinding.DialogM3DeviceDateBinding
import com.belderix.library.dialog.DateChooseDialog
import com.belderix.library.dialog.DateDialog
import com.belderix.library.dialog.DialogDeviceAddFoods
import com.belderix.library.widget.calendarview.Calendar
import com.belderix.library.widget.calendarview.CalendarUtil
import com.belderix.library.widget.calendarview.CalendarView
import com.belderix.library.widget.contact.AZItemEntity
import com.belderix.library.widget.contact.AZWaveSideBarView
import com.belderix.library.widget.pickerview.wheelview.view.WheelView
import com.belderix.library.widget.wave.WaveformSeekBarLeft
import com.belderix.petmarvel.pet.addnew.variety.ItemAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LibraryWidgetsTest {
    /**
     * Each test gets its own activity. The theme is set before setup because AppCompat views
     * refuse to inflate without an AppCompat theme.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()

    /**
     * Sends a down and then an up at one point 50 ms apart, well short of a long press, so views
     * treat it as a tap.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * Confirms the most recently shown picker through its finish button, then idles the main
     * looper so anything the click posted has run before the caller asserts.
     */
    private fun finishLatestPicker() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_finish).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun datePickerReturnsChosenDayAndPullsFutureBackToNow() {
        // Month 2 means March because java.util.Calendar counts months from zero. Milliseconds are
        // zeroed so the returned stamp can match exactly.
        val chosen = java.util.Calendar.getInstance().apply { set(2021, 2, 15, 9, 30, 0); set(java.util.Calendar.MILLISECOND, 0) }
        var picked = 0L
        DateDialog { picked = it }.showYMD(activity, false, chosen.timeInMillis)
        finishLatestPicker()
        assertEquals(chosen.timeInMillis, picked)

        // About 400 days ahead with the flag set: the result must come back as roughly now, within
        // the five seconds allowed below.
        DateDialog { picked = it }.showYMD(activity, true, System.currentTimeMillis() + 400L * 24 * 3600 * 1000)
        finishLatestPicker()
        assertTrue(picked in System.currentTimeMillis() - 5000..System.currentTimeMillis())
    }

    @Test
    fun dateChooseDialogConfirmsShownDateWithoutScrolling() {
        var picked = 0L
        val dialog = DateChooseDialog { picked = it }
        dialog.show(activity.supportFragmentManager, "date")
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming right after showing, with no scrolling, must return the date the dialog
        // opened on, checked as within five seconds of now.
        dialog.requireDialog().findViewById<View>(R.id.tv_ensure_choose).performClick()
        assertTrue(picked in System.currentTimeMillis() - 5000..System.currentTimeMillis())
    }

    @Test
    fun addFoodsWheelReturnsDraggedPortion() {
        var portion: Int? = null
        val dialog = DialogDeviceAddFoods(25) { portion = it }
        dialog.show(activity.supportFragmentManager, "foods")
        shadowOf(Looper.getMainLooper()).idle()
        val wheel = dialog.requireDialog().findViewById<WheelView>(R.id.wheel_view)
        // drag slowly up by two rows (the wheel shows five): "1" -> "3", which is index 2
        val row = wheel.height / 5f
        val t = SystemClock.uptimeMillis()
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 3 * row, 0))
        // The MOVE steps are a second apart so the drag is slow. The wheel then settles on the row
        // under the finger instead of flinging past it.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10f, 2 * row, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 10f, row, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 10f, row, 0))
        dialog.requireDialog().findViewById<View>(R.id.tv_add_foods).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, portion)
    }

    @Test
    fun calendarSelectsTappedDayAndRefusesFutureDays() {
        val calendarView = DialogM3DeviceDateBinding.inflate(activity.layoutInflater).calendarView
        var selected: Calendar? = null
        var clicked = false
        var outOfRange: Calendar? = null
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {
                outOfRange = calendar
            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                selected = calendar
                clicked = isClick
            }
        })
        // A width of exactly 700 px gives seven 100 px day columns, which the tap's x of 350
        // relies on. The unbounded height lets the view choose its own, and layout then fixes the
        // grid.
        calendarView.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        calendarView.layout(0, 0, 700, calendarView.measuredHeight)

        // Months here are 1-based, unlike java.util.Calendar. Scrolling without animation also
        // selects the day, as the next assertion checks.
        calendarView.scrollToCalendar(2024, 5, 15, false)
        assertEquals("20240515", calendarView.selectedCalendar.toString())
        // 2024-05-01 is a Wednesday: 4th cell of the first row when weeks start on Sunday (title 44dp, week row 28dp, day rows 44dp)
        tap(calendarView, 100 * 3.5f, (44f + 28f + 22f) * calendarView.resources.displayMetrics.density)
        assertEquals("20240501", selected.toString())
        assertTrue(clicked)

        // Next January lies after today, so scrolling there must hit onCalendarOutOfRange and
        // leave the May selection untouched.
        val nextYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1
        calendarView.scrollToCalendar(nextYear, 1, 1, false)
        assertEquals("${nextYear}0101", outOfRange.toString())
        assertEquals("20240501", calendarView.selectedCalendar.toString())
        // the week strip ends on the chosen day: a Wednesday strip starts on Thursday (4)
        assertEquals(4, CalendarUtil.getBeforeWeekFormCalendar(calendarView.selectedCalendar))
    }

    @Test
    fun waveLeftSplitsTheBarAtTheProgress() {
        // Equal samples and a zero corner radius give five plain 10 px bars, so a pixel's colour
        // depends only on which side of the progress edge it falls.
        val wave = WaveformSeekBarLeft(activity).apply {
            waveWidth = 10f; waveGap = 10f; waveCornerRadius = 0f
            waveProgressColor = Color.RED; waveBackgroundColor = Color.BLUE
            sample = IntArray(5) { 20 }
        }
        wave.layout(0, 0, 100, 40)
        // bars stand from the right edge at 90-100, 70-80, 50-60, ...; progress 45 of 100 ends at x 55
        wave.progress = 45
        val bitmap = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888)
        wave.draw(Canvas(bitmap))
        // x 52 lies in the 50-60 bar but left of 55, so it keeps the background colour. x 58 and x
        // 75 lie right of 55 and take the progress colour.
        assertEquals(Color.BLUE, bitmap.getPixel(52, 20))
        assertEquals(Color.RED, bitmap.getPixel(58, 20))
        assertEquals(Color.RED, bitmap.getPixel(75, 20))
    }

    @Test
    fun sideBarLetterScrollsToFirstItemOfThatLetter() {
        val entities = listOf("A", "B", "B", "C").map { letter -> AZItemEntity<PetCategory>().apply { sortLetters = letter } }
        val adapter = ItemAdapter(ArrayList(entities), false)
        // The header takes adapter position 0, so the first "B", at list index 1, is expected at
        // position 2.
        adapter.setHeaderView(View(activity))
        val bar = AZWaveSideBarView(activity, null)
        bar.setLetter(listOf("A", "B", "C"))
        FrameLayout(activity).addView(bar)
        bar.layout(0, 0, 100, 300)
        var position = -1
        bar.setOnLetterChangeListener { position = adapter.getSortLettersFirstPosition(it) }
        // three 18 px rows centred in 300 px start at 123; y 150 is inside "B"
        tap(bar, 95f, 150f)
        assertEquals(2, position)
    }
}
