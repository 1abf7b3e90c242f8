/*
 * Groups a nullable isVip flag with a nullable list of VlogItem entries.
 */
package com.belderix.library.bean.res

data class VlogData(
    var isVip: Int?,
    var list: ArrayList<VlogItem>?
)
