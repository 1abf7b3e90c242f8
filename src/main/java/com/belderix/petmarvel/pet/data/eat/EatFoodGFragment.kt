/*
 * Shows a pet's food-intake statistics: day, week, month and year averages, yesterday compared
 * with the 30-day average, and a seven-day bar chart. onViewCreated fills every view with zero
 * placeholders, registers observers on the view model's change notifiers, then issues the data
 * requests. Each observer ignores the emitted value and reads the matching result field on
 * PetEatVM, so a null result leaves the previous text in place. Amounts under 1000 are shown in
 * grams; larger ones go through weightGtoKg with the kg unit. isFirst separates the first setup
 * from later tab returns, which only refresh the trend chart.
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
import com.belderix.petmarvel.databinding.FragmentPetEatGDataBinding
import kotlin.math.roundToInt

class EatFoodGFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; any access before that throws, so every view update must come
     * after view creation.
     */
    lateinit var binding: FragmentPetEatGDataBinding
    private val mVM: PetEatVM by viewModels()
    /**
     * Each label and format template is read once through SysUtil.getStringLocal, with both the
     * resource id and its key name, when the fragment instance is built; the templates are filled
     * later with String.format.
     */
    private val unitG = SysUtil.getStringLocal(R.string.petCenter_chartUnit_g, "petCenter_chartUnit_g")
    private val unitKg = SysUtil.getStringLocal(R.string.petCenter_chartUnit_kg, "petCenter_chartUnit_kg")

    private val yesterdayLess = SysUtil.getStringLocal(R.string.petCenter_eating_yesterdayLess, "petCenter_eating_yesterdayLess")
    private val yesterdayMore = SysUtil.getStringLocal(R.string.petCenter_eating_yesterdayMore, "petCenter_eating_yesterdayMore")
    private val yesterdayEqual = SysUtil.getStringLocal(R.string.petCenter_eating_yesterdayEqual, "petCenter_eating_yesterdayEqual")
    private val equal = SysUtil.getStringLocal(R.string.petCenter_chartCompare_equal, "petCenter_chartCompare_equal")
    private val eatingG = SysUtil.getStringLocal(R.string.petCenter_eating_eatingGrams, "petCenter_eating_eatingGrams")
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
    /**
     * True only during the first onViewCreated; it decides whether getBottomData draws a
     * zero-filled chart and whether tabSelectBack reloads.
     */
    var isFirst = true


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPetEatGDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Placeholders are written first so the screen shows zeros until results arrive, and
        // observers are registered before initData starts the requests.
        initUILanguage()
        initObservable()
        initData()
        isFirst = false
    }

    private fun initObservable() {
        /**
         * 日平均数据刷新
         */
        mVM.eatStatDataChangedDay.observe(viewLifecycleOwner) {
            mVM.eatStatDataResultDay?.let {
                // Gram/kilogram switch shared by all average cards: an average of 850 shows "850"
                // with the g unit, while 1250 is converted by weightGtoKg and shown with the kg
                // unit.
                if (it.avg < 1000) {
                    binding.tvDayData.text = "${it.avg}"
                    binding.tvDayUnit.text = unitG
                } else {
                    binding.tvDayData.text = mVM.weightGtoKg(it.avg.toDouble())
                    binding.tvDayUnit.text = unitKg
                }
            }
        }
        /**
         * 周平均数据刷新
         */
        mVM.eatStatDataChangedWeek.observe(viewLifecycleOwner) {
            mVM.eatStatDataResultWeek?.let {
                if (it.avg < 1000) {
                    binding.tvWeekData.text = "${it.avg}"
                    binding.tvWeekUnit.text = unitG
                } else {
                    binding.tvWeekData.text = mVM.weightGtoKg(it.avg.toDouble())
                    binding.tvWeekUnit.text = unitKg
                }
            }
        }
        /**
         * 月平均数据刷新
         */
        mVM.eatStatDataChangedMoth.observe(viewLifecycleOwner) {
            mVM.eatStatDataResultMoth?.let {
                if (it.avg < 1000) {
                    binding.tvMothData.text = "${it.avg}"
                    binding.tvMothUnit.text = unitG
                } else {
                    binding.tvMothData.text = mVM.weightGtoKg(it.avg.toDouble())
                    binding.tvMothUnit.text = unitKg
                }
            }
        }
        /**
         * 年平均数据刷新
         */
        mVM.eatStatDataChangedYear.observe(viewLifecycleOwner) {
            mVM.eatStatDataResultYear?.let {
                if (it.avg < 1000) {
                    binding.tvYearData.text = "${it.avg}"
                    binding.tvYearUnit.text = unitG
                } else {
                    binding.tvYearData.text = mVM.weightGtoKg(it.avg.toDouble())
                    binding.tvYearUnit.text = unitKg
                }
            }
        }
        /**
         * 昨日平均数据刷新
         */
        mVM.eatStatDataChangedYesterday.observe(viewLifecycleOwner) {
            mVM.eatStatDataResultYesterday?.let {
                if (it.avg < 1000) {
                    binding.tvPetWillDataYesterdayTotal.text = "${it.avg}$unitG"
                } else {
                    binding.tvPetWillDataYesterdayTotal.text = "${mVM.weightGtoKg(it.avg.toDouble())}$unitKg"
                }
                // The comparison needs both values, so it runs here only if the 30-day result
                // already exists; the 30-day observer does the same check the other way round, so
                // whichever result arrives second triggers it.
                mVM.eatStatDataResult30Day?.let { r30 -> yesterdayAnd30Day(it.avg, r30.avg) }
            }
        }

        /**
         * 30日平均数据刷新
         */
        mVM.eatStatDataChanged30Day.observe(viewLifecycleOwner) {
            mVM.eatStatDataResult30Day?.let {
                if (it.avg < 1000) {
                    binding.tvPetWillDataAverageTotal.text = "${it.avg}$unitG"
                } else {
                    binding.tvPetWillDataAverageTotal.text = "${mVM.weightGtoKg(it.avg.toDouble())}$unitKg"
                }
                mVM.eatStatDataResultYesterday?.let { rY -> yesterdayAnd30Day(rY.avg, it.avg) }
            }
        }
        /**
         * 底部7天数据刷新
         */
        mVM.eatTrendDataChanged.observe(viewLifecycleOwner) { worker ->
            mVM.eatTrendDataResult?.let { eatTrendData ->
                eatTrendData.days?.let { days ->
                    if (days.size != 7) {
                        // The trend block needs exactly seven days; any other count leaves the
                        // description and chart as they were.
                        return@observe
                    }
                    val listData = ArrayList<EatBarViewBean>()
                    // Days are put in ascending date order before being summed and paired with
                    // labels.
                    val sortedDays = days.sortedWith { t1, t2 -> t1.date.compareTo(t2.date) }
                    val before7Day = TimeUtil.getBefore7Day()
                    var allEat = 0
                    // Every entry is added to the total, while bar i pairs label i from
                    // getBefore7Day with the i-th newest day, since the sorted list is read from
                    // its end.
                    for (i in 0..before7Day.size - 1) {
                        allEat += sortedDays[i].num
                        listData.add(EatBarViewBean(before7Day[i], sortedDays[sortedDays.size - 1 - i].num.toFloat()))
                    }
                    // The average is the rounded integer mean over seven days, e.g. a total of
                    // 4903 gives 700.43, shown as 700.
                    val avg = (allEat / 7.0).roundToInt()
                    val totalText: String
                    val sentence: String
                    if (avg < 1000) {
                        totalText = "$avg$unitG"
                        sentence = String.format(past7DaysAvg, "$avg", unitG)
                    } else {
                        totalText = "${mVM.weightGtoKg(avg.toDouble())}$unitKg"
                        sentence =
                            String.format(past7DaysAvg, mVM.weightGtoKg(avg.toDouble()), unitKg)
                    }
                    // The formatted total is coloured wherever it appears inside the sentence
                    // built from the same value.
                    binding.tvPetWillDataDes2.text =
                        getSpannable(sentence, "$totalText", R.color.color_47A0FF)
                    binding.tvPetWillDataDes2DateTotal.text = "$totalText"
                    if (listData.size != 7) {
                        return@observe
                    }
                    // Chart drawing is deferred through runDelay, as are all chart and
                    // progress-bar updates in this fragment.
                    runDelay {
                        binding.ceBar.setData(listData, avg)
                    }
                }
            }
        }
    }

    private fun initData() {
        // Six stat requests with codes 1 to 6 and the same second argument; their results come
        // back through the six stat observers above.
        mVM.getEatStatData(1, 1)
        mVM.getEatStatData(2, 1)
        mVM.getEatStatData(3, 1)
        mVM.getEatStatData(4, 1)
        mVM.getEatStatData(5, 1)
        mVM.getEatStatData(6, 1)
        getBottomData()
    }

    private fun getBottomData() {
        mVM.getEatTrendData(1)
        // Only on first setup is a chart of seven zero bars drawn, so the axis has date labels
        // before the trend data arrives; later reloads keep the current bars.
        if (isFirst) {
            val listData = ArrayList<EatBarViewBean>()
            val before7Day = TimeUtil.getBefore7Day()
            for (time in before7Day) {
                listData.add(EatBarViewBean(time, 0f))
            }
            runDelay {
                binding.ceBar.setData(listData, 0)
            }
        }
    }

    /**
     * Each return to this tab re-requests the trend data, but only after the first setup has
     * finished, to avoid a second request during creation.
     */
    override fun tabSelectBack() {
        super.tabSelectBack()
        if (!isFirst) {
            getBottomData()
        }
    }

    /**
     * Builds the yesterday-versus-30-day sentence and sets both progress bars. For example,
     * yesterday 1200 and average 800 give a gap of 400, under 1000, so the "more" sentence shows
     * 400 g highlighted and the bar maximum is 1200.
     */
    private fun yesterdayAnd30Day(yesterday: Int, avg30: Int) {
        val maxCurrent: Int
        if (yesterday == avg30) {
            // Equal values use the "equal" wording, with only the equal word highlighted.
            val sentence = String.format(yesterdayEqual, eatingG)
            binding.tvPetWillDataDes.text = getSpannable(sentence, equal, R.color.color_47A0FF)
            maxCurrent = avg30
        } else if (yesterday > avg30) {
            val gap = yesterday - avg30
            // The gap, not the two totals, decides the unit, so a 1500 gap is shown in kg even if
            // both totals are in kg or grams.
            if (gap < 1000) {
                val sentence = String.format(yesterdayMore, eatingG, "$gap", unitG)
                val highlight = String.format(more, "$gap", unitG)
                binding.tvPetWillDataDes.text = getSpannable(sentence, highlight, R.color.color_47A0FF)
            } else {
                val sentence = String.format(yesterdayMore, eatingG, mVM.weightGtoKg(gap.toDouble()), unitKg)
                val highlight = String.format(more, mVM.weightGtoKg(gap.toDouble()), unitKg)
                binding.tvPetWillDataDes.text = getSpannable(sentence, highlight, R.color.color_47A0FF)
            }
            maxCurrent = yesterday
        } else {
            val gap = avg30 - yesterday
            if (gap < 1000) {
                val sentence = String.format(yesterdayLess, eatingG, "$gap", unitG)
                val highlight = String.format(less, "$gap", unitG)
                binding.tvPetWillDataDes.text = getSpannable(sentence, highlight, R.color.color_47A0FF)
            } else {
                val sentence = String.format(yesterdayLess, eatingG, mVM.weightGtoKg(gap.toDouble()), unitKg)
                val highlight = String.format(less, mVM.weightGtoKg(gap.toDouble()), unitKg)
                binding.tvPetWillDataDes.text = getSpannable(sentence, highlight, R.color.color_47A0FF)
            }
            maxCurrent = avg30
        }
        // The larger of the two values becomes the shared maximum, so the longer bar is drawn full
        // and the other in proportion to it.
        var max = maxCurrent
        if (yesterday == 0 && avg30 == 0) {
            max = 0
        }
        // Both bars receive the same maximum so their lengths can be compared.
        runDelay {
            binding.cpbYesterday.setProcess(max, yesterday)
            binding.cpbMoth.setProcess(max, avg30)
        }

    }

    private fun initUILanguage() {
        //日平均
        binding.tvDayTitle.text = dailyEatAvg
        binding.tvDayData.text = "0"
        binding.tvDayUnit.text = unitG

        //本周平均
        binding.tvWeekTitle.text = weeklyAvg
        binding.tvWeekData.text = "0"
        binding.tvWeekUnit.text = unitG

        //本月平均
        binding.tvMothTitle.text = monthlyAvg
        binding.tvMothData.text = "0"
        binding.tvMothUnit.text = unitG

        //本年平均
        binding.tvYearTitle.text = yearlyAvg
        binding.tvYearData.text = "0"
        binding.tvYearUnit.text = unitG

        //趋势
        binding.tvWillTitle.text = trend
        //昨日对比
        val sentence = String.format(yesterdayMore, eatingG, "0", unitG)
        val highlight = String.format(more, "0", unitG)
        binding.tvPetWillDataDes.text = getSpannable(sentence, highlight, R.color.color_47A0FF)
        //昨日
        binding.tvPetWillDataYesterday.text = yesterday
        binding.tvPetWillDataYesterdayTotal.text = "0${unitG}"
        // Label text is the "usual" word followed by the past-average template filled with 30.
        binding.tvPetWillDataAverage.text = usual + String.format(avgPast, "30")
        binding.tvPetWillDataAverageTotal.text = "0${unitG}"
        //近7日均值
        val avgSentence = String.format(past7DaysAvg, "0", unitG)
        binding.tvPetWillDataDes2.text = getSpannable(avgSentence, "0${unitG}", R.color.color_47A0FF)
        // The date range runs from the seven-day start to the end of yesterday; both values are
        // multiplied by 1000L before formatting, which treats them as seconds.
        binding.tvPetWillDataDes2Date.text = dailyAvg + "（${
            TimeUtil.formatTime4(TimeUtil.get7DayStart() * 1000L)
        }-${TimeUtil.formatTime4(TimeUtil.getYesterdayEnd().toInt() * 1000L)}）"
        binding.tvPetWillDataDes2DateTotal.text = "0${unitG}"
    }

    /**
     * Returns the content as a SpannableStringBuilder with the first occurrence of key coloured;
     * if key is absent, the text is returned without any span.
     */
    fun getSpannable(
        contentInfo: String,
        key: String,
        colorResId: Int
    ): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        ssb.append(contentInfo)
        val intHost = ssb.indexOf(key)
        if (intHost != -1) {
            val colorSpan =
                ForegroundColorSpan(SysUtil.getColor(colorResId))
            // SPAN_EXCLUSIVE_INCLUSIVE also extends the colour to any text later appended directly
            // after the highlighted part.
            ssb.setSpan(
                colorSpan,
                intHost,
                intHost + key.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        return ssb
    }

}
