/*
 * Loads pet feeding statistics for one of six date ranges, plus a feeding trend, and formats gram
 * weights for display. Each range has its own result field and its own LiveData flag.
 * getEatStatData turns the range code into start and end times, fetches the data through the
 * repository, then sets that range's flag and field. A caller observes the flag for its range and
 * then reads the matching field.
 */
package com.belderix.petmarvel.pet.data.eat

import androidx.lifecycle.MutableLiveData
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.res.PetEatDataDayRes
import com.belderix.library.bean.res.PetEatDataRes
import com.belderix.library.ext.requestNet
import com.belderix.library.util.TimeUtil
import com.belderix.petmarvel.pet.manager.PetManagerVM

class PetEatVM : PetManagerVM() {

    private val userRepository = UserRepository();

    val eatStatDataChangedDay = MutableLiveData<Boolean>()
    val eatStatDataChangedWeek = MutableLiveData<Boolean>()
    val eatStatDataChangedMoth = MutableLiveData<Boolean>()
    val eatStatDataChangedYear = MutableLiveData<Boolean>()
    val eatStatDataChangedYesterday = MutableLiveData<Boolean>()
    val eatStatDataChanged30Day = MutableLiveData<Boolean>()
    val eatTrendDataChanged = MutableLiveData<Boolean>()

    /**
     * Each field stays null until the first load for its range returns a non-null result.
     */
    var eatStatDataResultDay: PetEatDataRes? = null
    var eatStatDataResultWeek: PetEatDataRes? = null
    var eatStatDataResultMoth: PetEatDataRes? = null
    var eatStatDataResultYear: PetEatDataRes? = null
    var eatStatDataResultYesterday: PetEatDataRes? = null
    var eatStatDataResult30Day: PetEatDataRes? = null
    var eatTrendDataResult: PetEatDataDayRes? = null


    fun getEatStatData(
        dateType: Int,
        searchType: Int
    ) {
        // If dateType is not 1 to 6, no branch matches, and the request is still sent with start
        // and end both 0.
        var start = 0
        var end = 0
        when (dateType) {
            1 -> {
                //今天
                start = TimeUtil.getDayBeginTime()
                end = TimeUtil.getEndDay()
            }
            2 -> {
                //本周
                start = TimeUtil.getWeekStartDay()
                end = TimeUtil.getEndDay()
            }
            3 -> {
                //本月
                start = TimeUtil.getMothStartDay()
                end = TimeUtil.getEndDay()
            }
            4 -> {
                //今年
                start = TimeUtil.getYearStart()
                end = TimeUtil.getEndDay()
            }
            5 -> {
                //昨日
                start = TimeUtil.getYesterdayStart()
                end = TimeUtil.getYesterdayEnd()
            }
            6 -> {
                //30天
                start = TimeUtil.get30DayStart()
                end = TimeUtil.get30DayEnd()
            }
        }

        // When the repository returns null, no flag or field is touched, so observers are not
        // notified.
        requestNet(false) {
            val result = userRepository.getEatStatData(searchType, start, end)
            if (result != null) {
                // The same dateType picks the flag and field pair, so range 3 always goes to the
                // Moth pair. The flag always posts true, so each new load notifies observers
                // again.
                when (dateType) {
                    1 -> {
                        eatStatDataChangedDay.postValue(true)
                        eatStatDataResultDay = result
                    }
                    2 -> {
                        eatStatDataChangedWeek.postValue(true)
                        eatStatDataResultWeek = result
                    }
                    3 -> {
                        eatStatDataChangedMoth.postValue(true)
                        eatStatDataResultMoth = result
                    }
                    4 -> {
                        eatStatDataChangedYear.postValue(true)
                        eatStatDataResultYear = result
                    }
                    5 -> {
                        eatStatDataChangedYesterday.postValue(true)
                        eatStatDataResultYesterday = result
                    }
                    6 -> {
                        eatStatDataChanged30Day.postValue(true)
                        eatStatDataResult30Day = result
                    }
                }
            }
        }
    }


    /**
     * The window is fixed, from get7DayStart to the end of yesterday. dateType is only passed on
     * to the repository and does not change the window.
     */
    fun getEatTrendData(dateType: Int) {
        requestNet(false) {
            val start = TimeUtil.get7DayStart()
            val end = TimeUtil.getYesterdayEnd()
            val result = userRepository.getEatTrendData(dateType, start, end)
            if (result != null) {
                eatTrendDataChanged.postValue(true)
                eatTrendDataResult = result
            }
        }
    }


    // 体重 g kg
    public fun weightGtoKg(weightG: Double): String {
        // From 1000 g up, the value is shown in kilograms. For example, 2000 gives "2", 1250 gives
        // "1.25" and 1500 gives "1.5".
        if (weightG >= 1000) {
            val weightKg = weightG / 1000
            // The remainder modulo 1 is the fractional part, and 0.0 means a whole number of
            // kilograms.
            val weightKgZero = weightKg % 1
            val weightStr = if (weightKgZero == 0.0) {
                weightKg.toInt().toString()
            } else {
                val formatted = String.format("%.2f", weightKg)
                // Only one trailing zero is removed, so "1.50" becomes "1.5".
                if (formatted.endsWith("0")) {
                    String.format("%.1f", weightKg)
                } else {
                    formatted
                }
            }
            return weightStr
        } else {
            // Below 1000 g, the value stays in grams and is rounded to a whole number, so 850.4
            // gives "850".
            val weightKg = weightG
            return String.format("%.0f", weightKg)
        }
    }

}
