/*
 * Holds the data for a food-output statistics screen: a sorted and filtered banner list, plus one
 * stored PetOutDataRes for each period (day, week, month, year, 30 days). Both requests go through
 * requestNet. Each stores its result in a public field and posts to a matching
 * MutableLiveData<Boolean>, so observers react to the flag and then read the field. The class also
 * formats gram weights for display. It opens a tapped banner by its action code in an in-app web
 * page, a routed page or the system browser.
 */
package com.belderix.petmarvel.pet.data.out

import android.content.Context
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.res.AppRecdNewRes
import com.belderix.library.bean.res.PetOutDataRes
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.requestNet
import com.belderix.library.util.TimeUtil
import com.belderix.petmarvel.start.WebViewStartActivity

class PetOutFoodDataVM : ViewModel() {

    private val userRep = UserRepository()

    //Banner数据列表
    val bannerData: MutableList<AppRecdNewRes> = mutableListOf()

    /**
     * Posts true after bannerData is refilled, and false on a request error or a null response.
     */
    val bannerResult = MutableLiveData<Boolean>()

    //获取历史出粮-日统计数据
    var outStatDataResultDay: PetOutDataRes? = null
    /**
     * Only ever posted true; a failed or null request posts nothing, so outStatDataResultDay keeps
     * its earlier value. The week, month, year and 30-day pairs follow the same rule.
     */
    val outStatDataChangedDay = MutableLiveData<Boolean>()

    //获取历史出粮-周统计数据
    var outStatDataResultWeek: PetOutDataRes? = null
    val outStatDataChangedWeek = MutableLiveData<Boolean>()

    //获取历史出粮-月统计数据
    var outStatDataResultMoth: PetOutDataRes? = null
    val outStatDataChangedMoth = MutableLiveData<Boolean>()

    //获取历史出粮-年统计数据
    var outStatDataResultYear: PetOutDataRes? = null
    val outStatDataChangedYear = MutableLiveData<Boolean>()

    //获取历史出粮-30天统计数据
    var outStatDataResult30Day: PetOutDataRes? = null
    val outStatDataChanged30Day = MutableLiveData<Boolean>()

    fun getBanner() {
        // With no configured country the method returns before any request, and bannerResult
        // receives no value.
        val countryBean = ServiceConfig.country ?: return
        requestNet(needShowLoading = false, errorCallback = {
            bannerResult.postValue(false)
        }) {
            // A null response is reported the same way as a request error.
            val bannerRequestResult = userRep.getDeviceOutFoodBanner(countryBean.domain_abbreviation) ?: run {
                bannerResult.postValue(false)
                return@requestNet
            }
            // Sorting runs before filtering, so hidden items never affect order: idx 3, 1, 2 with
            // idx 1 hidden gives 2, 3.
            val bannerResultSort = bannerRequestResult.sortedBy { it.idx }
            // The list is cleared only after a successful response, so a failed request leaves the
            // earlier banners in place.
            bannerData.clear()

            bannerData.addAll(bannerResultSort.filter { it.isShow })

            bannerResult.postValue(true)
        }
    }

    /**
     * 获取历史出粮统计数据
     * @param dateType 1：日 2：周 3：月 4：年 5：30天
     */
    fun getOutStatData(dateType: Int) {
        // A dateType outside 1 to 5 leaves both times at 0, but the request is still sent. Its
        // result is then stored nowhere, because the second when has no matching branch.
        var startTime = 0
        var endTime = 0
        when (dateType) {
            1 -> {
                startTime = TimeUtil.getDayBeginTime()
                // Periods 1 to 4 all end at TimeUtil.getEndDay() and differ only in their start
                // time.
                endTime = TimeUtil.getEndDay()
            }
            2 -> {
                startTime = TimeUtil.getWeekStartDay()
                endTime = TimeUtil.getEndDay()
            }
            3 -> {
                startTime = TimeUtil.getMothStartDay()
                endTime = TimeUtil.getEndDay()
            }
            4 -> {
                startTime = TimeUtil.getYearStart()
                endTime = TimeUtil.getEndDay()
            }
            5 -> {
                // The 30-day period takes both its start and its end from its own TimeUtil pair.
                startTime = TimeUtil.get30DayNoYesterdayStart()
                endTime = TimeUtil.get30DayNoYesterdayEnd()
            }
        }
        requestNet(needShowLoading = false) {
            // A null result ends the block with no flag posted.
            val outStatDataResult = userRep.getOutStatData(startTime, endTime) ?: return@requestNet
            when (dateType) {
                1 -> {
                    outStatDataChangedDay.postValue(true)
                    outStatDataResultDay = outStatDataResult
                }
                2 -> {
                    outStatDataChangedWeek.postValue(true)
                    outStatDataResultWeek = outStatDataResult
                }
                3 -> {
                    outStatDataChangedMoth.postValue(true)
                    outStatDataResultMoth = outStatDataResult
                }
                4 -> {
                    outStatDataChangedYear.postValue(true)
                    outStatDataResultYear = outStatDataResult
                }
                5 -> {
                    outStatDataChanged30Day.postValue(true)
                    outStatDataResult30Day = outStatDataResult
                }
            }
        }
    }

    /**
     * 出粮统计-克数转换成Kg
     */
     fun weightGtoKg(weightG: Double): String {
        // Worked values: 2000 gives "2", 1250 gives "1.25", and 1500 first formats as "1.50",
        // which ends in 0, so it becomes "1.5".
        return if (weightG >= 1000) {
            val kg = weightG / 1000
            if (kg % 1.0 == 0.0) {
                kg.toInt().toString()
            } else {
                // String.format uses the default locale, so the decimal separator can be a comma;
                // the trailing-zero check still works.
                val pie2Str = String.format("%.2f", kg)
                if (pie2Str.endsWith("0")) {
                    String.format("%.1f", kg)
                } else
                    pie2Str
            }
        } else {
            // Below 1000 the value is rounded to whole grams with no unit change, e.g. 12.6 gives
            // "13".
            String.format("%.0f", weightG)
        }
    }

    fun goAdvertisePage(bannerRes: AppRecdNewRes, context: Context) {
        // Action codes: 1 opens an in-app web page, 2 the shop route, 3 a route taken from
        // click_url, and 4 the system browser. Any other code falls back to the in-app web page.
        when(bannerRes.action){
            //打开H5
            1->{
                val intent = Intent(context, WebViewStartActivity::class.java).apply {
                    putExtra("url", bannerRes.click_url)
                }
                context.startActivity(intent)
            }
            //打开商城
            2->{
                // click_url is passed to the shop page as the "url" string.
                ARouter.getInstance().build("/page/main/shop").withString("url",bannerRes.click_url).navigation()
            }
            //打开app
            3->{
                // Here click_url is used as the route path itself, not as a web address.
                ARouter.getInstance().build(bannerRes.click_url).navigation()
            }
            //跳转至系统浏览器
            4->{
                val uri = Uri.parse(bannerRes.click_url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // BROWSABLE limits the targets to activities that accept links from a browser. If
                // no app matches, the exception is caught and only printed, so the tap does
                // nothing.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            else -> {
                //默认H5
                val intent = Intent(context, WebViewStartActivity::class.java).apply {
                    putExtra("url", bannerRes.click_url)
                }
                context.startActivity(intent)
            }
        }
    }

}
