/*
 * Tracks whether the external account is bound and builds the mixed list for the speaker screen:
 * an optional top video item, the supported devices, and a trailing hint item. Binding state lives
 * in hadBindTaoBao, which repository callbacks update. initData clears the shared list and then
 * either reuses the cached videoBean and deviceBean or fetches the doc list, the help data and the
 * supported devices before calling assembleData. Every write to data goes through mainHandler, and
 * dataChanged fires after each write, so observers should read data only when dataChanged fires.
 */
package com.belderix.petmarvel.speaker

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belderix.library.api.iot.IoTRep
import com.belderix.library.api.repository.UpdateRepository
import com.belderix.library.bean.iot.res.DeviceSupportRes
import com.belderix.library.bean.local.SpeakerHintBean
import com.belderix.library.bean.local.SpeakerTopBean
import com.belderix.library.ext.requestNet
import com.belderix.library.util.SysUtil
import com.belderix.library.util.ToastPet
import com.belderix.petmarvel.R

/**
 *   天猫精灵服务
 */
class SpeakerServiceVM : ViewModel() {

    //天猫精灵语音控制流程
    var videoBean: SpeakerTopBean? = null

    private val iotRep = IoTRep()

    //是否绑定淘宝账号
    val hadBindTaoBao = MutableLiveData<Boolean>()

    //天猫精灵 则绑定流程
    val data: MutableList<Any> = mutableListOf()
    /**
     * Set to true after every clear or refill of data; the value itself carries nothing, so
     * observers re-read data.
     */
    val dataChanged = MutableLiveData<Boolean>()

    var canAssembleData = MutableLiveData<Boolean>()

    /**
     * All changes to data are posted here, so they happen in order on the main thread even when
     * callers run elsewhere.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val updateRepository = UpdateRepository()

    /**
     * Kept across initData calls; when it is non-empty and videoBean is set, the network fetch is
     * skipped.
     */
    val deviceBean = mutableListOf<DeviceSupportRes>()

    /**
     * 淘宝绑定账号
     * @param authCode String?  code
     */
    fun bindTaoBao(authCode: String?) {
        // A null code sends no bind request and leaves hadBindTaoBao unchanged.
        authCode ?: return
        iotRep.taoBaoBind(authCode = authCode) {
            // After binding, the status is queried again instead of posting true directly.
            hadBindTaoBao()
        }
    }

    /**
     * 淘宝解绑账号
     */
    fun unbindTaoBao() {
        iotRep.taoBaoUnBind {
            // postValue is used because the callback may arrive off the main thread.
            hadBindTaoBao.postValue(false)
            ToastPet.showShort(SysUtil.getString(R.string.unbind_success))
        }
    }

    /**
     * 淘宝是否绑定
     */
    fun hadBindTaoBao() {
        iotRep.taoBaoHadBind {
            // A null result leaves the LiveData as it was; only unbindTaoBao sets it to false.
            it ?: return@taoBaoHadBind
            hadBindTaoBao.postValue(true)
        }
    }

    /**
     * 获取天猫精灵流程图片
     */
    fun initData() {
        requestNet(needShowLoading = false) {
            // The posted clear is queued on the same handler as the refill posted by assembleData,
            // so it always runs first.
            mainHandler.post {
                data.clear()
                dataChanged.value = true
            }
            // 获取视频地址
            if (videoBean != null) {
                if (deviceBean.isNotEmpty()) {
                    assembleData()
                    return@requestNet
                }
            }

            // If the doc list or the help data comes back null, nothing more happens and data
            // stays empty after the clear.
            val mutableList = updateRepository.getDocList(listOf("AliGenie"))
            mutableList?.let { docList ->
                val aliGenie = updateRepository.helpVoice()
                aliGenie?.let { deviceList ->
                    docList.firstOrNull { it.doc_code == "AliGenie" }
                        ?.apply {
                            videoBean = SpeakerTopBean(videoUrl = this.url)
                        }
                    deviceBean.clear()
                    IoTRep().getSupportDevice {
                        // This keeps only devices whose productKey is listed, e.g. keys [A, B]
                        // with devices A and C leaves just A.
                        it?.filter { item ->
                            deviceList.product_key.contains(item.productKey)
                        }?.let { bean ->
                            deviceBean.addAll(bean)
                        }
                        // This runs even when the device result is null, so the list still gets
                        // the video and hint items.
                        assembleData()
                    }
                }
            }
        }
    }

    /**
     * The order is fixed: the top bean if present, then the devices, then one hint item last.
     * The list is updated on the main thread, so this can run off the main thread.
     */
    fun assembleData() {
        val newData = mutableListOf<Any>()
        videoBean?.let {
            newData.add(it)
        }
        newData.addAll(deviceBean)
        // The hint is always added, so with no video and no devices the list still holds one item.
        newData.add(SpeakerHintBean())
        mainHandler.post {
            data.clear()
            data.addAll(newData)
            dataChanged.value = true
        }
    }
}
