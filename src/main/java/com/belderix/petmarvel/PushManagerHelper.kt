/*
 * Singleton that, once init runs, asks MobPush for this device's registration id and stores it
 * through SpUtil under "mobClientId".
 */
package com.belderix.petmarvel

import android.app.Application
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.mob.pushsdk.MobPush

/**
 * 推送初始化：向推送服务注册本机，注册ID存入 "mobClientId"
 */
class PushManagerHelper private constructor() {
    companion object {
        /**
         * The lazy delegate builds the single instance on first use and is synchronized by
         * default.
         */
        private val helper by lazy { PushManagerHelper() }
        fun getInstance() = helper
    }

    fun init(app: Application) {
        MobPush.getRegistrationId {
            SpUtil.putString(app, "mobClientId", it)
        }
    }
}
