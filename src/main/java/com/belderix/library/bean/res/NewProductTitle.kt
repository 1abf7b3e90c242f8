/*
 * Wraps one title string; equality and hashing come from it alone.
 */
package com.belderix.library.bean.res

data class NewProductTitle(val title: String)
