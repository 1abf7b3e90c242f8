// Stand-in for the lxblelib BLE library's provisioning service and characteristic ids
// (proprietary, not served by any registry).
package com.nyhx.lxblelib.data;

import java.util.UUID;

public final class BleMsg {
    public static final UUID UUID_SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_WRITE_CHARACTERISTIC = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_NOTIFICATION_CHARACTERISTIC = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
}
