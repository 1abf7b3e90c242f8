/*
 * Defines Retrofit calls for the feedback flow: paging a user's feedback threads, checking a
 * red-dot flag, submitting feedback and follow-up messages, and reading a thread's messages. It
 * also covers marking a thread solved, deleting it and querying the help FAQ. Requests carry
 * either typed request beans or plain maps, whose entries become query parameters or JSON fields
 * depending on the annotation.
 */
package com.belderix.library.api.api

import com.belderix.library.bean.BaseResp
import com.belderix.library.bean.req.FaqCommitReq
import com.belderix.library.bean.req.FaqSendReq
import com.belderix.library.bean.res.EmptyBodyRes
import com.belderix.library.bean.res.FaqDetailRes
import com.belderix.library.bean.res.FaqRedDotRes
import com.belderix.library.bean.res.FaqRes
import com.belderix.library.bean.res.QuestionRes
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface QuestionService {
    @GET("/app/v1/feedback/list")
    suspend fun feedbackList(
        @Query("page_no") page_no: Int,
        @Query("page_size") page_size: Int
    ): BaseResp<FaqRes>

    @GET("/app/v1/feedback/redDot")
    suspend fun feedbackRedDot(): BaseResp<FaqRedDotRes>

    @PUT("/app/v1/feedback/solve")
    suspend fun feedbackSolve(@Body map: Map<String, Int>): BaseResp<EmptyBodyRes>

    @POST("/app/v1/feedback/submit")
    suspend fun commitFaq(@Body req: FaqCommitReq): BaseResp<EmptyBodyRes>

    @POST("/app/v1/feedback/sendMsg")
    suspend fun sendFaq(@Body req: FaqSendReq): BaseResp<EmptyBodyRes>

    /**
     * Each map entry becomes a query parameter, so the caller chooses the keys, for example the
     * thread id and paging values.
     */
    @GET("/app/v1/feedback/msgList")
    suspend fun feedbackDetail(@QueryMap req: Map<String, Int>): BaseResp<FaqDetailRes>

    @GET("/app/v1/help/faqList")
    suspend fun questionList(
        @QueryMap map:Map<String, String>
    ): BaseResp<QuestionRes>



    @HTTP(method = "DELETE", path = "/app/v1/feedback/delFeedback", hasBody = true)
    suspend fun deleteFeedback(@Body map: Map<String, Int>): BaseResp<EmptyBodyRes>

}
