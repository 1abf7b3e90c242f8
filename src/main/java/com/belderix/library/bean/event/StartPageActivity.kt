package com.belderix.library.bean.event

/**
 * type defaults to -1 when omitted; url is mutable and also has a default.
 */
class StartPageActivity(val type: Int = -1, var url: String = "")
