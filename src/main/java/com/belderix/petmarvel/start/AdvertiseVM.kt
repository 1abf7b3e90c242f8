/*
 * Supplies the splash screen with its ad, countdown label and finish signal, all as LiveData the
 * activity observes. getAdvertiseStartLocal reads a JSON ad list from SPUtils, keeps ads that are
 * to be shown and not yet shown, and publishes the first, or signals stopCountDown when none is
 * left. startCountDown then ticks once a second on an RxJava interval, posting the remaining time
 * and finally stopCountDown, which also disposes the timer. getConfig separately fetches the
 * launch configuration into mConfigRes.
 */
package com.belderix.petmarvel.start

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.belderix.library.api.repository.ConfigRepository
import com.belderix.library.bean.res.AppRecdNewRes
import com.belderix.library.bean.res.ConfigRes
import com.belderix.library.ext.requestNet
import com.belderix.library.util.LogPet
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

@Suppress("EXPERIMENTAL_API_USAGE")
class AdvertiseVM : ViewModel() {

    val mConfigRes = MutableLiveData<ConfigRes>()

    val downCountDes = MutableLiveData<String>()

    val stopCountDown = MutableLiveData<Boolean>()

    /**
     * Set only by startCountDown; stopCountDown checks isInitialized so it can be called before
     * any countdown has started.
     */
    lateinit var countDownSubscribe: Disposable
    private var countDownTimeDef = 3L//默认3秒

    private val advertiseData: MutableList<AppRecdNewRes> = mutableListOf()// 广告数据
    val advertiseDataResult = MutableLiveData<AppRecdNewRes>()

    //获取配置信息
    fun getConfig() {
        requestNet(false, {
            mConfigRes.postValue(null)
        }, {
            val configRes = ConfigRepository().getLaunchConfig()
            if (configRes != null) mConfigRes.postValue(configRes)
        })
    }

    fun startCountDown(countTime: Long?) {
        countDownTimeDef = countTime ?: 3L //默认广告页显示3秒
        downCountDes.postValue(String.format(SysUtil.getString(R.string.skip), "${countDownTimeDef}s"))
        // interval emits 0, 1, 2… one second apart, starting a second after subscribing on
        // RxJava's computation scheduler, hence postValue. With countTime 3 the label shows 3s,
        // then 2s, 1s, 0s at ticks 0 to 2; tick 3 gives -1 and stops, about four seconds in all.
        countDownSubscribe = Observable.interval(1, TimeUnit.SECONDS).subscribe {
            if (countDownTimeDef - 1 - it < 0) {
                stopCountDown()
            } else {
                LogPet.e("倒计时：${countDownTimeDef - 1 - it} s")
                downCountDes.postValue(
                    String.format(
                        SysUtil.getString(R.string.skip),
                        "${countDownTimeDef - 1 - it}s"
                    )
                )
            }
        }
    }

    fun stopCountDown() {
        stopCountDown.postValue(true)
        if (::countDownSubscribe.isInitialized) countDownSubscribe.dispose()
    }

    // 从SP中获取广告页数据
    fun getAdvertiseStartLocal(){
        val appRecd = startLocalAdvertise()
        if (appRecd != null)
            getAdvertiseStartData(appRecd)
        else
            stopCountDown.postValue(true)
    }

    private fun getAdvertiseStartData(it: List<AppRecdNewRes>) {
        advertiseData.clear()
        // 只保留需要展示且未展示过的广告
        advertiseData.addAll(
            it.filter {
                it.isShow && !it.isRepeated
            }
        )
        // Only the first qualifying ad is published.
        if (advertiseData.size > 0) {
            advertiseDataResult.postValue(advertiseData[0])
        } else {
            stopCountDown.postValue(true)
        }
    }

    // 从SP中获取广告页的数据
    private fun startLocalAdvertise(): List<AppRecdNewRes>? {
        val json = SPUtils.getInstance().getString("app_local_start_advertise")
        // A missing or empty value gives null; a stored empty list parses to an empty list and
        // ends in stopCountDown through getAdvertiseStartData.
        if (!TextUtils.isEmpty(json)) {
            return GsonUtils.fromJson<List<AppRecdNewRes>>(json,object : TypeToken<List<AppRecdNewRes>>() {}.type)
        }
        return null
    }
}
