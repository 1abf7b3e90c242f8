/*
 * Holds a mutable feedback submission where every field defaults, htime to the current Unix time
 * in seconds.
 */
package com.belderix.library.bean.req

data class FaqCommitReq(var device_id: String? = null,
                        var product_key: String? = null,
                        var content: String? = null,
                        var type: Int? = null,
                        var contact: String? = null,
                        var htime: Long? = System.currentTimeMillis() / 1000,
                        var upload_path: List<String>? = null) {

    /**
     * Returns false if content is null or blank after trimming (for example "  "), or if type,
     * contact or htime is missing; upload_path, device_id and product_key are not checked.
     */
    fun canSubmit(): Boolean {
        return !(content?.trim().isNullOrEmpty() or (type == null) or contact.isNullOrEmpty() or (htime == null))
    }
}
