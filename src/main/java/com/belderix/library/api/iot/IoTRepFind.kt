package com.belderix.library.api.iot

import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.util.SysUtil

/**
 * 局域网设备发现
 */
class IoTRepFind {

    /**
     * Each device found is reported on its own; the same device may be reported again while discovery
     * runs, until LocalDeviceMgr.stopDiscovery.
     */
    fun startDiscovery(callback: (DeviceFindRes) -> Unit) =
        LocalDeviceMgr.getInstance().startDiscovery(SysUtil.getAppContext()) { devices ->
            devices.forEach { callback(DeviceFindRes(it.productKey, it.productId, it.mac)) }
        }
}
