/*
 * Builds one feedback submission in the shared reqCommit as the user picks a device, issue type,
 * fault time, phone and description, and publishes each choice for display through LiveData.
 * getSupportDevice fills supportDevice for the device picker opened by showDevice. A picked device
 * that has no productId is first looked up by product key, and only then written into the request.
 * Call checkSubmit after changes to republish whether the request is complete. submitFaq attaches
 * the upload paths, sends the request, then reports success through submitResult and a
 * RefreshFeedback event.
 */
package com.belderix.petmarvel.feedback.feedback

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belderix.library.api.iot.IoTRep
import com.belderix.library.api.repository.QuestionRepository
import com.belderix.library.bean.event.RefreshFeedback
import com.belderix.library.bean.iot.res.DeviceSupportRes
import com.belderix.library.bean.local.PhotoUploadBean
import com.belderix.library.bean.req.FaqCommitReq
import com.belderix.library.config.EnumPet
import com.belderix.library.dialog.DialogSelect
import com.belderix.library.ext.requestNet
import com.belderix.library.ext.toDateYMDHM
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.feedback.DeviceSelectDialog

import org.greenrobot.eventbus.EventBus

class FeedbackVM : ViewModel() {

    /**
     * Receives null when the "no limit" option is chosen, so observers must handle a null value.
     */
    val selectDeviceInfoRes = MutableLiveData<DeviceSupportRes>() // 选择品类
    val selectType = MutableLiveData<String>()
    val selectDate = MutableLiveData<String>()
    val submitResult = MutableLiveData<Boolean>()
    val canSubmit = MutableLiveData<Boolean>()

    private val faqRepository: QuestionRepository = QuestionRepository()

    // 提交问题
    val reqCommit = FaqCommitReq()

    // 获取到的设备品类
    val supportDevice = mutableListOf<DeviceSupportRes>()

    /**
     * Only ever set to true. Observers read supportDevice itself when it fires.
     */
    val supportDeviceChanged = MutableLiveData<Boolean>()

    fun getSupportDevice() {
        IoTRep().getSupportDevice {
            // A null result keeps the previous list. A non-null one replaces it entirely, so
            // repeated calls never pile up duplicates.
            it?.let {
                supportDevice.clear()
                supportDevice.addAll(it)
                supportDeviceChanged.postValue(true)
            }
        }
    }

    // 提交问题
    fun submitFaq(imageOrVideo: List<PhotoUploadBean>) {
        requestNet {
            // Beans without a pathUrl are dropped: three beans with one null path give two paths.
            reqCommit.upload_path = imageOrVideo.mapNotNull { it.pathUrl }

            val res = faqRepository.commitFaq(reqCommit)
            // Reached only if commitFaq returns without throwing.
            submitResult.postValue(true)
            // 发送通知
            EventBus.getDefault().post(RefreshFeedback())
        }
    }

    /**
     * 设置手机号
     */
    fun setPhone(phone: String) {
        reqCommit.contact = phone
    }

    /**
     * 设置描述内容
     */
    fun setContent(content: String) {
        reqCommit.content = content
    }

    fun showDevice(supportFragmentManager: FragmentManager, bean: MutableList<DeviceSupportRes>) {
        DeviceSelectDialog(bean) {
            if (null == it) { // 不限
                reqCommit.device_id = null
                reqCommit.product_key = null
                selectDeviceInfoRes.postValue(null)
            } else {

                // With a known productId the request is filled at once.
                it.productId?.let { pid ->
                    reqCommit.apply {
                        this.device_id = pid
                        this.product_key = it.productKey
                        selectDeviceInfoRes.postValue(it)
                    }
                } ?: kotlin.run {
                    // Without a productId, the id is fetched by product key and cached on the
                    // bean, so picking that bean again takes the direct path. A null lookup
                    // changes nothing.
                    IoTRep().getProductInfoByPk(it.productKey) { pid ->
                        pid?.let { ppp ->
                            reqCommit.apply {
                                this.device_id = ppp
                                this.product_key = it.productKey
                                it.productId = ppp
                                selectDeviceInfoRes.postValue(it)
                            }
                        }
                    }
                }
            }
        }.show(supportFragmentManager, "showDevice")
    }

    /**
     *  选择问题类型
     */
    fun showType(supportFragmentManager: FragmentManager) {
        DialogSelect(
            SysUtil.getString(R.string.IssueCategoryPopup_Title_SelectIssueCategory),
            EnumPet.questionType()
        ) { _, selectBean ->
            reqCommit.type = selectBean.type
            // Setting .value applies at once, unlike postValue, but requires the main thread.
            selectType.value = selectBean.value
        }.show(supportFragmentManager, "showType")
    }

    /**
     * 设置是关于我们进来的
     */
    fun showType(isAboutUs: Boolean) {
        if (isAboutUs) {
            // Applies only when isAboutUs is true; otherwise any type already chosen is kept.
            reqCommit.type = 4
            selectType.value = SysUtil.getString(R.string.feedback_list_feedback)
        }
    }

    /**
     * 选择故障发生时间
     */
    fun showDateDialog(milli: Long?) {
        // Milliseconds become whole seconds by truncating division, e.g. 90500 becomes 90. A null
        // clears both the time and the shown date.
        reqCommit.htime = milli?.div(1000)
        selectDate.value = milli?.div(1000)?.toDateYMDHM()
    }

    fun checkSubmit() {
        // The completeness rule lives in FaqCommitReq.canSubmit(). The setters don't republish it,
        // so call this after them.
        canSubmit.postValue(reqCommit.canSubmit())
    }
}
