/*
 * Receives a finished report's payload map and its measured duration.
 */
package com.belderix.library.util.ymdata;

import java.util.Map;

public interface DeviceStepBack {
    void stepBack(Map<String, String> data, int duration);
}
