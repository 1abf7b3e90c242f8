/*
 * Holds the continue-feedback state and sends the follow-up. setFaqBean stores the parent
 * feedback, while content and contentWords track the typed text. sendFaq fills the shared req with
 * the text, the parent's feedback_id and the upload URLs, then calls the repository. It reports
 * completion through sendResult and an EventBus RefreshFeedbackDetail event.
 */
package com.belderix.petmarvel.feedback.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.repository.QuestionRepository
import com.belderix.library.bean.event.RefreshFeedbackDetail
import com.belderix.library.bean.local.PhotoUploadBean
import com.belderix.library.bean.req.FaqSendReq
import com.belderix.library.bean.res.EmptyBodyRes
import com.belderix.library.bean.res.FaqBean
import com.belderix.library.ext.requestNet
import org.greenrobot.eventbus.EventBus

class FeedbackContinueVM : ViewModel() {

    //反馈信息
    val faqBean = MutableLiveData<FaqBean>()

    /*
    *反馈内容
    */
    val content = MutableLiveData<String>()

    //字符个数
    val contentWords = MutableLiveData<String>()

    //结果
    val sendResult = MutableLiveData<Boolean>()

    /**
     * One request object is reused across sends, so each call overwrites the three fields it sets.
     */
    var req=FaqSendReq()

    init {
        // Gives the counter label its starting value before any text is typed.
        contentWords.postValue("0/300")
    }

    private val faqRepository=QuestionRepository()

    fun setFaqBean(bean: FaqBean?) {
        bean?.let {
            faqBean.postValue(it)
        }
    }

    //发送反馈
    fun sendFaq(imageOrVideo: List<PhotoUploadBean>) {
        requestNet {

            req.content=content.value
            req.feedback_id=faqBean.value?.feedback_id
            // Items whose pathUrl is null are dropped, so three items with one null give a
            // two-entry list.
            val urlList = imageOrVideo.mapNotNull { p -> p.pathUrl }
            req.upload_path=urlList
            val resp: EmptyBodyRes? = faqRepository.feedbackSend(req)

            // Posted only after feedbackSend returns, whatever resp holds.
            sendResult.postValue(true)

            //发送后要刷新反馈详情
            EventBus.getDefault().post(RefreshFeedbackDetail())

        }
    }


}
