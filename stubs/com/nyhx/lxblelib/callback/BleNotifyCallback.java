// Stand-in for the lxblelib BLE library's notify callback (proprietary, not served by any registry).
package com.nyhx.lxblelib.callback;

import com.nyhx.lxblelib.exception.BleException;

public abstract class BleNotifyCallback {
    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
