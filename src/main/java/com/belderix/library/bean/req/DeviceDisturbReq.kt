/*
 * Carries two nullable string lists, not_disturb_ioitd and disturb_ioitd, in one request.
 */
package com.belderix.library.bean.req

data class DeviceDisturbReq(val not_disturb_ioitd: List<String>?, val disturb_ioitd: List<String>?)
