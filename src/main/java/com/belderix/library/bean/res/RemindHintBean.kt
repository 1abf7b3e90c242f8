package com.belderix.library.bean.res

/**
 * 功能状态提醒Bean
 * @property matter_id Int?
 * @property words String?
 * @property status Int?
 */
data class RemindHintBean(
    val matter_id: Int? = null,
    val words: String? = null,
    var status: Int? = null//0待完成 1已完成 2待验证

) {
    //是否是已经设置完成的
    fun operateComplete(): Boolean =
        status?.let {
            status == 1
        } ?: false

}
