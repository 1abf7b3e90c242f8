/*
 * Classifies a scan result by Wi-Fi band from the frequencies passed to setFrequency.
 */
package com.belderix.library.bean.local

class WifiScanResult {
    private var is24G = false
    private var is5G = false

    /**
     * Flags are only set, never cleared, so calls accumulate; 2437 then 5180 makes is245G true.
     */
    fun setFrequency(frequency: Int) {
        if (frequency in 2401..2499) { // 2.4G的频率范围
            is24G = true
        }
        if (frequency in 4901..5899) { // 5G的频率范围
            is5G = true
        }
    }


    fun is24G(): Boolean {
        return is24G && !is5G
    }


    fun is5G(): Boolean {
        return !is24G && is5G
    }


    fun is245G(): Boolean {
        return is24G && is5G
    }
}
