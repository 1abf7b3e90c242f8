/*
 * Has the same single url shape as EzvizDeviceCloudPngRes.
 */
package com.belderix.library.bean.res

/**
 * It is a separate data class, so it never equals an EzvizDeviceCloudPngRes.
 */
data class EzvizDeviceCloudPngsRes(var url: String = "")
