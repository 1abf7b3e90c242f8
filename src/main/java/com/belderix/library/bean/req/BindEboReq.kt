/*
 * Holds a single mutable ebo_uid string as a request payload.
 */
package com.belderix.library.bean.req

data class BindEboReq(var ebo_uid: String)
