/*
 * Runs a suspend request on GlobalScope and reports any Exception as text, and posts EventBus
 * ShowLoading events to show or hide a loading indicator.
 */
package com.belderix.library.ext

import com.belderix.library.bean.event.ShowLoading
import com.belderix.library.util.LogPet

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * 发起请求-在GlobalScope中执行接口，出现异常时回调errorCallback
 * @param apiFunc 执行请求的挂起函数
 * @param errorCallback 失败返回。注意 ：此回调不在主线程执行，需要手动切换到主线程
 */
fun requestNet(
    needShowLoading: Boolean? = true,
    errorCallback: ((error: String) -> Unit)? = null,
    apiFunc: suspend () -> Unit
): Job = GlobalScope.launch {
    try {
        if (isActive) {
            apiFunc()
        }

    } catch (e: Exception) {
        e.printStackTrace()
        // The message is passed on the coroutine's own thread; a null message arrives as the text
        // "null".
        errorCallback?.invoke(e.message.toString())
        LogPet.e("request error:${e.message}")

    }
}

fun showLoading() {
    EventBus.getDefault().post(ShowLoading(true))
}

fun dismissLoading() {
    // The hide event is posted sticky, so a subscriber that registers later still receives the
    // false state. showLoading's plain post reaches only current subscribers.
    EventBus.getDefault().postSticky(ShowLoading(false))
}
