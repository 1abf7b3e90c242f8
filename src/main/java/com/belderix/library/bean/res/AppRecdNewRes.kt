/*
 * Holds one served item and decides whether and how to display it. isShow compares the app version
 * code against a rule in android_version, and getStartUrl picks an image address from android_url
 * by screen density. A close is recorded through SPUtils under a key built from id, action and
 * repeated. setRepeatedTipClose writes that time, isRepeated reads it back, and resetRepeated
 * blanks it once enough days have passed.
 */
package com.belderix.library.bean.res

import android.content.Context
import android.text.TextUtils
import androidx.annotation.Keep
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.SPUtils
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtil

@Keep
data class AppRecdNewRes(
    var id: Int,
    var idx: Int,
    var ios_version: String,
    var android_version: String,
    var action: Int,
    var click_url: String,
    var pic_url: String,
    var repeated: Int,              //关闭后不再提示的天数
    var show_time: Int,
    var android_url: String,
    var content: String?
) {


    //判断版本故意设置不展示
    val isShow: Boolean
        get() {
            // Expects "<versionCode>_<operator>". An empty string gives false, and a value without
            // "_" gives true. An unknown operator leaves false. For example, "120_≥" shows at
            // version code 125 but not at 119.
            var isShow = false
            if (!TextUtils.isEmpty(android_version)) {
                val strings = android_version.split("_")
                if (strings.size > 1) {
                    // An empty number part, as in "_≥", shows the item whatever the operator is.
                    if (TextUtils.isEmpty(strings[0])) {
                        isShow = true
                    } else {
                        val versionCode = SysUtil.getAppVersionCode().toLong()
                        if (strings[1] == "≥") {
                            isShow = versionCode >= strings[0].toLong()
                        } else if (strings[1] == "≤") {
                            isShow = versionCode <= strings[0].toLong()
                        } else {
                            if (strings[1] == "=") {
                                isShow = versionCode == strings[0].toLong()
                            }
                        }
                    }
                } else {
                    isShow = true
                }
            }
            return isShow
        }

    //是否为自有开屏广告（带开屏图片地址），否则为第三方广告位
    val isAdNative: Boolean
        get() = !TextUtils.isEmpty(android_url)

    //判断是否需要重复提示
    val isRepeated: Boolean
        get() {
            //获取上次点击关闭的时间
            var lastTime = ""
            // The key looks like "5_2_3_id" for id 5, action 2 and repeated 3. It is shared with
            // setRepeatedTipClose and resetRepeated, so changing repeated gives a fresh key and
            // earlier closes stop counting.
            val timeStr =
                SPUtils.getInstance().getString(id.toString() + "_" + action + "_" + repeated + "_id")
            if (!TextUtils.isEmpty(timeStr)) lastTime = timeStr
            if (TextUtils.isEmpty(lastTime)) {
                //从来没有点过关闭
                return false
            }
            //判断上次点击关闭的时间，和现在的时间的差距，是不是已经忽略完了
            //计算时间差别
            val closeDay = TimeUtil.twoTimeDay2(
                TimeUtil.stampToDateS(lastTime, "yyyy-MM-dd"),
                TimeUtil.stampToDateS(System.currentTimeMillis().toString() + "", "yyyy-MM-dd")
            )

            //无效参数
            if (repeated <= 0) return false
            var ishow = false
            // A repeated value of zero or less has already returned false. With repeated 3, a day
            // gap of 2 returns true, and a gap of 3 blanks the stored time and returns false.
            if (closeDay >= repeated) {
                ishow = false
                //删除标记
                resetRepeated()
            } else {
                ishow = true
            }
            return ishow
        }

    /**
     * Stores the epoch milliseconds as a string, which isRepeated later reduces to a yyyy-MM-dd
     * date.
     */
    fun setRepeatedTipClose() {
        //记录时间,每次关闭时需要判断现在的时间和上次关闭的时间，如果时间差超过了限制，那么应该恢复弹窗
        SPUtils.getInstance().put(
            id.toString() + "_" + action + "_" + repeated + "_id",
            System.currentTimeMillis().toString() + ""
        )
    }

    fun resetRepeated() {
        // Writes an empty string instead of removing the key, and isRepeated treats that the same
        // as never closed.
        SPUtils.getInstance().put(id.toString() + "_" + action + "_" + repeated + "_id", "")
    }


    //按屏幕密度选择图片地址
    fun getStartUrl(context: Context): String {
        if (TextUtils.isEmpty(android_url)) {
            return ""
        }
        try {
            // android_url must be a JSON object with pic1, pic2 and pic3 keys. A parse failure
            // falls through to the empty return.
            val bean = JSONObject.parseObject(android_url)
            val dpi = context.resources.displayMetrics.densityDpi
            // For example, dpi 320 picks pic1, 400 picks pic2 and 480 picks pic3.
            return if (dpi <= 320) {
                bean.getString("pic1")
            } else if (dpi >= 480) {
                bean.getString("pic3")
            } else {
                bean.getString("pic2")
            }
        } catch (e: java.lang.Exception) {

        }
        return ""
    }

}
