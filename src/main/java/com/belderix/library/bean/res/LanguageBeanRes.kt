/*
 * Holds one language entry: its ISO code, its names and a mutable selected flag.
 */
package com.belderix.library.bean.res

data class LanguageBeanRes(
    var iso:String,
    var name: String,
    var localShow:String,
    var isSelector:Boolean
)
