/*
 * Region-lock check before opening a locked device: still locked shows the lock dialog, unlocked
 * opens the device panel.
 */
package com.belderix.petmarvel.home.smart

import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.dialog.DialogDeviceLock

internal class InitRv71(
    private val fragment: SmartNewFragment,
    private val bean: DeviceBindInfoRes
) : (Boolean) -> Unit {
    override fun invoke(lock: Boolean) {
        if (!fragment.isAdded) return
        if (lock) {
            DialogDeviceLock(bean.device_name).show(fragment.parentFragmentManager, "deviceLock")
        } else {
            ARouter.getInstance()
                .build("/page/main/device/pannel")
                .withObject("deviceInfo", bean)
                .navigation(fragment.activity)
        }
    }
}
