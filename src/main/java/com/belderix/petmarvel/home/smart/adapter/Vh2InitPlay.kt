/*
 * Gets the device info by the bean's iotid and builds a player from its serial and first camera
 * number. It then attaches the holder's message handler and surface holder, so player messages
 * reach handleMessage.
 */
package com.belderix.petmarvel.home.smart.adapter

import com.belderix.library.util.LogPet
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.bean.EZCameraInfo

// Body of the coroutine started by VH2.initPlay: creates the player for the device's first camera
internal fun DeviceBindNew2Adapter.VH2.runInitPlay() {
    // beanItem must be non-null here, and the camera list must be non-empty or index 0 throws.
    val deviceInfo =
        EZOpenSDK.getInstance().getDeviceInfo(beanItem!!.iotid)
    LogPet.e("ys-" + deviceInfo.cameraInfoList.size + "-size------------------>surfaceCreated")
    LogPet.e("ys-" + (deviceInfo.cameraInfoList[0] as EZCameraInfo).cameraNo + "-cameraNo------------------>surfaceCreated")
    mEZPlayer = EZOpenSDK.getInstance()
        .createPlayer(deviceInfo.deviceSerial, (deviceInfo.cameraInfoList[0] as EZCameraInfo).cameraNo)
    mEZPlayer?.setHandler(handler)
    mEZPlayer?.setSurfaceHold(mRealPlaySh)
}
