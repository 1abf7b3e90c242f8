/*
 * Shows a pet's eating statistics: four average counts, a yesterday-versus-30-day comparison with
 * two progress bars, and a seven-day trend bar chart. onViewCreated fills every field with zero
 * placeholders, registers observers on PetEatVM, and then sends the requests. Each observer
 * ignores the value it receives and reads the matching result property from the view model.
 * isFirst separates the first load from later tab reselections, which reload only the trend data.
 */
package com.belderix.petmarvel.pet.data.eat

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.belderix.library.bean.local.EatBarViewBean
import com.belderix.library.ext.runDelay
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.FragmentPetEatSumDataBinding
import kotlin.math.roundToInt

class EatFoodSumFragment : BaseFragment() {

    /**
     * Each localized text is looked up once, when the fragment is constructed. Several of them are
     * format patterns that String.format later fills with counts, eatingTime or unitTime.
     */
    private val unitTime = SysUtil.getStringLocal(R.string.petCenter_chartUnit_times, "petCenter_chartUnit_times")
    private val yesterdayLess = SysUtil.getStringLocal(R.string.petCenter_eating_yesterdayLess, "petCenter_eating_yesterdayLess")
    private val yesterdayMore = SysUtil.getStringLocal(R.string.petCenter_eating_yesterdayMore, "petCenter_eating_yesterdayMore")
    private val yesterdayEqual = SysUtil.getStringLocal(R.string.petCenter_eating_yesterdayEqual, "petCenter_eating_yesterdayEqual")
    private val equal = SysUtil.getStringLocal(R.string.petCenter_chartCompare_equal, "petCenter_chartCompare_equal")
    private val eatingTime = SysUtil.getStringLocal(R.string.petCenter_eating_eatingTimes, "petCenter_eating_eatingTimes")
    private val less = SysUtil.getStringLocal(R.string.petCenter_eating_yesterdayLess1, "petCenter_eating_yesterdayLess1")
    private val more = SysUtil.getStringLocal(R.string.petCenter_eating_yesterdayMore1, "petCenter_eating_yesterdayMore1")
    private val avgPast = SysUtil.getStringLocal(R.string.petCenter_chartDesc_avgPast, "petCenter_chartDesc_avgPast")
    private val usual = SysUtil.getStringLocal(R.string.petCenter_chartCompare_usual, "petCenter_chartCompare_usual")
    private val past7DaysAvg = SysUtil.getStringLocal(R.string.petCenter_eating_past7DaysAvg, "petCenter_eating_past7DaysAvg")
    private val dailyAvg = SysUtil.getStringLocal(R.string.petCenter_chart_dailyAvg, "petCenter_chart_dailyAvg")
    private val dailyEatAvg = SysUtil.getStringLocal(R.string.petCenter_chart_dailyEatAvg, "petCenter_chart_dailyEatAvg")
    private val trend = SysUtil.getStringLocal(R.string.petCenter_chartCompare_trend, "petCenter_chartCompare_trend")
    private val yesterday = SysUtil.getStringLocal(R.string.petCenter_chartCompare_yesterday, "petCenter_chartCompare_yesterday")
    private val weeklyAvg = SysUtil.getStringLocal(R.string.petCenter_chart_thisWeeklyAvg, "petCenter_chart_thisWeeklyAvg")
    private val monthlyAvg = SysUtil.getStringLocal(R.string.petCenter_chart_thisMonthlyAvg, "petCenter_chart_thisMonthlyAvg")
    private val yearlyAvg = SysUtil.getStringLocal(R.string.petCenter_chart_thisYearlyAvg, "petCenter_chart_thisYearlyAvg")

