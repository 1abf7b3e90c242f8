/*
 * Holds one help question entry: title, content and their keys.
 */
package com.belderix.library.bean.res

data class HQData(
    var title:String,
    var content:String,
    var titleKey:String,
    var contentKey:String
)
