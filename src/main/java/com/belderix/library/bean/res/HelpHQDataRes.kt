/*
 * Wraps a list of HQData entries as one response object.
 */
package com.belderix.library.bean.res

data class HelpHQDataRes(
    var list:List<HQData>
)
