/*
 * Loads the paged message history of one feedback entry and exposes it, with action state, through
 * LiveData. refresh resets to page 1 and loadMore advances the page, both through
 * getFeedbackDetail, which fills data and posts dataChanged after device names resolve. The solve
 * and cancel actions call QuestionRepository and post canContinue or cancelResult.
 */
package com.belderix.petmarvel.feedback.detail

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belderix.library.api.iot.IoTRep
import com.belderix.library.api.repository.QuestionRepository
import com.belderix.library.bean.event.RefreshFeedback
import com.belderix.library.bean.res.FaqBean
import com.belderix.library.bean.res.FaqDetailBean
import com.belderix.library.ext.requestNet
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R

import org.greenrobot.eventbus.EventBus

class FeedbackDetailVM(private val faqBean: FaqBean?): ViewModel() {

    private val faqRep = QuestionRepository()

    val data = mutableListOf<FaqDetailBean>()
    val canContinue = MutableLiveData<Boolean>()  //是否可以继续反馈
    val canCancel = MutableLiveData<Boolean>()  //是否可以取消反馈
    val cancelResult =MutableLiveData<Boolean>()
    val dataChanged = MutableLiveData<Boolean>()

    //当前页码
    private var pageNo = 1
    //总数据条数
    var totalSize = 0

    init {
        // With a null faqBean both flags are posted as null rather than false.
        canContinue.postValue(faqBean?.canContinue())
        canCancel.postValue(faqBean?.canCancel())
    }

    private fun getFeedbackDetail(){
        faqBean?.let { bean ->
            requestNet {
                val res = faqRep.feedbackDetail(bean.feedback_id, pageNo)
                res?.let { detail ->
                    if (pageNo == 1) data.clear()
                    IoTRep().getSupportDevice { devices ->
                        detail.list.forEach { item ->
                            item.status = bean.status
                            // Takes the supported device's name for a matching product_key,
                            // otherwise the item's product_name, also when devices is null.
                            item.deviceName = devices?.firstOrNull { device -> device.productKey == item.product_key }?.nameImpl() ?: item.product_name
                        }
                        data.addAll(detail.list)
                        totalSize = detail.page.total
                        dataChanged.postValue(true)
                    }
                }
            }
        }
    }

    fun refresh(){
        pageNo = 1
        getFeedbackDetail()
    }

    fun loadMore(){
        // 20 items per page
        if (pageNo*20 >= totalSize) {
            dataChanged.postValue(false)
        } else {
            pageNo++
            getFeedbackDetail()
        }
    }

    //切换到已解决
    fun feedbackSolve(){
        faqBean?.let { bean ->
            requestNet {
                faqRep.feedbackSolve(bean.feedback_id)
                canContinue.postValue(false)
            }
        }
    }

    //取消反馈
    fun cancelFeedback(){
        if (data.isEmpty()) return
        requestNet {
            // Deletion uses the first loaded item's feedback_msg_id, which the empty check above
            // guarantees exists.
            faqRep.deleteFeedback(data[0].feedback_msg_id)
            EventBus.getDefault().post(RefreshFeedback())
            cancelResult.postValue(true)
        }
    }

    //用户没解决的富文本文字
    fun getReFeedbackMsg(): SpannableStringBuilder{
        val ssb = SpannableStringBuilder()
        val msg1 = SysUtil.getString(R.string.feedbackDetail_button_continueFeedback)
        val msg2 = SysUtil.getString(R.string.had_not_resolve)
        val length = msg1.length+msg2.length
        ssb.append(msg1).append(msg2)
        val colorStart = ssb.indexOf(msg2)
        val sizeSpan = AbsoluteSizeSpan(12, true)
        // The 12dp size span covers msg2 only; lengths 4 and 3 give a span from 4 to 7.
        ssb.setSpan(sizeSpan, colorStart, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }

}
