/*
 * Holds one integer permission value in an immutable data class.
 */
package com.belderix.library.bean.req

data class NoticePermissionReq(val permission: Int)
