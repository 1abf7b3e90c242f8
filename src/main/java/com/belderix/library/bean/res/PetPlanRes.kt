/*
 * Holds deworming and vaccine plan lists with paging data, and splits each list by status code: 0,
 * 1, 2 and 3 each get a filter, plus one for all but 2.
 */
package com.belderix.library.bean.res

data class PetPlanRes(
        val deworming: List<PetPlanBean>?,
        val vaccines: List<PetPlanBean>?,
        val page: Page,
) {

    /**
     * Each filter returns null, not an empty list, when its source list is null, and keeps the
     * original order.
     */
    fun dewormingComplete() = deworming?.filter { it.status == 0 }
    fun dewormingOverdue() = deworming?.filter { it.status == 1 }
    fun dewormingPrepare() = deworming?.filter { it.status == 2 }
    fun dewormingNotPrepare() = deworming?.filter { it.status != 2 }
    fun dewormingClose() = deworming?.filter { it.status == 3 }

    fun vaccinesComplete() = vaccines?.filter { it.status == 0 }
    fun vaccinesOverdue() = vaccines?.filter { it.status == 1 }
    fun vaccinesPrepare() = vaccines?.filter { it.status == 2 }
    fun vaccinesNotPrepare() = vaccines?.filter { it.status != 2 }
    fun vaccinesClose() = vaccines?.filter { it.status == 3 }
}
