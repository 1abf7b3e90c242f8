/*
 * Region-lock check after tapping a locked card: still locked shows the lock dialog with the
 * device's DN, unlocked reloads the list so the card leaves its locked state.
 */
package com.belderix.petmarvel.home.smart

import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.dialog.DialogDeviceLock

internal class InitRv61(
    private val fragment: SmartNewFragment,
    private val bean: DeviceBindInfoRes
) : (Boolean) -> Unit {
    override fun invoke(lock: Boolean) {
        if (!fragment.isAdded) return
        if (lock) {
            DialogDeviceLock(bean.device_name).show(fragment.parentFragmentManager, "deviceLock")
        } else {
            fragment.mVM.getBindDevice(isRefresh = true)
        }
    }
}
