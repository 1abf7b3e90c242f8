/*
 * Wraps a single mutable url string.
 */
package com.belderix.library.bean.res

/**
 * The default lets callers build it with no arguments.
 */
data class EzvizDeviceCloudPngRes(var url: String = "")
