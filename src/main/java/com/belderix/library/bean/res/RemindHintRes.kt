package com.belderix.library.bean.res

/**
 * 功能状态提醒Res
 * @property list List<RemindHintBean>
 */
data class RemindHintRes(val list: List<RemindHintBean>)
