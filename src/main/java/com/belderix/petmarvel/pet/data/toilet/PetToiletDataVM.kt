/*
 * Fetches toilet statistics for one of six reporting periods and keeps them for the screen.
 * getOutStatData turns a period code into start and end times from TimeUtil, then asks
 * UserRepository for the data inside requestNet. A non-null result goes into the field for that
 * period, and true is posted to the matching LiveData flag. A flag change therefore signals that
 * the paired result field holds new data. weightGtoKg is a separate helper that formats gram
 * values.
 */
package com.belderix.petmarvel.pet.data.toilet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.res.PetToiletDataRes
import com.belderix.library.ext.requestNet
import com.belderix.library.util.TimeUtil

class PetToiletDataVM  : ViewModel() {

    /**
     * Holds the last non-null result for each period code (1 day, 2 week, 3 Moth, 4 year, 5
     * yesterday, 6 30-day); each stays null until its period has loaded once and is replaced on
     * every later load.
     */
    var toiletStatDataResultDay: PetToiletDataRes? = null
    var toiletStatDataResultWeek: PetToiletDataRes? = null
    var toiletStatDataResultMoth: PetToiletDataRes? = null
    var toiletStatDataResultYear: PetToiletDataRes? = null
    var toiletStatDataResultYesterday: PetToiletDataRes? = null
    var toiletStatDataResult30Day: PetToiletDataRes? = null


    private val userRep = UserRepository()

    /*  toiletStatDataChangedDay 本日  toiletStatDataChangedWeek 本周  toiletStatDataChangedMoth 本月
        toiletStatDataChangedYear 本年  toiletStatDataChangedYesterday 昨日  toiletStatDataChanged30Day 最近30天 */
    val toiletStatDataChangedDay = MutableLiveData<Boolean>()
    val toiletStatDataChangedWeek = MutableLiveData<Boolean>()
    val toiletStatDataChangedMoth = MutableLiveData<Boolean>()
    val toiletStatDataChangedYear = MutableLiveData<Boolean>()
    val toiletStatDataChangedYesterday = MutableLiveData<Boolean>()
    val toiletStatDataChanged30Day = MutableLiveData<Boolean>()


    /**
     * 按统计周期获取如厕统计数据
     */
    fun getOutStatData(dateType: Int) {

        // Both stay 0 for a dateType outside 1 to 6; the request is still made with 0 and 0, but
        // no branch below keeps its result.
        var startTime = 0
        var endTime = 0

        // Codes 1 to 4 all end at TimeUtil.getEndDay() and differ only in their start; codes 5 and
        // 6 take both ends from their own TimeUtil pair.
        when(dateType){
            1-> {
                startTime = TimeUtil.getDayBeginTime()
                endTime = TimeUtil.getEndDay()
            }

            2-> {
                startTime = TimeUtil.getWeekStartDay()
                endTime = TimeUtil.getEndDay()
            }
            3->{
                startTime = TimeUtil.getMothStartDay()
                endTime = TimeUtil.getEndDay()
            }
            4->{
                startTime = TimeUtil.getYearStart()
                endTime = TimeUtil.getEndDay()
            }
            5->{
                startTime =  TimeUtil.getYesterdayStart()
                endTime = TimeUtil.getYesterdayEnd()
            }
            6->{
                startTime =  TimeUtil.get30DayStart()
                endTime = TimeUtil.get30DayEnd()
            }
        }

        requestNet(
                false,
                apiFunc = {
                    val res = userRep.getToiletStatData(startTime, endTime)
                    if (res != null) {
                        // A null response posts nothing and leaves the previous result for that
                        // period in place.
                        when(dateType){
                            1->{
                                toiletStatDataChangedDay.postValue(true)
                                toiletStatDataResultDay = res
                            }
                            2->{
                                toiletStatDataChangedWeek.postValue(true)
                                toiletStatDataResultWeek = res
                            }
                            3->{
                                toiletStatDataChangedMoth.postValue(true)
                                toiletStatDataResultMoth = res
                            }
                            4->{
                                toiletStatDataChangedYear.postValue(true)
                                toiletStatDataResultYear = res
                            }
                            5->{
                                toiletStatDataChangedYesterday.postValue(true)
                                toiletStatDataResultYesterday = res
                            }
                            6->{
                                toiletStatDataChanged30Day.postValue(true)
                                toiletStatDataResult30Day = res
                            }
                        }
                    }
                }
        )
    }



    /**
     * Formats a gram value: below 1000 it gives whole grams, otherwise kilograms with at most two
     * decimals.
     */
    fun weightGtoKg(weightG: Double):String{
        var weightResult = ""
        if (weightG>=1000){
            val weightKg = weightG/1000
            // Exact kilograms drop the decimals, so 2000 gives "2".
            weightResult = if (weightKg%1==0.0){
                weightKg.toInt().toString()
            }else{
                val weightKgString = String.format("%.2f",weightKg)
                // A trailing zero falls back to one decimal, so 1500 gives "1.50" and then "1.5";
                // 1234 stays "1.23".
                if (weightKgString.endsWith("0")){
                    String.format("%.1f",weightKg)
                }else{
                    weightKgString
                }
            }
        }else{
            // Rounds to whole grams, so 250.4 gives "250".
            weightResult = String.format("%.0f",weightG)
        }
        return weightResult
    }
}
