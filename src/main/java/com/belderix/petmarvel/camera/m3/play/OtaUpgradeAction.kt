/*
 * Posts an M3DeviceOta event with code 1, then opens the /page/ota route through ARouter. The
 * route receives the device id, product key, target and current versions, description and device
 * info.
 */
package com.belderix.petmarvel.camera.m3.play

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.event.M3DeviceOta
import com.belderix.petmarvel.camera.m3.IPCameraM3Activity
import org.greenrobot.eventbus.EventBus

internal class OtaUpgradeAction(
    private val fragment: PlayDeviceFragment,
    private val currentActivity: IPCameraM3Activity
) : () -> Unit {
    override fun invoke() {
        EventBus.getDefault()
            .post(M3DeviceOta(1, fragment.mVM.mDeviceOTAMode?.version))
        // Any of these values can be null when the OTA model or the device info is missing, and
        // null is then put into the bundle.
        val bundle = Bundle()
        bundle.putString("iotId", currentActivity.iotId)
        bundle.putString("productKey", currentActivity.deviceInfo?.product_key)
        bundle.putString("version", fragment.mVM.mDeviceOTAMode?.version)
        bundle.putString("currentVersion", fragment.mVM.mDeviceOTAMode?.currentVersion)
        bundle.putString("desc", fragment.mVM.mDeviceOTAMode?.desc)
        ARouter.getInstance().build("/page/ota").with(bundle)
            .withObject("deviceInfo", currentActivity.deviceInfo)
            .navigation(fragment.context)
    }

}
