// Stand-in for the IoT platform device-center's provisioning (AddDeviceBiz): reads the phone's Wi-Fi, and hands
// the Wi-Fi to the device of the chosen product that waits on the network (see IoTCloud.putOnNetwork); the device
// then connects to the cloud and reports its name and bind token. Without such a device it times out.
package com.aliyun.alink.business.devicecenter.api.add;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.aliyun.alink.business.devicecenter.base.WiFiFreqType;
import com.aliyun.iot.aep.sdk.apiclient.IoTCloud;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class AddDeviceBiz {
    public interface IAddDeviceListener {
        void onProvisioning();

        void onProvisionedResult(boolean isSuccess, DeviceInfo deviceInfo, String errorMsg);
    }

    private static final AddDeviceBiz INSTANCE = new AddDeviceBiz();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "add-device");
        t.setDaemon(true);
        return t;
    });
    private DeviceInfo device;
    private IAddDeviceListener listener;
    private ScheduledFuture<?> search;

    public static AddDeviceBiz getInstance() { return INSTANCE; }

    private static WifiInfo wifi(Context context) {
        return ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
    }

    public String getCurrentSsid(Context context) {
        WifiInfo info = wifi(context);
        String ssid = info == null ? "" : info.getSSID();
        if (ssid == null || ssid.equals(WifiManager.UNKNOWN_SSID)) return "";
        return ssid.startsWith("\"") && ssid.endsWith("\"") && ssid.length() > 1 ? ssid.substring(1, ssid.length() - 1) : ssid;
    }

    public WiFiFreqType getWifiType(Context context) {
        WifiInfo info = wifi(context);
        return info != null && info.getFrequency() > 4900 ? WiFiFreqType.WIFI_5G : WiFiFreqType.WIFI_2_4G;
    }

    public int getWifiRssid(Context context) {
        WifiInfo info = wifi(context);
        return info == null ? 0 : info.getRssi();
    }

    public synchronized void setDevice(DeviceInfo deviceInfo) { device = deviceInfo; }

    public synchronized void startAddDevice(Context context, IAddDeviceListener l) { listener = l; }

    /** Sends the Wi-Fi to the device; looks for it once a second until timeoutSeconds have passed. */
    public synchronized void toggleProvision(String ssid, String password, int timeoutSeconds) {
        DeviceInfo wanted = device;
        IAddDeviceListener l = listener;
        long end = System.currentTimeMillis() + timeoutSeconds * 1000L;
        if (search != null) search.cancel(false);
        search = timer.scheduleWithFixedDelay(() -> {
            DeviceInfo found = null;
            // Unlike the SDK, which must hand the Wi-Fi name and password to the device to
            // provision it, this stub ignores the password and sends nothing to any device. It
            // only polls IoTCloud.onNetwork for a device with the wanted product key, and also the
            // wanted MAC when one was set.
            if (ssid != null && !ssid.isEmpty()) {
                for (DeviceInfo d : IoTCloud.onNetwork())
                    if (d.productKey.equals(wanted.productKey) && (wanted.mac == null || wanted.mac.equals(d.mac))) found = d;
            }
            if (found != null) {
                stop();
                l.onProvisioning();
                DeviceInfo online = IoTCloud.activate(found.productKey, found.deviceName);
                l.onProvisionedResult(online != null, online, online == null ? "device lost" : null);
            } else if (System.currentTimeMillis() >= end) {
                stop();
                l.onProvisionedResult(false, null, "timeout");
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    private synchronized void stop() {
        if (search != null) search.cancel(false);
        search = null;
    }

    public void stopAddDevice() { stop(); }
}
