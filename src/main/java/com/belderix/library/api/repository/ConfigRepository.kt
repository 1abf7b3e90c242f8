/*
 * Fetches the launch configuration through a ConfigService from RetrofitManager and converts it,
 * returning null when the service gives no response.
 */
package com.belderix.library.api.repository

import com.belderix.library.api.api.ConfigService
import com.belderix.library.bean.res.ConfigRes
import com.belderix.library.net.RetrofitManager

class ConfigRepository {
    private val configService = RetrofitManager.getService(ConfigService::class.java)

    suspend fun getLaunchConfig(): ConfigRes? =
        configService.getLaunchConfig()?.convert()
}
