// Stand-in for the lxblelib BLE library's error (proprietary, not served by any registry).
package com.nyhx.lxblelib.exception;

public class BleException extends Exception {
    public BleException(String message) {
        super(message);
    }
}
