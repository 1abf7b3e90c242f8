package com.belderix.library.config

/**
 * sdk参数配置
 */
class SDKConfig {
    /**
     * All entries are compile-time constants inlined into callers, so changing one needs a rebuild
     * of every module that reads it.
     */
    companion object {
        //region mobsdk
        const val MOB_KEY = "YOUR_MOB_KEY"
        const val MOB_SECRET = "YOUR_MOB_SECRET"
        //endregion
        //region bugly
        const val BUGLY_APP_ID = "YOUR_BUGLY_APP_ID"
        //endregion

        //region umeng
        const val UM_APP_KEY = "YOUR_UM_APP_KEY"
        const val UM_CHANNEL = "petmarvel"
        const val UM_APP_SECRET = "YOUR_UM_APP_SECRET"
        //endregion

        //region wxapi
        const val WX_APP_ID = "YOUR_WX_APP_ID"
        const val WX_PARTNER_ID = "YOUR_WX_PARTNER_ID"
        const val WX_PARTNER_USERNAME = "YOUR_WX_PARTNER_USERNAME"
        //endregion

        //region iot
        const val IOT_FILTER_DEVICE = "demo"

        //endregion

    }
}
