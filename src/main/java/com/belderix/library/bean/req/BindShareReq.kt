/*
 * Holds a single read-only, non-null iotid string as a request payload.
 */
package com.belderix.library.bean.req

data class BindShareReq(val iotid: String)
