package com.belderix.library.util

/**
 * 倒计时回调接口
 */
interface CountDownCallback {
    /**
     * 倒计时更新回调
     * @param id 任务ID
     * @param remainingTime 剩余时间(ms)
     */
    fun onCountDown(id: String, remainingTime: Long)

    /**
     * 倒计时结束回调
     * @param id 任务ID
     */
    fun onCountDownFinish(id: String)
}
