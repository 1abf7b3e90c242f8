/*
 * Parses the supported-device JSON array into a list, drops demo entries, refreshes the shared
 * cache and gives the filtered list to the callback. Nothing runs when the response or its data is
 * null.
 */
package com.belderix.library.api.iot

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import com.google.gson.reflect.TypeToken
import com.belderix.library.bean.iot.res.DeviceSupportRes
import com.belderix.library.config.CacheConfig
import com.belderix.library.util.JsonUtil
import com.belderix.library.util.LogPet

import org.json.JSONArray

internal class GetSupportDeviceSuccess(private val callback: (List<DeviceSupportRes>) -> Unit) :
    (IoTResponse?) -> Unit {

    override fun invoke(response: IoTResponse?) {
        response?.data?.let {
            // Data that is not a JSONArray makes this cast throw.
            val data = it as JSONArray
            val json = data.toString()
            val typeToken =
                object : TypeToken<List<DeviceSupportRes>>() {}.type
            val list = JsonUtil.fromJson(json, typeToken) as List<DeviceSupportRes>
            LogPet.e("getSupportDevice onResponse = $json")
            // Demo devices are left out of the supported list.
            val temp = ArrayList<DeviceSupportRes>()
            list.forEach { res ->
                if (!res.name.contains("demo", true)) {
                    temp.add(res)
                }
            }
            // Clearing first replaces the cache, so entries from earlier calls are not kept or
            // duplicated.
            CacheConfig.supportDeviceList.clear()
            CacheConfig.supportDeviceList.addAll(temp)

            callback(temp)
        }
    }

}
