/*
 * Wraps one read-only list of DataValue entries, exposed as weekend.
 */
package com.belderix.library.bean.res

data class PetDataRes(
    val weekend: List<DataValue>
)
