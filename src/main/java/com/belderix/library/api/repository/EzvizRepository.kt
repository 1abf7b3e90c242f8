/*
 * Gets an Ezviz access token. It reads the app key and secret from NativeLib, posts them as appKey
 * and appSecret form fields through EzvizService, then converts the wrapped response into an
 * EzvizResult.
 */
package com.belderix.library.api.repository

import com.belderix.library.api.api.EzvizService
import com.belderix.library.bean.res.ezviz.EzvizResult
import com.belderix.library.net.RetrofitManager
import com.belderix.nativelib.NativeLib

class EzvizRepository {

    private val ezvizService = RetrofitManager.getService(EzvizService::class.java)

    suspend fun getEzvizToken(): EzvizResult? {
        val map = HashMap<String, String>()
        val ezvizKey = NativeLib.getSensitiveData(NativeLib.SensitiveType.EZVIZ_ONLINE_APPKEY)
        val ezvizSecret = NativeLib.getSensitiveData(NativeLib.SensitiveType.EZVIZ_ONLINE_APPSECRET)
        map.put("appKey", ezvizKey)
        map.put("appSecret", ezvizSecret)
        val res = ezvizService.getEzvizToken(map)
        // The safe call gives null when res is null; otherwise it returns whatever convert()
        // produces.
        return res?.convert()
    }
}
