/*
 * Posts M3DeviceOta with code 0 and the OTA version from the view model, which may be null, to the
 * default EventBus.
 */
package com.belderix.petmarvel.camera.m3.play

import com.belderix.library.bean.event.M3DeviceOta
import org.greenrobot.eventbus.EventBus

internal class OtaEventZeroAction(private val fragment: PlayDeviceFragment) : () -> Unit {
    override fun invoke() {
        EventBus.getDefault()
            .post(M3DeviceOta(0, fragment.mVM.mDeviceOTAMode?.version))
    }
}