    lateinit var binding: FragmentPetEatSumDataBinding
    private val mVM: PetEatVM by viewModels()
    /**
     * Stays true until onViewCreated has finished. While it is true, getBottomData draws an
     * all-zero chart and tabSelectBack does not refresh.
     */
    var isFirst: Boolean = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPetEatSumDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Placeholders are written before the observers are registered, so any result that arrives
        // overwrites the zeros and not the reverse.
        initUILanguage()
        initObservable()
        initData()
        // This is cleared only after initData, so the first getBottomData call still sees true and
        // draws the empty chart.
        isFirst = false
    }

    override fun tabSelectBack() {
        super.tabSelectBack()
        // Skipped until onViewCreated has run, because the observers and the binding are set up
        // there.
        if (!isFirst) {
            getBottomData()
        }
    }

    /**
     * 根据语言切换占位内容
     * */
    private fun initUILanguage() {
        binding.tvDayTitle.text = dailyEatAvg
        binding.tvDayData.text = "0"
        binding.tvDayDataUnit.text = unitTime

        binding.tvWeekTitle.text = weeklyAvg
        binding.tvWeekData.text = "0"
        binding.tvWeekDataUnit.text = unitTime

        binding.tvMothTitle.text = monthlyAvg
        binding.tvMothData.text = "0"
        binding.tvMothDataUnit.text = unitTime

        binding.tvYearTitle.text = yearlyAvg
        binding.tvYearData.text = "0"
        binding.tvYearDataUnit.text = unitTime

        binding.tvWillTitle.text = trend

        // Placeholder uses the "more" pattern with a difference of 0. The claim is formatted
        // separately, and getSpannable colors it only if it appears inside content.
        val content = String.format(yesterdayMore, eatingTime, "0", unitTime)
        val claim = String.format(more, "0", unitTime)
        binding.tvPetWillDataDes.text = getSpannable(content, claim, R.color.color_47A0FF)
        binding.tvPetWillDataYesterday.text = yesterday

        binding.tvPetWillDataYesterdayTotal.text = "0$unitTime"
        // "30" fills avgPast so the baseline label names a 30-day span.
        val content2 = String.format(avgPast, "30")
        binding.tvPetWillDataAverage.text = usual + content2
        binding.tvPetWillDataAverageTotal.text = "0$unitTime"

        val content3 = String.format(past7DaysAvg, "0", unitTime)
        binding.tvPetWillDataDes2.text =
            getSpannable(content3, "0" + unitTime, R.color.color_47A0FF)
        // The start of the seven-day range and the end of yesterday are scaled by 1000 before
        // formatting. They are joined with full-width brackets.
        binding.tvPetWillDataDes2Date.text =
            dailyAvg + "（" + TimeUtil.formatTime4(TimeUtil.get7DayStart() * 1000L) + "-" +
                    TimeUtil.formatTime4(TimeUtil.getYesterdayEnd() * 1000L) + "）"
        binding.tvPetWillDataDes2DateTotal.text = "0$unitTime"
    }

    private fun initObservable() {
        mVM.eatStatDataChangedDay.observe(viewLifecycleOwner) {
            // A null result leaves the placeholder in place. The same holds for the week, month
            // and year observers.
            mVM.eatStatDataResultDay?.let {
                binding.tvDayData.text = it.avg.toString()
            }
        }
        mVM.eatStatDataChangedWeek.observe(viewLifecycleOwner) {
            mVM.eatStatDataResultWeek?.let {
                binding.tvWeekData.text = it.avg.toString()
            }
        }
        mVM.eatStatDataChangedMoth.observe(viewLifecycleOwner) {
            mVM.eatStatDataResultMoth?.let {
                binding.tvMothData.text = it.avg.toString()
            }
        }
        mVM.eatStatDataChangedYear.observe(viewLifecycleOwner) {
            mVM.eatStatDataResultYear?.let {
                binding.tvYearData.text = it.avg.toString()
            }
        }
        //对比-昨日
        mVM.eatStatDataChangedYesterday.observe(viewLifecycleOwner) {
            mVM.eatStatDataResultYesterday?.let { yesterday ->
                binding.tvPetWillDataYesterdayTotal.text = yesterday.avg.toString() + unitTime
                // The comparison needs both results. The yesterday and 30-day observers each check
                // for the other one, so it runs once both have arrived, in either order, and again
                // on any later update.
                mVM.eatStatDataResult30Day?.let { day30 ->
                    yesterdayAnd30Day(yesterday.avg, day30.avg)
                }
            }
        }
        mVM.eatStatDataChanged30Day.observe(viewLifecycleOwner) {
            mVM.eatStatDataResult30Day?.let { day30 ->
                binding.tvPetWillDataAverageTotal.text = day30.avg.toString() + unitTime
                mVM.eatStatDataResultYesterday?.let { yesterday ->
                    yesterdayAnd30Day(yesterday.avg, day30.avg)
                }
            }
        }
        /**
         * 近7日吃喝趋势数据
         * */
        mVM.eatTrendDataChanged.observe(viewLifecycleOwner) {
            mVM.eatTrendDataResult?.let {
                val dataList = ArrayList<EatBarViewBean>()
                var avgTotal = 0
                val days = it.days
                // Trend data is used only when exactly seven days are returned. Any other count
                // leaves the previous chart and text unchanged.
                if (days != null && days.size == 7) {
                    //安日期排序
                    val sortedDays = days.sortedBy { day -> day.date }
                    val dateList = TimeUtil.getBefore7Day()
                    for (i in dateList.indices) {
                        // The sum covers all seven days, so the pairing order below does not
                        // affect it.
                        avgTotal += sortedDays[i].num
                        dataList.add(
                            EatBarViewBean(
                                dateList[i],
                                sortedDays[sortedDays.size - 1 - i].num.toFloat()
                            )
                        )
                    }
                    // Example: counts summing to 17 give 17/7 ≈ 2.43, which rounds to 2. A sum of
                    // 18 gives about 2.57, which rounds to 3.
                    val totalAvg = (avgTotal.toDouble() / 7.toDouble()).roundToInt()
                    val content3 = String.format(past7DaysAvg, totalAvg.toString(), unitTime)
                    val content4 = totalAvg.toString() + unitTime
                    binding.tvPetWillDataDes2.text =
                        getSpannable(content3, content4, R.color.color_47A0FF)
                    binding.tvPetWillDataDes2DateTotal.text = content4
                    // The chart is only replaced when all seven bars were built. The call is
                    // deferred through runDelay.
                    if (dataList.size == 7) {
                        runDelay {
                            binding.ceBar.setData(dataList, totalAvg)
                        }
                    }
                }
            }
        }
    }

    private fun initData() {
        // Six statistic requests, all with the same second argument. Each result arrives through
        // one of the six stat observers.
        mVM.getEatStatData(1, 2)
        mVM.getEatStatData(2, 2)
        mVM.getEatStatData(3, 2)
        mVM.getEatStatData(4, 2)
        mVM.getEatStatData(5, 2)
        mVM.getEatStatData(6, 2)

        getBottomData()
    }

    /**
     * 需要从其它界面切回来刷新用户的操作
     * */
    private fun getBottomData() {
        // Runs on the first load and on every tab reselection. Only the first load also resets the
        // chart to zeros, so a reselection keeps the old bars until new trend data arrives.
        mVM.getEatTrendData(2)

        //近七日
        if (isFirst) {
            val dataList = ArrayList<EatBarViewBean>()
            val dateList = TimeUtil.getBefore7Day()
            for (str in dateList) {
                dataList.add(EatBarViewBean(str, 0f))
            }

            runDelay {
                binding.ceBar.setData(dataList, 0)
            }
        }
    }

    /**
     * Picks the equal, more or less pattern from the sign of yesterdayAvg − day30Avg and always
     * inserts the positive difference. For example, yesterday 5 against a 30-day value of 3 uses
     * the "more" texts with "2". maxCurrent is the larger of the two values.
     */
    private fun yesterdayAnd30Day(yesterdayAvg: Int, day30Avg: Int) {
        val maxCurrent: Int
        //昨日 vs 30日
        if (yesterdayAvg == day30Avg) {
            maxCurrent = day30Avg
            val content = String.format(yesterdayEqual, eatingTime)
            val claim = equal
            binding.tvPetWillDataDes.text = getSpannable(content, claim, R.color.color_47A0FF)
        } else if (yesterdayAvg > day30Avg) {
            maxCurrent = yesterdayAvg
            val different = yesterdayAvg - day30Avg
            val content = String.format(yesterdayMore, eatingTime, different.toString(), unitTime)
            val claim = String.format(more, different.toString(), unitTime)
            binding.tvPetWillDataDes.text = getSpannable(content, claim, R.color.color_47A0FF)
        } else {
            maxCurrent = day30Avg
            val different = day30Avg - yesterdayAvg
            val content = String.format(yesterdayLess, eatingTime, different.toString(), unitTime)
            val claim = String.format(less, different.toString(), unitTime)
            binding.tvPetWillDataDes.text = getSpannable(content, claim, R.color.color_47A0FF)
        }
        var max = maxCurrent
        // When both values are 0, max is 0.
        if (yesterdayAvg == 0 && day30Avg == 0) {
            max = 0
        }
        runDelay {
            // Both bars receive the same max, so they are drawn against one common scale.
            binding.cpbYesterday.setProcess(max, yesterdayAvg)
            binding.cpbMoth.setProcess(max, day30Avg)
        }
    }

    /**
     * 仅支持一种颜色赋值
     * */
    fun getSpannable(
        contentInfo: String,
        key: String,
        colorResId: Int
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(contentInfo)
        val start = spannableStringBuilder.indexOf(key)
        if (start != -1) {
            val colorSpan = ForegroundColorSpan(SysUtil.getColor(colorResId))
            spannableStringBuilder.setSpan(
                colorSpan,
                start,
                start + key.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        return spannableStringBuilder
    }
}
