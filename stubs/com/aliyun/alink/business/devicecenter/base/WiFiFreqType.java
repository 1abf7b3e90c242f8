// Stand-in for the IoT platform device-center's Wi-Fi band type.
package com.aliyun.alink.business.devicecenter.base;

public enum WiFiFreqType {
    WIFI_2_4G("2.4G"), WIFI_5G("5G");

    private final String value;

    WiFiFreqType(String value) { this.value = value; }

    public String value() { return value; }
}
