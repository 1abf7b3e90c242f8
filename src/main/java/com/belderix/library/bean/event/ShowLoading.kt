package com.belderix.library.bean.event

/**
 * Holds one read-only boolean, show, fixed when the instance is built.
 */
class ShowLoading(val show: Boolean)
