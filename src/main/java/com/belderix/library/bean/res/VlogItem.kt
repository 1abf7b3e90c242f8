/*
 * One vlog entry where every field is nullable, so readers must handle missing values.
 */
package com.belderix.library.bean.res

data class VlogItem(
    var id: Long?,
    var date: String?,
    var status: Int?,
    var coverUrl: String?,
    var fileUrl: String?,
    var createTime: String?,
)
