/*
 * Pairs one overview of counts with a detail list that may be null.
 */
package com.belderix.library.bean.res

data class M3ProLogRes(
    var overview: M3ProOverviewRes,
    var detail: MutableList<M3ProDetailRes>?
)
