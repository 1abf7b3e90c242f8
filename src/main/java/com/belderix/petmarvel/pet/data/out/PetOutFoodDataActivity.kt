/*
 * Shows a pet's food-output statistics (daily, weekly, monthly and yearly averages and totals)
 * and, when recent consumption is large enough, a monthly-consumption line with an optional
 * product banner. onCreate inflates the layout, fills every label with localized text and "0"
 * placeholders, starts five statistics requests and a banner request on the view model, and then
 * registers observers. Each observer ignores its LiveData payload and reads the matching result
 * field on the view model instead. The 30-day result and the banner list feed one renderer, so the
 * consumption block appears correctly whichever of the two arrives last.
 */
package com.belderix.petmarvel.pet.data.out

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.res.PetOutDataRes
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityPetCenterDataOutBinding
import com.umeng.pagesdk.PageManger

class PetOutFoodDataActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other method reads it, so the views can be touched only
     * after setContentView.
     */
    private lateinit var binding: ActivityPetCenterDataOutBinding
    private val mVM: PetOutFoodDataVM by viewModels()
    /**
     * These localized strings are fetched once, when the activity object is constructed, and are
     * reused by initUILanguage and showOutDataAndGoods.
     */
    private val portions = SysUtil.getStringLocal(R.string.petCenter_feeding_portions, "petCenter_feeding_portions")
    private val dailyFeedAvg = SysUtil.getStringLocal(R.string.petCenter_chart_dailyFeedAvg, "petCenter_chart_dailyFeedAvg")
    private val unit = SysUtil.getStringLocal(R.string.petCenter_chartUnit_portions, "petCenter_chartUnit_portions")
    private val dailyAvg = SysUtil.getStringLocal(R.string.petCenter_chart_dailyAvg, "petCenter_chart_dailyAvg")
    private val weekly = SysUtil.getStringLocal(R.string.petCenter_feeding_weekly, "petCenter_feeding_weekly")
    private val monthly = SysUtil.getStringLocal(R.string.petCenter_feeding_monthly, "petCenter_feeding_monthly")
    private val yearly = SysUtil.getStringLocal(R.string.petCenter_feeding_yearly, "petCenter_feeding_yearly")
    private val trend = SysUtil.getStringLocal(R.string.petCenter_chartCompare_trend, "petCenter_chartCompare_trend")
    private val feedingSum = SysUtil.getStringLocal(R.string.petCenter_feeding_feedingSum, "petCenter_feeding_feedingSum")
    private val viewDetails = SysUtil.getStringLocal(R.string.petCenter_feeding_viewDetails, "petCenter_feeding_viewDetails")
    /**
     * Used as a String.format pattern with a single string argument, the "<value> kg" text built
     * in showOutDataAndGoods.
     */
    private val consumption = SysUtil.getStringLocal(R.string.petCenter_feeding_monthlyConsumption, "petCenter_feeding_monthlyConsumption")
    private val weeklyAvg = SysUtil.getStringLocal(R.string.petCenter_chart_thisWeeklyAvg, "petCenter_chart_thisWeeklyAvg")
    private val monthlyAvg = SysUtil.getStringLocal(R.string.petCenter_chart_thisMonthlyAvg, "petCenter_chart_thisMonthlyAvg")
    private val yearlyAvg = SysUtil.getStringLocal(R.string.petCenter_chart_thisYearlyAvg, "petCenter_chart_thisYearlyAvg")

    /**
     * 页面初始化
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace begin and end calls bracket super.onCreate and the whole setup, so the
        // measured span includes layout inflation and the initial requests.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityPetCenterDataOutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The labels and "0" placeholders are set before the requests start, so the screen never
        // shows empty value fields while data loads.
        initUILanguage()
        initView()
        initData()
        initObservable()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initView() {
        binding.apply {
            ivBackCustom.onClick {
                finish()
            }
            ivImageRight.onClick {
                ARouter.getInstance()
                    .build("/page/pet/data/instructions")
                    .withInt("pageType", 1)
                    .navigation()
            }
            tvGoodsDetail.onClick {
                // The first banner is the one shown in the goods block; the guard leaves the click
                // doing nothing until the banner list has items.
                if (mVM.bannerData.size > 0) {
                    mVM.goAdvertisePage(mVM.bannerData[0], this@PetOutFoodDataActivity)
                }
            }
        }
    }

    /**
     * 国际化
     */
    private fun initUILanguage() {
        binding.apply {
            tvOutFood.text = portions
            tvDayTitle.text = dailyFeedAvg
            tvDayData.text = "0"
            tvDayUnit.text = unit
            tvWeekTitle.text = weeklyAvg
            tvWeekData.text = "0"
            tvWeekUnit.text = unit
            tvMothTitle.text = monthlyAvg
            tvMothData.text = "0"
            tvMothUnit.text = unit
            tvYearTitle.text = yearlyAvg
            tvYearData.text = "0"
            tvYearUnit.text = unit

            tvWillTitle.text = trend
            tvOutFoodWeek.text = weekly
            tvOutFoodWeekTotal.text = feedingSum
            tvOutFoodWeekCount.text = "0"
            tvOutFoodWeekUnit.text = unit
            tvOutFoodMoth.text = monthly
            tvOutFoodMothTotal.text = feedingSum
            tvOutFoodMothCount.text = "0"
            tvOutFoodMothUnit.text = unit
            tvOutFoodYear.text = yearly
            tvOutFoodYearTotal.text = feedingSum
            tvOutFoodYearCount.text = "0"
            tvOutFoodYearUnit.text = unit
            tvOutFoodMothEat.text = "0"
            // The goods description stays empty until a banner with non-null content is rendered.
            tvGoodsDes.text = ""
            tvGoodsDetail.text = viewDetails

        }
    }

    private fun initData() {
        // One request goes out for each statistics code 1 through 5, and the banner is requested
        // last; the results are read back through the five outStatDataChanged observers and
        // bannerResult.
        mVM.getOutStatData(1)
        mVM.getOutStatData(2)
        mVM.getOutStatData(3)
        mVM.getOutStatData(4)
        mVM.getOutStatData(5)
        mVM.getBanner()
    }

    private fun initObservable() {
        // Observers run on the main thread once this activity is at least started, and each one
        // writes only the views for its own period.
        mVM.outStatDataChangedDay.observe(this@PetOutFoodDataActivity) {
            val outStatDataResult = mVM.outStatDataResultDay
            // A null result leaves the "0" placeholders in place.
            outStatDataResult?.let {
                binding.tvDayData.text = it.avg.toString()
            }
        }
        mVM.outStatDataChangedWeek.observe(this@PetOutFoodDataActivity) {
            val outStatDataResult = mVM.outStatDataResultWeek
            outStatDataResult?.let {
                binding.tvWeekData.text = it.avg.toString()
                binding.tvOutFoodWeekCount.text = it.total.toString()
            }
        }
        mVM.outStatDataChangedMoth.observe(this@PetOutFoodDataActivity) {
            val outStatDataResult = mVM.outStatDataResultMoth
            outStatDataResult?.let {
                binding.tvMothData.text = it.avg.toString()
                binding.tvOutFoodMothCount.text = it.total.toString()
            }
        }
        mVM.outStatDataChangedYear.observe(this@PetOutFoodDataActivity) {
            val outStatDataResult = mVM.outStatDataResultYear
            outStatDataResult?.let {
                binding.tvYearData.text = it.avg.toString()
                binding.tvOutFoodYearCount.text = it.total.toString()
            }
        }
        // The 30-day result and the banner list are both needed for the goods block, so both
        // observers call the same renderer with the latest 30-day result.
        mVM.outStatDataChanged30Day.observe(this@PetOutFoodDataActivity) {
            val outStatDataResult = mVM.outStatDataResult30Day
            outStatDataResult?.let {
                showOutDataAndGoods(it)
            }
        }
        mVM.bannerResult.observe(this@PetOutFoodDataActivity) {
            // If the banner list arrives before any 30-day result, this field is null and nothing
            // is drawn; the 30-day observer draws the block later.
            val outStatDataResult = mVM.outStatDataResult30Day
            outStatDataResult?.let {
                showOutDataAndGoods(it)
            }
        }
    }

    private fun showOutDataAndGoods(it: PetOutDataRes) {
        // total is scaled by 10 into a gram figure; for example, a total of 150 gives 1500.
        val totalGrams = it.total * 10
        // The block is shown only if the gram figure is at least 1000 and weightGtoKg does not
        // return a value below 1. With 1500 the first check passes, and the block then depends on
        // the converted value.
        if (totalGrams >= 1000 && !(mVM.weightGtoKg(totalGrams.toDouble())
                .toDouble() < 1)
        ) {
            // With a banner, the goods frame shows the highlighted consumption text, the banner
            // description and the banner image, and the standalone consumption line is hidden.
            if (mVM.bannerData.size > 0) {
                val banner = mVM.bannerData[0]
                binding.flGoods.visibility = View.VISIBLE
                binding.tvOutFoodMoth2.visibility = View.GONE
                binding.tvOutFoodMothEat.text =
                    getSpannable(
                        String.format(consumption, "${mVM.weightGtoKg(totalGrams.toDouble())} kg"),
                        "${mVM.weightGtoKg(totalGrams.toDouble())}", R.color.color_FF832F
                    )
                banner.content?.let {
                    binding.tvGoodsDes.text = it
                }
                Glide.with(this).load(banner.pic_url).into(binding.ivGoodsImg)
            } else {
                binding.tvOutFoodMoth2.visibility = View.VISIBLE
                binding.tvOutFoodMoth2.text =
                    getSpannable(
                        String.format(consumption, "${mVM.weightGtoKg(totalGrams.toDouble())} kg"),
                        "${mVM.weightGtoKg(totalGrams.toDouble())}", R.color.color_FF832F
                    )

            }
        } else {
            // Below the threshold, both the goods frame and the standalone line are hidden, so a
            // smaller later result removes a block that was shown before.
            binding.flGoods.visibility = View.GONE
            binding.tvOutFoodMoth2.visibility = View.GONE
        }
    }

    /**
     * Builds text in which the first occurrence of key is colored, resized and given a font span.
     * If key is absent, indexOf returns -1 and plain text comes back. Example: for "Used 1.5 kg"
     * with key "1.5", start is 5 and the spans cover indices 5 to 8.
     */
    fun getSpannable(contentInfo: String, key: String, colorResId: Int): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(contentInfo)
        val start = spannableStringBuilder.indexOf(key)
        if (start != -1) {
            val colorSpan = ForegroundColorSpan(SysUtil.getColor(colorResId))
            val size = AbsoluteSizeSpan(SysUtil.getDimen(R.dimen.ft16).toInt())
            val font = ResourcesCompat.getFont(this, R.font.misansbold)
            // The color span is EXCLUSIVE_INCLUSIVE, so it would also cover characters inserted
            // right after the key. The size and font spans stop exactly at the key's end.
            spannableStringBuilder.setSpan(
                colorSpan,
                start,
                key.length + start,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableStringBuilder.setSpan(
                size,
                start,
                key.length + start,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                font,
                start,
                key.length + start,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableStringBuilder
    }

    override fun onResume() {
        // As in onCreate, the page trace brackets the super call so the timing covers the
        // framework's own lifecycle work.
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onRestart() {
        // The lifecycle callbacks that follow each report their event to LaunchManager before
        // calling super, and onStart also wraps super in a page trace.
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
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

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

}
