/*
 * Pairs two Int values, process and status, with data-class equality and copy.
 */
package com.belderix.library.bean.res

data class DeviceOTAStatusRes(var process: Int, var status: Int)
