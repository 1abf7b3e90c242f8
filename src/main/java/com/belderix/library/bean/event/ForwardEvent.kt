/*
 * Immutable data class holding upgrade step, status code, versions and description; two computed
 * flags classify the status.
 */
package com.belderix.library.bean.event

data class ForwardEvent(
    val iotId: String,
    val step: Int,
    /**
     * 升级状态 2：下载失败， 3：升级失败， 4:升级成功
     */
    val upgradeStatus: Int,
    val destVersion: String,
    val srcVersion: String,
    val desc: String,
    val isNotify: Boolean? = null
) {
    /**
     * Only status 4 counts as success; any other code, such as 2, gives false.
     */
    val isSuccess: Boolean
        get() {
            return upgradeStatus == 4
        }

    /**
     * Status 2 or 3 is failure, so a code like 1 is neither.
     */
    val isFailed: Boolean
        get() {
            return upgradeStatus == 2 || upgradeStatus == 3
        }

}
