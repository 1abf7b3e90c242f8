/*
 * Shows a pet's toilet statistics: daily, weekly, monthly and yearly averages, yesterday's count
 * and average duration, and how yesterday compares with a 30-day baseline. onCreate first fills
 * every view with localized labels and zero placeholders, then registers observers on the view
 * model's change signals, and only then fires the six stat requests. Each observer ignores the
 * emitted value and reads the matching result field on the view model instead. The comparison row
 * needs both the yesterday and 30-day results, so whichever of those two arrives second draws it.
 * The other lifecycle overrides only wrap their super calls in page and launch tracing.
 */
package com.belderix.petmarvel.pet.data.toilet

import android.os.Bundle
import androidx.activity.viewModels
import com.efs.sdk.launch.LaunchManager
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityPetCenterDataToiletBinding
import com.umeng.pagesdk.PageManger
import kotlin.math.abs

class PetToiletDataActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any helper touches a view; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityPetCenterDataToiletBinding
    /**
     * Activity-scoped through viewModels(), created lazily on first access and kept across
     * configuration changes, so results may already be present when observers attach.
     */
    private val mVM: PetToiletDataVM by viewModels()

    /**
     * Resolved once, when the activity object is constructed, from a resource id plus a key name.
     * The placeholder text and the observers both reuse these values, for example appending unit
     * to counts.
     */
    private val unit = SysUtil.getStringLocal(R.string.petCenter_chartUnit_times, "petCenter_chartUnit_times")
    private val toilet = SysUtil.getStringLocal(R.string.petCenter_toilet_toilet, "petCenter_toilet_toilet")
    private val dailyToiletAvg = SysUtil.getStringLocal(R.string.petCenter_chart_dailyToiletAvg, "petCenter_chart_dailyToiletAvg")
    private val dailyAvg = SysUtil.getStringLocal(R.string.petCenter_chart_dailyAvg, "petCenter_chart_dailyAvg")
    private val weekly = SysUtil.getStringLocal(R.string.petCenter_feeding_weekly, "petCenter_feeding_weekly")
    private val monthly = SysUtil.getStringLocal(R.string.petCenter_feeding_monthly, "petCenter_feeding_monthly")
    private val yearly = SysUtil.getStringLocal(R.string.petCenter_feeding_yearly, "petCenter_feeding_yearly")
    private val trend = SysUtil.getStringLocal(R.string.petCenter_chartCompare_trend, "petCenter_chartCompare_trend")
    private val yesterdayTimes = SysUtil.getStringLocal(R.string.petCenter_toilet_yesterdayTimes, "petCenter_toilet_yesterdayTimes")
    private val yesterdayAvgDuration = SysUtil.getStringLocal(R.string.petCenter_toilet_yesterdayAvgDuration, "petCenter_toilet_yesterdayAvgDuration")
    private val compareData = SysUtil.getStringLocal(R.string.petCenter_toilet_compareData, "petCenter_toilet_compareData")
    private val vsUsual = SysUtil.getStringLocal(R.string.petCenter_chartCompare_vsUsual, "petCenter_chartCompare_vsUsual")
    private val chartUnitS = SysUtil.getStringLocal(R.string.petCenter_chartUnit_s, "petCenter_chartUnit_s")
    private val equal = SysUtil.getStringLocal(R.string.petCenter_chartCompare_equal, "petCenter_chartCompare_equal")
    private val weeklyAvg = SysUtil.getStringLocal(R.string.petCenter_chart_thisWeeklyAvg, "petCenter_chart_thisWeeklyAvg")
    private val monthlyAvg = SysUtil.getStringLocal(R.string.petCenter_chart_thisMonthlyAvg, "petCenter_chart_thisMonthlyAvg")
    private val yearlyAvg = SysUtil.getStringLocal(R.string.petCenter_chart_thisYearlyAvg, "petCenter_chart_thisYearlyAvg")

    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin trace runs before super.onCreate and the end trace after initData, so the
        // traced span covers inflation and all setup.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityPetCenterDataToiletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUILanguage()
        intListener()
        initObservable()
        initData()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }
    private fun initUILanguage() {
        binding.tvToiletTitle.text = toilet

        binding.tvDayTitle.text = dailyToiletAvg
        // Each "0" stays until its observer fires with a non-null result; a null result leaves the
        // placeholder in place.
        binding.tvDayData.text = "0"
        binding.tvDayUnit.text = unit

        binding.tvWeekTitle.text = weeklyAvg
        binding.tvWeekData.text = "0"
        binding.tvWeekUnit.text = unit

        binding.tvMothTitle.text = monthlyAvg
        binding.tvMothData.text = "0"
        binding.tvMothUnit.text = unit

        binding.tvYearTitle.text = yearlyAvg
        binding.tvYearData.text = "0"
        binding.tvYearUnit.text = unit

        binding.tvWillTitle.text = trend

        binding.tvYesterdayToiletTitle.text = yesterdayTimes
        // Number and unit are joined with no space between them.
        binding.tvYesterdayToiletCount.text = "0" + unit
        binding.tvYesterdayToiletCompareDes.text = vsUsual
        // Both comparison texts start empty and are filled only by yesterdayAnd30DayData.
        binding.tvYesterdayToiletCompareCount.text = ""

        binding.tvYesterdayAvTitle.text = yesterdayAvgDuration
        binding.tvYesterdayAvTime.text = "0" + chartUnitS
        binding.tvYesterdayAvTimeCompare.text = vsUsual
        binding.tvYesterdayAvTimeCompareCount.text = ""

        // compareData is a format string; its placeholder gets "30", the same span as the 30-day
        // baseline used in the comparison.
        binding.tvToiletTimeDes.text = String.format(compareData, "30")
    }

    private fun intListener() {
        binding.ivBackCustom.onClick { finish() }
        binding.ivImageRight.onClick {
            // The help button opens the instructions route with pageType 2.
            ARouter.getInstance().build("/page/pet/data/instructions")
                .withInt("pageType", 2)
                .navigation()
        }
    }

    private fun initObservable() {
        // The emission is used only as a trigger. The text comes from the result field, so a null
        // result changes nothing.
        mVM.toiletStatDataChangedDay.observe(this) {
            mVM.toiletStatDataResultDay?.run {
                binding.tvDayData.text = numAvg.toString()
            }
        }
        mVM.toiletStatDataChangedWeek.observe(this) {
            mVM.toiletStatDataResultWeek?.run {
                binding.tvWeekData.text = numAvg.toString()
            }
        }
        mVM.toiletStatDataChangedMoth.observe(this) {
            mVM.toiletStatDataResultMoth?.run {
                binding.tvMothData.text = numAvg.toString()
            }
        }
        mVM.toiletStatDataChangedYear.observe(this) {
            mVM.toiletStatDataResultYear?.run {
                binding.tvYearData.text = numAvg.toString()
            }
        }

        mVM.toiletStatDataChangedYesterday.observe(this) {
            mVM.toiletStatDataResultYesterday?.run {
                binding.tvYesterdayToiletCount.text = "${num}$unit"
                // A null or zero duration shows "0" plus the seconds unit. Any other value goes
                // through TimeUtil.formatTime.
                binding.tvYesterdayAvTime.text = if(durationDivByNum == 0 || durationDivByNum == null) "0$chartUnitS" else TimeUtil.formatTime(durationDivByNum!!)
                // The comparison is drawn here only if the 30-day result is already in; otherwise
                // the 30-day observer draws it when that result arrives.
                if (mVM.toiletStatDataResult30Day != null) {
                    yesterdayAnd30DayData()
                }
            }

        }
        mVM.toiletStatDataChanged30Day.observe(this) {
            // This is the mirror of the yesterday check. If both results are present, the
            // comparison can run twice, which only rewrites the same texts.
            if (mVM.toiletStatDataResult30Day != null && mVM.toiletStatDataResultYesterday != null) {
                yesterdayAnd30DayData()
            }
        }
    }

    // One request per statistics period, each answered through its own LiveData above
    private fun initData() {
        mVM.getOutStatData(1)
        mVM.getOutStatData(2)
        mVM.getOutStatData(3)
        mVM.getOutStatData(4)
        mVM.getOutStatData(5)
        mVM.getOutStatData(6)
    }

    private fun yesterdayAnd30DayData() {
        // Both callers check both results for null first; without those checks the !! would throw.
        val num1 = mVM.toiletStatDataResultYesterday!!.num
        val num2 = mVM.toiletStatDataResultYesterday!!.durationDivByNum
        val num3 = mVM.toiletStatDataResult30Day!!.numAvg
        val num4 = mVM.toiletStatDataResult30Day!!.durationDivByNum

        val chartCount = num1 - num3
        // A missing duration counts as 0, so a null baseline makes the difference equal to
        // yesterday's whole duration.
        val avTimeCount = (num2 ?: 0) - (num4 ?: 0)
        // A negative Int already prints its own minus sign, so only "+" is added. For example, 5
        // against 3 shows "+2", 2 against 4 shows "-2", and equal counts show the equal label.
        binding.tvYesterdayToiletCompareCount.text = if(chartCount == 0) equal else "${if(chartCount < 0) "" else "+"}$chartCount"
        // Here abs is taken before formatting, so the sign must be added by hand. For example, 40
        // against 55 gives -15, shown as "-" followed by formatTime(15).
        binding.tvYesterdayAvTimeCompareCount.text = if(avTimeCount == 0) equal else "${if(avTimeCount < 0) "-" else "+"}${TimeUtil.formatTime(abs(avTimeCount))}"
    }

    override fun onPause() {
        // The trace wraps super.onPause, as in onStart and onResume.
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        // This is the one launch trace that passes false; the other four pass true.
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }
}
