// Stand-in for the lxblelib BLE library's connect callback (proprietary, not served by any registry).
package com.nyhx.lxblelib.callback;

import android.bluetooth.BluetoothGatt;
import com.nyhx.lxblelib.data.BleDevice;
import com.nyhx.lxblelib.exception.BleException;

public abstract class BleGattCallback {
    public abstract void onStartConnect();

    public abstract void onConnectFail(BleDevice device, BleException exception);

    public abstract void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status);

    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
