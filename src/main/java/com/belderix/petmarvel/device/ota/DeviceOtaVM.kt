/*
 * Holds the state behind the firmware-update screen: a list of devices that support updates, a
 * five-step progress list, and LiveData results for the confirm, cancel and progress requests.
 * Callers show the update or cancel dialog. Their confirm callbacks start the repository requests,
 * whose async replies are posted to the matching LiveData. otaProgress first rebuilds the step
 * list, then picks one of three progress queries from the version string.
 */
package com.belderix.petmarvel.device.ota

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.bean.iot.res.DeviceSupportRes
import com.belderix.library.bean.iot.res.OtaProgressBean
import com.belderix.library.bean.iot.res.OtaProgressRes
import com.belderix.library.dialog.DialogCommon
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R

class DeviceOtaVM : ViewModel() {
    private val iotRep = IoTRep()

    /**
     * Posted only when a progress query returns a non-null response.
     */
    val otaProgressRes = MutableLiveData<OtaProgressRes>()
    val confirmResult = MutableLiveData<Boolean>()
    val cancelResult = MutableLiveData<Boolean>()

    /**
     * Set to true when the user confirms the update dialog.
     */
    val isUpdating = MutableLiveData<Boolean>()

    /**
     * Rebuilt in place by delOtaProgress, so an observer holding this list sees the new contents.
     */
    val otaProgressData = mutableListOf<OtaProgressBean>()
    val supportDevice = mutableListOf<DeviceSupportRes>()
    val supportDeviceChanged = MutableLiveData<Boolean>()
    /**
     * Five step labels, read once when the ViewModel is created; their positions become the
     * indexes stored in otaProgressData.
     */
    private val step = listOf(
        SysUtil.getString(R.string.OTA_text_steps1),
        SysUtil.getString(R.string.OTA_text_steps2),
        SysUtil.getString(R.string.OTA_text_steps3),
        SysUtil.getString(R.string.OTA_text_steps4),
        SysUtil.getString(R.string.OTA_text_steps5),
    )

    fun loadSupportDevice() {
        IoTRep().getSupportDevice {
            // A null reply leaves the list unchanged and sends no change signal.
            it?.let {
                supportDevice.clear()
                supportDevice.addAll(it)
                supportDeviceChanged.postValue(true)
            }
        }
    }

    /**
     * Reached only from the update dialog's confirm callback; a null iotID sends no request and
     * posts no result.
     */
    private fun confirmUpdate(iotID: String?) {
        iotID?.let {
            iotRep.otaConfirm(listOf(iotID)) { result ->
                confirmResult.postValue(result)
            }
        }
    }

    fun cancelUpdate(iotID: String?, firmwareVersion: String?) {
        // If either argument is null, no request is made and cancelResult is not updated.
        if (iotID != null && firmwareVersion != null) {
            iotRep.otaCancel(iotID, firmwareVersion) { cancelResult.postValue(it) }
        }
    }

    fun otaProgress(iotID: String?, version: String?) {
        // Resets the step list to step 1 before the null check, so it is reset even when no query
        // is sent.
        delOtaProgress(1)
        if (iotID == null || version == null)
            return
        // "mcu" is checked before "LTA", so a version containing both uses the "mcu" query.
        if (version.contains("mcu")) {
            iotRep.otaMcuProgress(iotID, version, "mcu") {
                it?.let {
                    otaProgressRes.postValue(it)
                }
            }
        } else if (version.contains("LTA")) {
            iotRep.otaMcuProgress(iotID, version, "LTA") {
                it?.let {
                    otaProgressRes.postValue(it)
                }
            }
        } else {
            iotRep.otaProgress(iotID, version) {
                it?.let {
                    otaProgressRes.postValue(it)
                }
            }
        }

    }

    fun getOtaInfo(iotID: String?) {}

    /**
     * Builds one bean per step label, and every bean carries the same currentStep and
     * updateSuccess. For example, delOtaProgress(3, true) gives five beans with step 3, indexes 0
     * to 4, false and true.
     */
    fun delOtaProgress(currentStep: Int, updateSuccess: Boolean? = false) {
        otaProgressData.clear()
        step.forEachIndexed { index, s ->
            otaProgressData.add(
                OtaProgressBean(
                    currentStep,
                    s,
                    index,
                    false,
                    updateSuccess
                )
            )
        }
    }

    fun showUpdateDialog(supportFragmentManager: FragmentManager, iotID: String?) {
        DialogCommon(SysUtil.getString(R.string.OTAPopup_title_attention),
            SysUtil.getString(R.string.OTAPopup_text_attentionContent), ensureCallback = {
                isUpdating.value = true
                confirmUpdate(iotID)
            }).show(supportFragmentManager, "showUpdateDialog")
    }

    fun showCancelDialog(
        supportFragmentManager: FragmentManager,
        iotID: String?,
        firmwareVersion: String?
    ) {
        DialogCommon(
            null,
            SysUtil.getString(R.string.OTAPopup_text_cancelUpgrade),
            ensureCallback = {
                cancelUpdate(iotID, firmwareVersion)
            }).show(supportFragmentManager, "showCancelDialog")
    }

    override fun onCleared() {
        super.onCleared()
    }
}
