package com.belderix.library.bean.event

/**
 * Wraps one read-only string, data, with no parsing or checks here.
 */
class M3ProVideoData(val data: String)
