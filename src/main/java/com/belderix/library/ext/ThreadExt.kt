/*
 * Runs blocks on the main thread, immediately or delayed, or on a new background thread; all
 * main-thread work goes through one lazily created Handler.
 */
package com.belderix.library.ext

import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * 主线程延迟执行，单位秒
 */
fun runDelay(sec: Long = 1, block: () -> Unit) {
    // Seconds are converted to milliseconds, e.g. the default sec = 1 posts after 1000 ms.
    mainHandler.postDelayed({ block() }, sec * 1000)
}

/**
 * 主线程延迟执行，单位毫秒
 */
fun runDelayMillions(ms: Long, block: () -> Unit) {
    mainHandler.postDelayed({ block() }, ms)
}

/**
 * 子线程执行
 */
fun runThread(block: () -> Unit) {
    // Each call starts a new, unpooled thread.
    Thread { block() }.start()
}

/**
 * 主线程执行，已在主线程时直接执行
 */
fun runUI(block: () -> Unit) {
    // On the main thread the block runs synchronously, before runUI returns; elsewhere it is
    // queued.
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post { block() }
}
