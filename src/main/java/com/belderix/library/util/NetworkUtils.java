/*
 * Wraps ConnectivityManager to forward network events to one NetworkStateListener, and answers
 * whether an internet-capable or Wi-Fi network is currently active. register stores the listener
 * and registers a callback for networks with the INTERNET capability. unregister removes that
 * callback and drops the listener, so the two calls are meant to be paired. The two query methods
 * work without registering.
 */
package com.belderix.library.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.annotation.NonNull;

/**
 * 网络监听
 */
public class NetworkUtils {

    /**
     * This is taken from the application context so that holding it does not keep an Activity
     * alive. It can be null, which the query methods check for.
     */
    private final ConnectivityManager connectivityManager;
    private NetworkCallback networkCallback;
    /**
     * Read by the callback on every event; it is null before register and after unregister.
     */
    private NetworkStateListener listener;

    // 网络状态变化监听接口
    public interface NetworkStateListener {
        void onAvailable();

        void onLost();

        void onCapabilitiesChanged(NetworkCapabilities capabilities);

        void onUnavailable();
    }

    public NetworkUtils(Context context) {
        connectivityManager =
                (ConnectivityManager) context.getApplicationContext().
                        getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    // 定义网络事件回调
    private class NetworkCallback extends ConnectivityManager.NetworkCallback {
        /**
         * Every event is forwarded without the Network object, and is dropped when no listener is
         * set.
         */
        @Override
        public void onAvailable(@NonNull Network network) {
            if (listener != null) {
                listener.onAvailable();
            }
        }

        @Override
        public void onLost(@NonNull Network network) {
            if (listener != null) {
                listener.onLost();
            }
        }

        @Override
        public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities capabilities) {
            if (listener != null) {
                listener.onCapabilitiesChanged(capabilities);
            }
        }

        @Override
        public void onUnavailable() {
            if (listener != null) {
                listener.onUnavailable();
            }
        }
    }

    /**
     * 注册网络接收器 ，在activityonCreate中使用
     *
     * @param listener 设置监听
     */
    public void register(@NonNull NetworkStateListener listener) {
        this.listener = listener;
        // Only networks that declare internet capability trigger the callbacks.
        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        networkCallback = new NetworkCallback();
        // No Handler is passed, so listener methods are not guaranteed to run on the caller's
        // thread.
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
    }

    /**
     * 注销网络接收器，并移除网络状态变化监听，在activiryonDestroy使用
     */
    public void unregister() {
        // This guard makes unregister a no-op when register never ran or unregister already ran.
        // Clearing the field keeps a second call from passing the same callback again.
        if (networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }

        listener = null;
    }

    /**
     * 判断有无网络连接
     *
     * @return boolean
     */

    public boolean isNetworkConnected() {
        if (connectivityManager == null) {
            return false;
        }

        // On M and later, this asks for the capabilities of the active network. With no active
        // network, capabilities is null and the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            // A network only needs to claim internet capability here; it does not have to be
            // validated.
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } else {
            // Below M, this falls back to the older NetworkInfo state.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        }
    }

    /**
     * 判断有无Wi-Fi连接
     *
     * @return boolean
     */
    public boolean isWifiConnected() {
        if (connectivityManager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            // This checks the transport of the active network only, so Wi-Fi that is connected but
            // not the default network gives false.
            return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected()
                    && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }
    }

}
