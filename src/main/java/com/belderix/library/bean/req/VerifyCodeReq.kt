/*
 * Builds a verification code request for a phone or email, tagged by scene.
 */
package com.belderix.library.bean.req

import com.belderix.library.config.ServiceConfig

data class VerifyCodeReq(
    val scene: Int,// 场景，0 代表修改 1代表注册 2代表登录
    val phone: String? = null,
    val area: String? = ServiceConfig.country?.code,
    val email: String? = null,
    val account_type: Int? = ServiceConfig.country?.accountType,
    val type: Int? = null
) {
    companion object {
        const val SCENE_MODIFY: Int = 0
        const val SCENE_REGISTER: Int = 1
        const val SCENE_LOGIN: Int = 2
    }
}
