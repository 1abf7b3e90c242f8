/*
 * Runs a single RxJava interval at a time and delivers its tick counts on the Android main thread.
 */
package com.belderix.library.util

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 主线程定时器，同一时间只保留一个
 */
object RxTimerUtil {
    private var disposable: Disposable? = null

    /** 每隔 milliseconds 毫秒在主线程回调一次，参数为次数 */
    fun interval(milliseconds: Long, next: (Long) -> Unit) {
        // Disposing first means a second call to interval replaces the running timer instead of
        // running alongside it.
        disposable?.dispose()
        disposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { next(it) }
    }

    fun cancel() {
        disposable?.dispose()
        disposable = null
    }
}
