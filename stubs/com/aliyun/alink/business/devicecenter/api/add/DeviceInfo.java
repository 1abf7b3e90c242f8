// Stand-in for the IoT platform device-center's device description (found on the network or being provisioned).
package com.aliyun.alink.business.devicecenter.api.add;

public class DeviceInfo {
    public String productKey;
    public String productId;
    public String deviceName;
    public String mac;
    public String token;
}
