/*
 * Pairs one page of plan entries with its paging data.
 */
package com.belderix.library.bean.res

data class PetPlanHealth(
        val list: List<PetPlanBean>,
        val page: Page
)
