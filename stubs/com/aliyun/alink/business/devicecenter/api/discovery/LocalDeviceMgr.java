// Stand-in for the IoT platform device-center's local discovery: reports the devices that wait for provisioning
// on the network (see IoTCloud.putOnNetwork) while a discovery runs.
package com.aliyun.alink.business.devicecenter.api.discovery;

import android.content.Context;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.iot.aep.sdk.apiclient.IoTCloud;

import java.util.List;

public final class LocalDeviceMgr {
    public interface IDeviceDiscoveryListener {
        void onDeviceFound(List<DeviceInfo> devices);
    }

    private static final LocalDeviceMgr INSTANCE = new LocalDeviceMgr();
    private volatile IDeviceDiscoveryListener listener;

    public static LocalDeviceMgr getInstance() { return INSTANCE; }

    public void startDiscovery(Context context, IDeviceDiscoveryListener l) {
        listener = l;
        report(IoTCloud.onNetwork());
    }

    public void stopDiscovery() { listener = null; }

    /** The network changed: the devices now waiting. */
    public void report(List<DeviceInfo> devices) {
        IDeviceDiscoveryListener l = listener;
        if (l != null && !devices.isEmpty()) l.onDeviceFound(devices);
    }
}
