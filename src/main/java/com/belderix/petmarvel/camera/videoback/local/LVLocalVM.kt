/*
 * Holds the state behind a screen that lists recordings stored on a camera's TF card for one
 * chosen day and manages the card's format and repartition flows. Device calls go through
 * IPCManager and answer in callbacks, which publish results into LiveData fields with postValue.
 * refresh must run before loadMore or isLoadMore, because it stores the selected day they read.
 * The two repair dialogs start the device action and then a polling timer, which re-reads storage
 * properties until it hits a time limit and flags timeoutStatus.
 */
package com.belderix.petmarvel.camera.videoback.local

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.aliyun.iotx.linkvisual.IPCManager
import com.aliyun.iotx.linkvisual.devmodel.bean.InvokeServiceRequest
import com.google.gson.reflect.TypeToken
import com.belderix.library.bean.iot.res.LVLocalEventLoadBean
import com.belderix.library.bean.iot.res.LocalVideoBean
import com.belderix.library.bean.local.TimeBean
import com.belderix.library.dialog.DialogLVDeviceTFError
import com.belderix.library.dialog.DialogLVDeviceTFErrorStatus
import com.belderix.library.ext.runDelay
import com.belderix.library.util.JsonUtil
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtil
import com.belderix.petmarvel.R
import java.util.Timer
import java.util.TimerTask

class LVLocalVM : ViewModel() {

    /**
     * Increased by loadMore and reset to 0 by refresh.
     */
    private var pageNum = 0
    /**
     * Passed to each record query as the number of records to request.
     */
    private var pageSize = 20

    //录像模式
    val storageRecordMode = MutableLiveData<Int>()

    //容量属性
    val storageStatus = MutableLiveData<Int>()
    val storageTotalCapacity = MutableLiveData<Float>()
    val storageRemainCapacity = MutableLiveData<Float>()
    val formatStorageStatus = MutableLiveData<Boolean>()

    val tFErrorStatus = MutableLiveData<Boolean>()

    //日期列表
    val timeList = MutableLiveData<ArrayList<TimeBean>>()
    /**
     * Each query replaces this with a new list holding only that query's type-1 records, so
     * earlier pages are not kept here.
     */
    val localList = MutableLiveData<ArrayList<LocalVideoBean>>()

    //倒计时 秒
    var timeout = 60
        set(value) {
            field = value
        }
    val timeoutStatus = MutableLiveData<Boolean>()

    //当前计时的秒
    var currentTime = -1

    /**
     * Non-null only while a polling countdown started by startTime is active; cancel clears it.
     */
    var timer: Timer? = null

    /**
     * The day chosen in refresh; while it is null, loadMore does nothing and isLoadMore returns
     * false.
     */
    private var timeBean: TimeBean? = null


