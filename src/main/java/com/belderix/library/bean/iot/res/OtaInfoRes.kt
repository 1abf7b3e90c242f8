/*
 * Holds firmware update info as nullable strings and decides whether an update applies.
 */
package com.belderix.library.bean.iot.res

data class OtaInfoRes(
    val currentVersion: String?,
    val details: String?,
    val firmwareVersion: String?,
    val moduleName: String?,
    val otaType: String?,
    val sign: String?,
    val signMethod: String?,
    val size: String?,
    val status: String?,
    val url: String?
) {
    /**
     * True only with a non-empty url, status TO_BE_UPGRADED, type CONFIRM and differing versions.
     */
    fun canUpdate(): Boolean = !url.isNullOrEmpty()
            && status == "TO_BE_UPGRADED"
            && otaType == "CONFIRM"
            && currentVersion != firmwareVersion

    /**
     * Gives firmwareVersion when an update applies, otherwise currentVersion; a null picked value
     * becomes an empty string.
     */
    fun newVersion(): String = if (canUpdate()) firmwareVersion ?: "" else currentVersion ?: ""
}
