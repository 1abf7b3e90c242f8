/*
 * Holds one push record with selection flags for the UI and formats its timestamp for display.
 */
package com.belderix.library.bean.res

import com.belderix.library.ext.toDateHMS
import com.belderix.library.ext.toDateStr

data class PushRecordBean(
    val record_id: Int,
    val title: String,
    val summary: String,
    val url: String,

    val push_time: Long,
) {
    var selecting = false
    var selected = false
    /**
     * Any two PushRecordBeans count as equal when their selecting and selected flags match,
     * whatever their record_id or text.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && other is PushRecordBean) {
            return other.selected == selected && other.selecting == selecting
        }
        return super.equals(other)
    }
    fun content() = "${push_time.toDateHMS()} | $summary"

    fun getDateImp() =   "${push_time.toDateStr()}"
}
