/*
 * Holds the continue-feedback screen's LiveData and sends the reply: sendFaq copies the current
 * content, the FaqBean's feedback_id and the upload paths into req, sends it through
 * QuestionRepository inside requestNet, posts the result for the activity, then broadcasts
 * RefreshFeedbackDetail on EventBus.
 */
package com.belderix.petmarvel.feedback.feedback.con

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.repository.QuestionRepository
import com.belderix.library.bean.event.RefreshFeedbackDetail
import com.belderix.library.bean.local.PhotoUploadBean
import com.belderix.library.bean.req.FaqSendReq
import com.belderix.library.bean.res.FaqBean
import com.belderix.library.ext.requestNet
import org.greenrobot.eventbus.EventBus

class FeedbackContinueVM : ViewModel() {

    val faqBean = MutableLiveData<FaqBean>()
    val content = MutableLiveData<String>()
    val contentWords = MutableLiveData<String>()
    val sendResult = MutableLiveData<Boolean>()
    /**
     * One request object is reused, each send overwriting all three fields.
     */
    var req = FaqSendReq()
    private val faqRepository: QuestionRepository = QuestionRepository()

    init {
        contentWords.postValue("0/300")
    }

    fun setFaqBean(faqBean: FaqBean?) {
        if (faqBean != null) {
            this.faqBean.postValue(faqBean)
        }
    }

    fun sendFaq(imageOrVideo: List<PhotoUploadBean>) {
        requestNet {
            req.content = content.value
            req.feedback_id = faqBean.value?.feedback_id
            val arr = arrayListOf<String>()
            // Items without a pathUrl are dropped, so three items with one null path give two
            // paths.
            imageOrVideo.forEach { it.pathUrl?.let { path -> arr.add(path) } }
            req.upload_path = arr
            val data = faqRepository.feedbackSend(req)
            sendResult.postValue(data)
            EventBus.getDefault().post(RefreshFeedbackDetail())
        }
    }
}
