/*
 * The three network states that NetworkUtil reports: none, mobile and Wi-Fi.
 */
package com.belderix.library.util.lv;

public enum NetworkStateEnum {
    /**
     * 无网络
     */
    NONE,
    /**
     * 移动网络
     */
    MOBILE,
    /**
     * 无线网络
     */
    WIFI
}
