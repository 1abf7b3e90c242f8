// Stand-in for the lxblelib BLE library's MTU callback (proprietary, not served by any registry).
package com.nyhx.lxblelib.callback;

import com.nyhx.lxblelib.exception.BleException;

public abstract class BleMtuChangedCallback {
    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
