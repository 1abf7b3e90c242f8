/*
 * Config response whose fields all default to zero or null, so a partial response still builds.
 */
package com.belderix.library.bean.res

data class ConfigRes (
    var duration: Long? = 0,
    var url: String? = null,
    var picture_path: String? = null,
    var start_date: Long? = 0,
    var expire_date: Long? = 0
)
{
    /**
     * True only when picture_path is non-empty, duration is non-null and nonzero, and expire_date
     * is nonzero and not before now in epoch seconds; start_date is never checked. With
     * expire_date 1000, it passes at now = 1000 s and fails at 1001 s.
     */
    fun showAdvertise():Boolean
    {
        return picture_path?.isNotEmpty() ?: false && duration != null && duration != 0L &&
                expire_date != 0L && (expire_date ?:0) >= System.currentTimeMillis() / 1000
    }
}
