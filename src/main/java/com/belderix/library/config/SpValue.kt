package com.belderix.library.config

import com.belderix.library.util.SpPetUtil

/**
 * SP中保存的值
 */
object SpValue {
    /** Mob推送注册ID，登录时写入 "mobClientId" */
    val mobClientId: String
        get() = SpPetUtil.getString("mobClientId") ?: ""
}
