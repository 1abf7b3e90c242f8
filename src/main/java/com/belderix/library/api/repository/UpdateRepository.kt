/*
 * Fetches document lists, upgrade info and help-voice data through a Retrofit-built UpdateService,
 * passing each response through convert(). It also exposes a raw download stream. Only the upgrade
 * lookup has a side effect: it caches its result through SpPetUtil.
 */
package com.belderix.library.api.repository

import com.belderix.library.api.api.UpdateService
import com.belderix.library.bean.res.DocBean
import com.belderix.library.bean.res.DocRes
import com.belderix.library.bean.res.HelpVoiceRes
import com.belderix.library.bean.res.UpgradeInfoRes
import com.belderix.library.net.RetrofitManager
import com.belderix.library.util.SpPetUtil
import io.reactivex.Flowable
import okhttp3.ResponseBody

class UpdateRepository {
    private val updateService: UpdateService = RetrofitManager.getService(UpdateService::class.java)

    suspend fun getDocList(docType: List<String>?): List<DocBean>? {
        // Returns only the list from the converted response; a null at any step gives null.
        return updateService.getDocList(docType)  ?.convert()?.list
    }


    suspend fun appUpgradeInfo2(version: String): UpgradeInfoRes? {
        // The version and URL are stored under fixed keys only when a converted result exists; a
        // null response writes nothing.
        return updateService.appUpgradeInfo2(version)?.convert()?.let {
            //保存到本地
            SpPetUtil.putString("KEY_VERSION_NAME", it.version)
            SpPetUtil.putString("KEY_VERSION_APKURL", it.url)
            it
        }
    }

    suspend fun helpVoice(): HelpVoiceRes? {
        return updateService.helpVoice()?.convert()
    }


    fun download(url: String): Flowable<ResponseBody> {
        // Not a suspend call: it returns an RxJava Flowable of the raw body, with no convert()
        // step.
        return updateService.download(url)
    }

}
