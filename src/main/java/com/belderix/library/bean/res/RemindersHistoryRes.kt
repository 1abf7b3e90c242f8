/*
 * Holds one reminder record in which every constructor field, including ctime and mtime, is
 * non-null.
 */
package com.belderix.library.bean.res

data class RemindersHistoryRes(
    var id: Int,
    var user_id: Int,
    var remind_name: String,
    var description: String,
    var tid: Int,
    var remind_content: String,
    var remind_interval: Int,
    var unit: Int,
    var next_remind_time: Int,
    var relate_pet: String,
    var relate_device: String,
    var ctime: Int,
    var mtime: Int
) {
    /**
     * Starts null; as a body property, equals, hashCode and copy leave it out.
     */
    var icon: Int? = null;
}
