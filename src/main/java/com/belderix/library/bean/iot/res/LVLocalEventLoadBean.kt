/*
 * Gson fills recordList from the JSON field RecordList, a list of local video records.
 */
package com.belderix.library.bean.iot.res

import com.google.gson.annotations.SerializedName

data class LVLocalEventLoadBean(
    @SerializedName("RecordList") val recordList: ArrayList<LocalVideoBean>,
) {
}
