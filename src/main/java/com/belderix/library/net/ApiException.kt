/*
 * Turns an API failure into an exception and reacts to it as soon as it is constructed. Depending
 * on the code, it shows a toast, posts an EventBus event for subscribers, logs the message, or
 * stays silent. Because all of this happens in the constructor, creating the exception triggers
 * the reaction whether or not it is ever thrown.
 */
package com.belderix.library.net

import com.belderix.library.R
import com.belderix.library.bean.event.Event1007
import com.belderix.library.bean.event.IotShareEvent
import com.belderix.library.bean.event.ReLoginEvent
import com.belderix.library.util.LogPet
import com.belderix.library.util.SysUtil
import com.belderix.library.util.ToastPet
import org.greenrobot.eventbus.EventBus

class ApiException : Exception {

    constructor(message: String?): super(message){
        // A null message falls back to the localized unknown-error string, as in every branch
        // below.
        ToastPet.showShort(message ?: SysUtil.getString(R.string.un_know_error))
    }

    constructor(code: Int, message: String?, isErrorToastPet: Boolean = true): super(message) {
        when (code) {
            2106 -> { //分享
                EventBus.getDefault().post(
                    IotShareEvent(
                        SysUtil.getString(R.string.sharePrompt_text_shareToYourself)
                    )
                )
            }

            10403 -> { //需要登录
                EventBus.getDefault().post(ReLoginEvent())
            }

            10504 -> {
                if(!isErrorToastPet) {
                    ToastPet.showShort(message ?: SysUtil.getString(R.string.un_know_error))
                }
            }

            10007 -> {
                EventBus.getDefault().post(Event1007(message ?: SysUtil.getString(R.string.un_know_error)))
            }

            10404 -> { //不弹出提示，只打印日志
                LogPet.e(message ?: SysUtil.getString(R.string.un_know_error))
            }

            // These codes end in an empty branch, so nothing is shown, posted or logged, whatever
            // isErrorToastPet is.
            9116, 9119, 9418, 28601 -> { //不提示
            }

            else -> { //错误提示
                // isErrorToastPet defaults to true, so unlisted codes toast unless the caller
                // passes false.
                if(isErrorToastPet) {
                    ToastPet.showShort(message ?: SysUtil.getString(R.string.un_know_error))
                }
            }
        }
    }

}
