/*
 * Holds a name and an edit flag; icon and id default to null.
 */
package com.belderix.library.bean.res

data class RemindersAddRes(
    var icon: Int? = null, var name: String, var isEdit: Boolean,
    var id: Int?=null
)
