/*
 * Loads, for one device id, the records of days that have logs, and signals when they arrive. The
 * dialog reads the list after the signal.
 */
package com.belderix.petmarvel.camera.m3.friend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.bean.res.DeviceCheckDailyInfoRes
import com.belderix.library.ext.requestNet

class DialogM3DeviceDateVM : ViewModel() {
    private val rep = DeviceRepository()
    /**
     * The list is mutable and public, and it is read directly by observers of the result signal.
     */
    val deviceCheckDailyData = ArrayList<DeviceCheckDailyInfoRes>()
    val deviceCheckDailyDataResult = MutableLiveData<Boolean>()

    /**查询有日志的日期 */
    fun checkDailyLog(iotId: String) {
        requestNet(false) {
            val list = rep.checkDailyLog(iotId)
            // A null response keeps the previous list and posts nothing.
            list?.let {
                // Replaces earlier results rather than appending to them.
                deviceCheckDailyData.clear()
                deviceCheckDailyData.addAll(it)
                // postValue can be called off the main thread. The value is always true, so it
                // only means "list refreshed".
                deviceCheckDailyDataResult.postValue(true)
            }
        }
    }
}
