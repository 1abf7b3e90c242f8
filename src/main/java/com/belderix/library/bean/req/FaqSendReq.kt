/*
 * Mutable feedback payload in which every field defaults to null, so any of them may be left out.
 */
package com.belderix.library.bean.req

data class FaqSendReq(
    /**
     * 回复意见
     */
    var feedback_id: Int? = null,
    /**
     * 描述
     */
    var content: String? = null,
    /**
     * 上传地址
     */
    var upload_path: List<String>? = null
)
