package com.belderix.library.bean.iot.res

/**
 * One page of the accounts a device is shared with.
 */
data class BindByDevRes(val total: Int, val data: List<BindByDevBean>)