    /**
     * 获取设备属性
     */
    fun getProperties(iotId: String) {
        // The callback runs off the main thread, which is why every field below is published with
        // postValue.
        IPCManager.getInstance().getDevice(iotId).getProperties { success, data ->
            if (success && data != null && "" != data.toString()) {
                val jsonObject = JSONObject.parseObject(data.toString())
                // A missing "code" counts as success; only a present code other than 200 drops the
                // reply.
                if (jsonObject.containsKey("code")) {
                    val code = jsonObject.getInteger("code")
                    if (code != 200) {
                        return@getProperties
                    }
                }
                if (jsonObject.containsKey("data")) {
                    // Each property is optional and updates its LiveData only when both the key
                    // and its "value" are present.
                    try {
                        val getJsonDataObject: JSONObject = jsonObject.getJSONObject("data")
                        println("---------===$getJsonDataObject")
                        //存储状态
                        if (getJsonDataObject.containsKey("StorageStatus")) {
                            val getJsonObject = getJsonDataObject.getJSONObject("StorageStatus")
                            if (getJsonObject.containsKey("value")) {
                                val value: Int = getJsonObject.getInteger("value")
                                storageStatus.postValue(value)
                            }
                        }
                        //存储容量
                        if (getJsonDataObject.containsKey("StorageTotalCapacity")) {
                            val getJsonObject =
                                getJsonDataObject.getJSONObject("StorageTotalCapacity")
                            if (getJsonObject.containsKey("value")) {
                                val value = getJsonObject.getFloatValue("value")
                                storageTotalCapacity.postValue(value)
                            }
                        }
                        //剩余容量
                        if (getJsonDataObject.containsKey("StorageRemainCapacity")) {
                            val getJsonObject =
                                getJsonDataObject.getJSONObject("StorageRemainCapacity")
                            if (getJsonObject.containsKey("value")) {
                                val value = getJsonObject.getFloatValue("value")
                                storageRemainCapacity.postValue(value)
                            }
                        }
                        //录像模式
                        if (getJsonDataObject.containsKey("StorageRecordMode")) {
                            val getJsonObject = getJsonDataObject.getJSONObject("StorageRecordMode")
                            if (getJsonObject.containsKey("value")) {
                                val value: Int = getJsonObject.getInteger("value")
                                storageRecordMode.postValue(value)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 格式化存储介质TF卡
     */
    private fun formatStorageMedium(iotId: String) {
        // Posts true whatever the success flag b says, so observers learn only that the call
        // finished.
        IPCManager.getInstance().getDevice(iotId).formatStorageMedium { b, o ->
            println("$o------>$b")
            formatStorageStatus.postValue(true)
        }
    }

    /**
     * 重新分区TF卡
     */
    private fun againTFError(iotId: String) {
        // setValue must run on the main thread, so this method is meant to be called from the
        // dialog callback; it resets the flag before the request.
        tFErrorStatus.setValue(false)
        val request = InvokeServiceRequest()
        request.iotId = iotId
        request.identifier = "repartionsdcard"
        request.args = HashMap()
        // Posts true in the callback whether or not the service call succeeded.
        IPCManager.getInstance().getDevice(iotId).invokeService(request) { _, _ ->
            tFErrorStatus.postValue(true)
        }
    }

    /**
     * 时间列表
     */
    fun getTimeBeforeDay30() {
        timeList.postValue(TimeUtil.get30Day())
    }

    /**
     * Starts a fresh query from the first page of the selected day; position is not used.
     */
    fun refresh(iotId: String, bean: TimeBean, position: Int) {
        timeBean = bean
        pageNum = 0
        queryCardRecordList(iotId, bean.startTime, bean.endTime, pageNum, pageSize)
    }

    /**
     * 加载更多
     */
    fun loadMore(iotId: String) {
        val list = localList.value
        if (null != list && list.size > 0) {
            // The last loaded record decides where the next page starts.
            val cloudVideoBean = list[list.size - 1]
            if (timeBean != null) {
                // Record times are in seconds and TimeBean times are in milliseconds, hence the
                // *1000. For example, a record ending at 1,700,000,000 s continues from
                // 1,700,000,000,000 ms to the day's end.
                if (timeBean!!.endTime > cloudVideoBean.endTime * 1000) {
                    pageNum++
                    queryCardRecordList(
                        iotId, cloudVideoBean.endTime * 1000, timeBean!!.endTime, pageNum, pageSize
                    )
                }
            }
        }
    }

    fun isLoadMore() : Boolean {
        val list = localList.value
        if (null != list && list.size > 0) {
            val cloudVideoBean = list[list.size - 1]
            if (timeBean != null) {
                var currentTime = System.currentTimeMillis()
                // Checks whether the selected day is the same date as ten minutes before now.
                val isSameData : Boolean = TimeUtil.isSameData(
                    (currentTime - 10 * 60 * 1000).toString(),
                    timeBean!!.endTime.toString()
                )
                currentTime -= (10 * 60 * 1000)
                var pre = false
                // For the current day, more is available only while the last record ended before
                // now minus ten minutes. For an earlier day, more is available while the day's end
                // is after the last record's end.
                pre = if (isSameData) {
                    cloudVideoBean.endTime * 1000 < currentTime
                } else {
                    timeBean!!.endTime > cloudVideoBean.endTime * 1000
                }
                return pre
            }
        }
        return false
    }

    /**
     * 本地录像事件列表
     */
    fun queryCardRecordList(iotId: String?, beginTime: Long, endTime: Long, pageStart: Int, pageSize: Int) {
        // Times are given in milliseconds and turned into seconds for the device by integer
        // division.
        IPCManager.getInstance().getDevice(iotId).queryCardRecordList(
            beginTime / 1000, endTime / 1000, pageSize, 1
        ) { success, data ->
            if (null != data) {
                val localS = ArrayList<LocalVideoBean>()
                try {
                    val jsonObject = JSON.parseObject(data.toString())
                    val code = jsonObject.getInteger("code")
                    if (null != code && 200 == code) {
                        //获取录像数据
                        val localEventJson = jsonObject.getString("data")
                        if (!TextUtils.isEmpty(localEventJson)) {
                            val type = object : TypeToken<LVLocalEventLoadBean?>() {}.type
                            val localEventLoadBean: LVLocalEventLoadBean =
                                JsonUtil.fromJson(localEventJson, type)!!
                            for (bean in localEventLoadBean.recordList) {
                                // Only records of type 1 are kept for display.
                                if (bean.type == 1) {
                                    localS.add(bean)
                                }
                            }
                            localList.postValue(localS)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    localList.postValue(localS)
                }
            }
        }
    }

    /**
     * TF卡失败
     */
    fun deviceTFError(transaction: FragmentManager?, iotId: String) {
        // With a null FragmentManager no dialog is shown and nothing is started.
        transaction?.let {
            DialogLVDeviceTFError(
                SysUtil.getStringLocal(
                    R.string.TFCard_text_TFCardPartitionAbnormal,
                    "TFCard_text_TFCardPartitionAbnormal"
                ),
                SysUtil.getStringLocal(
                    R.string.TFCard_text_TFCardNotPartitionedCorrectly,
                    "TFCard_text_TFCardNotPartitionedCorrectly"
                ),
                SysUtil.getStringLocal(
                    R.string.TFCard_text_TFCardDataWillBeCleared,
                    "TFCard_text_TFCardDataWillBeCleared"
                ),
                SysUtil.getStringLocal(
                    R.string.TFCard_button_Later,
                    "TFCard_button_Later"
                ),
                SysUtil.getStringLocal(
                    R.string.TFCard_button_PartitionAndRestart,
                    "TFCard_button_PartitionAndRestart"
                ),
                {
                    // The confirm action asks the device to repartition and then polls with the
                    // longer, partition time limit.
                    againTFError(iotId)
                    startTime(iotId, false)
                }
            ).show(it, "deviceTFError")
        }
    }

    /**
     * TF卡未初始化
     */
    fun deviceTFNoFormat(transaction: FragmentManager?, iotId: String) {
        transaction?.let {
            DialogLVDeviceTFError(
                SysUtil.getStringLocal(
                    R.string.TFCard_text_TFCardNotInitialized,
                    "TFCard_text_TFCardNotInitialized"
                ),
                SysUtil.getStringLocal(
                    R.string.TFCard_text_TFFileSystemDoesNotMeetRequirements,
                    "TFCard_text_TFFileSystemDoesNotMeetRequirements"
                ),
                SysUtil.getStringLocal(
                    R.string.TFCard_text_TFCardDataWillBeCleared,
                    "TFCard_text_TFCardDataWillBeCleared"
                ),
                SysUtil.getStringLocal(
                    R.string.TFCard_button_Later,
                    "TFCard_button_Later"
                ),
                SysUtil.getStringLocal(
                    R.string.TFCard_button_Format,
                    "TFCard_button_Format"
                ),
                {
                    // The confirm action formats the card and then polls with the shorter, format
                    // time limit.
                    formatStorageMedium(iotId)
                    startTime(iotId, true)
                }
            ).show(it, "deviceTFNoFormat")
        }
    }

    /**
     * TF卡失败
     */
    fun deviceTFFail(transaction: FragmentManager?, content: String) {
        var dialog: DialogLVDeviceTFErrorStatus? = null
        transaction?.let {
            dialog = DialogLVDeviceTFErrorStatus(false, content)
            dialog?.show(it, "deviceTFFail")
            // Closes the status dialog after runDelay's delay of 1.
            runDelay(1) { dialog?.dismiss() }
        }
    }

    /**
     * TF卡成功
     */
    fun deviceTFSuccess(transaction: FragmentManager?, content: String) {
        var dialog: DialogLVDeviceTFErrorStatus? = null
        transaction?.let {
            dialog = DialogLVDeviceTFErrorStatus(true, content)
            dialog?.show(it, "deviceTFFail")
            runDelay(1) { dialog?.dismiss() }
        }
    }

    /**
     * 倒计时
     */
    fun startTime(iotId: String, isFormat: Boolean) {
        // Stops any earlier countdown so only one Timer polls at a time.
        cancel()
        currentTime = -1
        timer = Timer()
        // Partitioning uses double the timeout; with 60 this gives 120.
        val limit = if (isFormat) timeout else timeout * 2
        // The first run comes after 3 s and later runs follow every 3 s on the Timer's own thread.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                // currentTime goes -1, 2, 5 and so on. With a limit of 60, runs 1 to 20 poll
                // properties and run 21, about 63 s in, reports the timeout. With 120 the timeout
                // comes on run 41.
                currentTime += 3
                if (currentTime < limit) {
                    getProperties(iotId)
                } else {
                    // Inside the TimerTask this call resolves to TimerTask.cancel, so it stops
                    // this task and leaves the timer field set until the ViewModel's own cancel
                    // runs.
                    cancel()
                    currentTime = -1
                    timeoutStatus.postValue(true)
                }
            }
        }, 3000, 3000)
    }

    /**
     * 关闭定时器
     */
    fun cancel() {
        if (null != timer) {
            timer!!.cancel()
            timer = null
        }
    }

    /**
     * Stops polling when the ViewModel is destroyed, so the Timer thread does not keep calling the
     * device.
     */
    override fun onCleared() {
        super.onCleared()
        cancel()
    }

}
