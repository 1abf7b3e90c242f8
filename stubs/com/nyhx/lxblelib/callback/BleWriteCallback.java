// Stand-in for the lxblelib BLE library's write callback (proprietary, not served by any registry).
package com.nyhx.lxblelib.callback;

import com.nyhx.lxblelib.exception.BleException;

public abstract class BleWriteCallback {
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
