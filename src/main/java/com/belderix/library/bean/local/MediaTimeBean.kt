/*
 * Groups MediaBean entries under one nullable file date; the list defaults to null.
 */
package com.belderix.library.bean.local

data class MediaTimeBean(
    val fileDate:Long?,
    var devices:List<MediaBean>? = null,
)
