/*
 * Holds a nullable list of PetEatData entries, so readers must null-check days.
 */
package com.belderix.library.bean.res

data class PetEatDataDayRes(
    var days: List<PetEatData>?
)
