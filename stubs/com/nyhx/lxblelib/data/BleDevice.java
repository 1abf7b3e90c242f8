// Stand-in for the lxblelib BLE library's connected device handle (proprietary, not served by any
// registry).
package com.nyhx.lxblelib.data;

public class BleDevice {
    private final String mac;

    public BleDevice(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }
}
