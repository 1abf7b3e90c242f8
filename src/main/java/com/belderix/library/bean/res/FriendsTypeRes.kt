/*
 * Holds a type name, its Int typeNameNum and a mutable isSelector flag, all non-null.
 */
package com.belderix.library.bean.res

data class FriendsTypeRes(
    var typeName: String, var typeNameNum: Int, var isSelector: Boolean
)
