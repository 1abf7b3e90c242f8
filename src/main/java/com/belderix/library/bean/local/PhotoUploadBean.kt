/*
 * Holds an upload item's local path or remote URL; getPath returns the local path when both are
 * set.
 */
package com.belderix.library.bean.local

data class PhotoUploadBean(var pathLocal: String? = null, var pathUrl: String? = null, var isAdd: Boolean = false) {

    /**
     * True when ".mp4" appears anywhere in either path, not only at the end.
     */
    val isMp4: Boolean
        get() = (pathUrl != null && pathUrl!!.contains(".mp4") || pathLocal != null && pathLocal!!.contains(".mp4"))

    fun showDelete(): Boolean {
        return pathLocal != null && pathLocal!!.isNotEmpty() && !isAdd
    }

    fun getPath(): String? {
        return pathLocal ?: pathUrl
    }
}
