/*
 * Wraps a Retrofit-built QuestionService for question lists and feedback threads. Each suspend
 * method builds a request object or parameter map, calls one service method, and passes a non-null
 * response through convert(). When the service returns null, the safe call makes the method return
 * null too.
 */
package com.belderix.library.api.repository

import com.belderix.library.api.api.QuestionService
import com.belderix.library.bean.req.FaqCommitReq
import com.belderix.library.bean.req.FaqSendReq
import com.belderix.library.bean.res.EmptyBodyRes
import com.belderix.library.bean.res.FaqDetailRes
import com.belderix.library.bean.res.FaqRedDotRes
import com.belderix.library.bean.res.FaqRes
import com.belderix.library.bean.res.QuestionRes
import com.belderix.library.net.RetrofitManager

class QuestionRepository {
    private val service = RetrofitManager.getService(QuestionService::class.java)
    suspend fun getReqList(product_key: String, page_no: Int): QuestionRes? {
        // All three map values are strings here, unlike feedbackDetail, whose map holds Ints; the
        // page size is fixed at 20.
        return service.questionList(mapOf("product_key" to product_key, "page_no" to page_no.toString(), "page_size" to "20"))?.convert()
    }

    suspend fun commitFaq(req: FaqCommitReq): EmptyBodyRes? {
        return service.commitFaq(req)?.convert()
    }


    suspend fun feedbackList(page_no: Int): FaqRes? {
        // Page number and the same fixed page size of 20 go in as separate arguments rather than a
        // map.
        return service.feedbackList(page_no, 20)?.convert()
    }

    suspend fun feedbackSolve(feedback_id: Int): EmptyBodyRes? {
        return service.feedbackSolve(mapOf("feedback_id" to feedback_id))?.convert()
    }

    suspend fun deleteFeedback(feedback_msg_id: Int): EmptyBodyRes? {
        // Keyed by a message id, not by the feedback_id that feedbackSolve and feedbackDetail use.
        return service.deleteFeedback(mapOf("feedback_msg_id" to feedback_msg_id))?.convert()
    }

    suspend fun feedbackDetail(feedback_id: Int, page_no: Int): FaqDetailRes? {
        return service.feedbackDetail(mapOf("feedback_id" to feedback_id, "page_no" to page_no, "page_size" to 20))?.convert()
    }

    suspend fun feedbackSend(req: FaqSendReq): EmptyBodyRes? {
        return service.sendFaq(req)?.convert()
    }

    suspend fun feedbackRedDot(): FaqRedDotRes? {
        return service.feedbackRedDot()?.convert()
    }
}
