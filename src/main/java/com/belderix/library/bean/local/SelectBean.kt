/*
 * Pairs a typed string value with a nullable checked flag that defaults to false.
 */
package com.belderix.library.bean.local

data class SelectBean(val type:Int,val value:String,var checked:Boolean? = false)
