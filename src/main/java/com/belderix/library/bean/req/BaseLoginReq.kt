/*
 * Open base class whose overridable brand field login requests such as AutoLoginReq inherit.
 */
package com.belderix.library.bean.req

open class BaseLoginReq(
    open var brand: String = ""
)
