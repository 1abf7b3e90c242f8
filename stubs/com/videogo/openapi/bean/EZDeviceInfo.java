// Stand-in for the Ezviz SDK's device description (the SDK is served by no registry). status 1
// means online.
package com.videogo.openapi.bean;

import java.util.List;

public class EZDeviceInfo {
    private final String deviceSerial;
    private final int status;
    private final List<EZCameraInfo> cameraInfoList;

    public EZDeviceInfo(String deviceSerial, int status, List<EZCameraInfo> cameraInfoList) {
        this.deviceSerial = deviceSerial;
        this.status = status;
        this.cameraInfoList = cameraInfoList;
    }

    public String getDeviceSerial() { return deviceSerial; }
    public int getStatus() { return status; }
    public List<EZCameraInfo> getCameraInfoList() { return cameraInfoList; }
}
