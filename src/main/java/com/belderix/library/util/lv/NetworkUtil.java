/*
 * Classifies the device's network as NONE, MOBILE or WIFI through ConnectivityManager, with one
 * path for Android versions before API 21 and another for later ones.
 */
package com.belderix.library.util.lv;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

public class NetworkUtil {

    /**
     * 获取当前网络状态
     */
    public static final NetworkStateEnum getCurrentNetworkState(Context context) {
        NetworkStateEnum stateCode = NetworkStateEnum.NONE;
        // Before API 21, a connected Wi-Fi network wins whether or not mobile is also connected.
        // Mobile counts only when Wi-Fi is not connected, and otherwise the result stays NONE.
        if (Build.VERSION.SDK_INT < 21) {
            //获取ConnectivityManager对象对应的NetworkInfo对象
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected() && mobileNetworkInfo != null && mobileNetworkInfo.isConnected()) {
                stateCode = NetworkStateEnum.WIFI;
            } else if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected() && !(mobileNetworkInfo != null && mobileNetworkInfo.isConnected())) {
                stateCode = NetworkStateEnum.WIFI;
            } else if (!(wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) && mobileNetworkInfo != null && mobileNetworkInfo.isConnected()) {
                stateCode = NetworkStateEnum.MOBILE;
            }
        } else {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = cm.getAllNetworks();
            NetworkInfo networkInfo;
            // Each listed network of mobile or Wi-Fi type overwrites the result, so the last
            // matching entry decides: networks listed as Wi-Fi then mobile give MOBILE. Other
            // types leave the result unchanged, and an empty list returns NONE.
            for (Network mNetwork : networks) {
                networkInfo = cm.getNetworkInfo(mNetwork);
                // The network may have gone away since getAllNetworks()
                if (networkInfo == null) {
                    continue;
                }
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    stateCode = NetworkStateEnum.MOBILE;
                }
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    stateCode = NetworkStateEnum.WIFI;
                }
            }
        }
        return stateCode;
    }
}
