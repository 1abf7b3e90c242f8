/*
 * Receives MobPush callbacks. Only custom pass-through messages drive behaviour: their content is
 * matched against three fixed command strings. Two of these post ReLoginEvent(true) on the default
 * EventBus and show a toast; the third posts LanguageTagResult. Notification arrivals and alias
 * results are only logged, while clicks and tag results are left unhandled.
 */
package com.belderix.petmarvel.receiver

import android.content.Context

import com.mob.pushsdk.MobPushCustomMessage
import com.mob.pushsdk.MobPushNotifyMessage
import com.mob.pushsdk.MobPushReceiver
import com.belderix.library.bean.event.LanguageTagResult
import com.belderix.library.bean.event.ReLoginEvent
import com.belderix.library.util.LogPet
import com.belderix.library.util.SysUtil
import com.belderix.library.util.ToastPet
import com.belderix.petmarvel.R

import org.greenrobot.eventbus.EventBus

/**
 * mob推送 广播接收器
 */
class MobPushChildRev : MobPushReceiver {

    /**
     * 接收自定义消息透传
     */
    override fun onCustomMessageReceive(p0: Context?, message: MobPushCustomMessage?) {
        LogPet.e("onCustomMessageReceive = $message")
        // Exceptions from posting events or showing the toast are printed instead of propagating
        // back into the push callback.
        try {
            if (message != null) {
                // Content is compared as a whole string. Any other value, including null content,
                // matches no branch and is ignored.
                when (message.content) {
                    "NoLogin" -> {//账户已删除或停用
                        EventBus.getDefault().post(ReLoginEvent(true))
                        ToastPet.showShort(SysUtil.getString(R.string.account_ban))
                    }
                    "OtherLogin" -> {//账户其他地方登录
                        EventBus.getDefault().post(ReLoginEvent(true))
                        ToastPet.showShort(SysUtil.getString(R.string.account_other_login))
                    }
                    "LanguageTagClean" -> {//需要切换成其他语言
                        EventBus.getDefault().post(LanguageTagResult())
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 接收通知消息
     */
    override fun onNotifyMessageReceive(p0: Context?, message: MobPushNotifyMessage?) {
        LogPet.e("onNotifyMessageReceive = $message")
    }

    /**
     * 通知消息被点击
     */
    override fun onNotifyMessageOpenedReceive(p0: Context?, message: MobPushNotifyMessage?) {
    }

    /**
     * 别名回调
     */
    override fun onAliasCallback(p0: Context?, alias: String?, code: Int, i2: Int) {
        // Alias results are only logged, with the result code and the extra integer.
        LogPet.d("alias:$alias,$code,$i2")
    }

    /**
     * 标签回调
     */
    override fun onTagsCallback(context: Context?, strings: Array<String>?, code: Int, i2: Int) {
    }
}
