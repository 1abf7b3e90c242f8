/*
 * Runs named countdowns as coroutines on the main dispatcher, with at most one loop per id. Each
 * loop reports the remaining time once a second and the finish through a weakly held callback. Two
 * maps keyed by id share the state: one holds the Job and one holds the remaining milliseconds.
 * SupervisorJob keeps one failing loop from cancelling the others.
 */
package com.belderix.library.util

import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object CoroutineCountDownManager {

    // 协程作用域
    private val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    // 任务Job管理
    private val taskJobMap = HashMap<String, Job>()

    // 剩余时间记录
    private val remainingTimeMap = HashMap<String, Long>()

    /**
     * 开始倒计时
     * @param id 任务唯一标识
     * @param totalTime 总时间(ms)
     * @param callback 回调接口
     */
    fun startCountDown(id: String, totalTime: Long, callback: CountDownCallback) {
        // Restarting an id cancels its earlier loop and drops its state before the new total is
        // stored.
        cancelCountDown(id)
        remainingTimeMap[id] = totalTime

        val job = mainScope.launch {
            val callbackRef = WeakReference(callback)

            while (true) {
                val currentRemaining = remainingTimeMap[id] ?: 0L
                // Stop silently once the callback has been collected
                val currentCallback = callbackRef.get() ?: break
                // Ticks subtract whole seconds, so for 2500 ms onCountDown fires with 2500, 1500
                // and 500, the value then drops to -500, and onCountDownFinish follows about three
                // seconds after the start.
                if (currentRemaining > 0) {
                    currentCallback.onCountDown(id, currentRemaining)
                    delay(1000)
                    remainingTimeMap[id] = currentRemaining - 1000
                } else {
                    currentCallback.onCountDownFinish(id)
                    // Finishing clears both map entries for the id, so a later cancelCountDown(id)
                    // finds nothing to cancel.
                    removeTask(id)
                    break
                }
            }
        }

        taskJobMap[id] = job
    }

    /**
     * 取消指定任务
     */
    fun cancelCountDown(id: String) {
        taskJobMap[id]?.cancel()
        removeTask(id)
    }

    /**
     * 取消所有任务
     */
    fun cancelAllCountDown() {
        // Cancelling each job stops its loop at the next delay, and both maps are then emptied
        // together.
        taskJobMap.values.forEach { it.cancel() }
        taskJobMap.clear()
        remainingTimeMap.clear()
    }

    private fun removeTask(id: String) {
        taskJobMap.remove(id)
        remainingTimeMap.remove(id)
    }
}
