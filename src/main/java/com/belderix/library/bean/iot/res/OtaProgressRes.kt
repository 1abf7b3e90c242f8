package com.belderix.library.bean.iot.res

/**
 * The step, 1 to 5, the upgrade has reached.
 */
data class OtaProgressRes(val step: Int?)
