package com.belderix.library.bean.event

/**
 * otherLogin defaults to false when omitted, but callers may still pass null.
 */
class ReLoginEvent(val otherLogin: Boolean? = false)
