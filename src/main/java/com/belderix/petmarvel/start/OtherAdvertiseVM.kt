/*
 * Decides at launch whether a third-party splash ad may be shown, using JSON strings cached in
 * SharedPreferences through SPUtils. changeOtherAdTag first parses the forbidden rules, which also
 * fills the forbidden field that checkShowAd reads later, so that parse must come before any count
 * or interval check. It then looks at the cached ad list, and the display record read by isShowAd.
 * saveAdData writes a new display record after a third-party ad is shown. One shared instance is
 * created lazily under synchronization.
 */
package com.belderix.petmarvel.start

import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.belderix.library.bean.res.AppRecdNewRes
import com.belderix.library.bean.res.ForbiddenDataRes
import com.belderix.library.bean.res.LocalForbiddenData

/**
 * The private constructor makes instance the only way to get this object.
 */
class OtherAdvertiseVM private constructor() {

    val TAG = "LaunchNewActivity"
    /**
     * Assigned only when the stored rules string is non-empty; checkShowAd falls back to allowing
     * the ad when it is null.
     */
    private var forbidden: ForbiddenDataRes? = null

    companion object {
        val instance: OtherAdvertiseVM by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OtherAdvertiseVM()
        }
    }

    /**
     * Returns true when a third-party ad may be shown. A forbiddenStatus of 1 always gives false.
     * A first visible cached entry that is native also gives false. A non-native first entry, or a
     * missing, empty or fully hidden list, defers to checkShowAd.
     */
    fun changeOtherAdTag(): Boolean {
        var listData = false
        //1.判断是否屏蔽第三方
        val adForbiddenData = isAdForbiddenData()
        if (adForbiddenData) {//不展示第三方
            Log.i(TAG, "是否屏蔽第三方----->true")
            listData = false
        } else {//展示第三方缓存判断
            Log.i(TAG, "是否屏蔽第三方----->false")
            //2.获取广告本地缓存数据
            val localAdvertise = startLocalAdvertise()
            if (localAdvertise != null) {
                if (localAdvertise.isNotEmpty()) {
                    //3.判断是否有缓存数据
                    val cloudDataList = localAdvertise.filter { it.isShow }
                    if (cloudDataList.isNotEmpty()) {
                        //4.判断缓存数据第一条是否是第三方
                        Log.i(TAG, "广告第三方缓存判断----->${!cloudDataList[0].isAdNative}")
                        // For example, visible entries [non-native, native] make listData true, so
                        // the count and interval rules decide.
                        listData = !cloudDataList[0].isAdNative
                        //5.缓存第三方，判断是否展示
                        if (listData) {
                            listData = checkShowAd()
                        }
                    } else {
                        listData = checkShowAd()
                    }
                } else {//没有广告的缓存数据
                    listData = checkShowAd()
                }
            } else {
                listData = checkShowAd()
            }
        }

        return listData
    }

    /**
     * Defaults to true, so the ad is allowed when no rules were parsed.
     */
    private fun checkShowAd(): Boolean {
        var listData1 = true
        if (forbidden != null) {
            Log.i(
                TAG,
                "不屏蔽第三方广告-规则是----->" + forbidden!!.thirdPartInterval + "----" + forbidden!!.thirdPartLimit
            )
            //6.判断次数与间隔
            listData1 = isShowAd(forbidden!!.thirdPartInterval, forbidden!!.thirdPartLimit)
        }
        return listData1
    }

    /**
     * 判断第三方广告是否匹配屏蔽状态
     */
    private fun isAdForbiddenData(): Boolean {
        val adForbiddenStr = SPUtils.getInstance().getString("app_other_start_advertise")
        if (!TextUtils.isEmpty(adForbiddenStr)) {
            forbidden = GsonUtils.fromJson(
                adForbiddenStr,
                object : TypeToken<ForbiddenDataRes>() {}.type
            )
            // Any status other than 1, or a null parse result, leaves third-party ads allowed.
            return forbidden != null && forbidden!!.forbiddenStatus == 1
        }

        return false
    }

    private fun startLocalAdvertise(): List<AppRecdNewRes>? {
        val galleryUrl = SPUtils.getInstance().getString("app_local_start_advertise")
        if (!TextUtils.isEmpty(galleryUrl)) {
            return GsonUtils.fromJson(
                galleryUrl,
                object : TypeToken<List<AppRecdNewRes>>() {}.type
            )
        }
        return null
    }

    /**
     * 展示第三方广告数据保存
     */
    fun saveAdData() {
        // The new record takes the current time for both time fields. It starts with a count of 1,
        // unless an earlier record exists. In that case countReset is applied to the earlier
        // record and its todayCount replaces the 1.
        val data = LocalForbiddenData(System.currentTimeMillis(), 1, System.currentTimeMillis())
        val adShowStr = SPUtils.getInstance().getString("app_other_start_advertise_show")
        if (!TextUtils.isEmpty(adShowStr)) {
            val fromJson: LocalForbiddenData? = GsonUtils.fromJson(
                adShowStr,
                object : TypeToken<LocalForbiddenData>() {}.type
            )
            Log.i(TAG, "saveAdData第三方本地缓存数据1----->" + adShowStr)
            fromJson?.countReset()
            data.todayCount = fromJson!!.todayCount
        }
        Log.i(TAG, "saveAdData第三方本地缓存数据2-添加缓存----->" + GsonUtils.toJson(data))
        SPUtils.getInstance().put("app_other_start_advertise_show", GsonUtils.toJson(data))
    }

    /**
     * 判断广告是否超过限制间隔与数量，返回true=展示该广告，false=不展示
     */
    private fun isShowAd(
        thirdPartInterval: Int,
        thirdPartLimit: Int
    ): Boolean{
        val adShowStr = SPUtils.getInstance().getString("app_other_start_advertise_show")
        if (!TextUtils.isEmpty(adShowStr)) {
            Log.i(TAG, "isShowAd----->" + adShowStr)
            val fromJson: LocalForbiddenData? = GsonUtils.fromJson(
                adShowStr,
                object : TypeToken<LocalForbiddenData>() {}.type
            )
            val r = fromJson!!
            val countShow = r.isCountShowAd(thirdPartLimit)

            val timeShow = r.isIntervalTimeShowAd(thirdPartInterval)
            Log.i(TAG, "countShow----->$countShow")
            Log.i(TAG, "timeShow----->$timeShow")
            // Shows only when the count check is false and the interval check is true. For
            // example, a count check of true blocks the ad whatever the interval.
            return !countShow && timeShow
        }
        Log.i(TAG, "isShowAd----->true")
        // With no stored display record, nothing limits the ad yet.
        return true
    }

    /**
     * 是否有本地广告开屏数据
     */
    fun isHaveLocalAd(): Boolean {
        // A missing cache gives false without scanning.
        val localAdvertise = startLocalAdvertise()
        return if (localAdvertise != null) {
            getAdvertiseStartData(localAdvertise)
        } else {
            false
        }
    }

    /**
     * 判断缓存中第一条展示且不重复的开屏广告是否为原生广告
     */
    private fun getAdvertiseStartData(cloudDataList: List<AppRecdNewRes>): Boolean {
        val tempListH5 = arrayListOf<AppRecdNewRes>()
        val tempListGallery = arrayListOf<AppRecdNewRes>()
        // Keeps entries that are shown and not repeated, in list order. For example, [hidden,
        // shown but repeated, shown native] yields true.
        for (item in cloudDataList) {
            if (item.isShow) {
                if (!item.isRepeated) {
                    tempListGallery.add(item)
                }
            }
        }
        tempListH5.addAll(tempListGallery)

        return if (tempListH5.size > 0) {
            tempListH5[0].isAdNative
        } else {
            false
        }
    }

}
