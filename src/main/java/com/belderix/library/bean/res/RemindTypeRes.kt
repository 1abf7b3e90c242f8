/*
 * Pairs a name with a tid; both fields stay mutable.
 */
package com.belderix.library.bean.res

data class RemindTypeRes(
    var name: String, var tid: Int
)
