/*
 * Sets wifiVersion on the given DeviceThingRes from a property JSON object, then hands that same
 * object to the callback.
 */
package com.belderix.library.api.iot

import com.belderix.library.bean.iot.res.DeviceThingRes
import kotlin.jvm.functions.Function1
import org.json.JSONObject

internal class GetInfoByIotWifiVersion(
    private val deviceThingRes: DeviceThingRes,
    private val callback: (DeviceThingRes) -> Unit
) : Function1<JSONObject?, Unit> {
    override fun invoke(data: JSONObject?) {
        try {
            // A missing key makes the getters throw, which skips the assignment. Null data assigns
            // null.
            deviceThingRes.wifiVersion = data?.getJSONObject("WiFI_RSSI")?.getString("value")
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Because this runs in finally, the callback fires even after an error, with
            // wifiVersion left as it was.
            callback.invoke(deviceThingRes)
        }
    }
}
