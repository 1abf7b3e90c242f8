/*
 * Holds two mutable Int values and a nullable list of strings.
 */
package com.belderix.library.bean.res

data class DataPreview(
    var int_1: Int,
    var int_2: Int,
    var string_array_1: List<String>?
)
