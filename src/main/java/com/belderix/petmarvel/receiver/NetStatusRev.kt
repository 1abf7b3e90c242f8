/*
 * Listens for connectivity broadcasts and tells every registered observer whether NetworkUtils
 * reports a connection at the moment the broadcast arrives. On connection, each observer gets
 * onConnect and then onNetConnected with the network type. On loss, it gets onDisconnect and then
 * both onNetDisconnected forms, the second with a new NetChangBean.
 */
package com.belderix.petmarvel.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.blankj.utilcode.util.NetworkUtils

/**
 * 网络变化广播，把网络连上/断开告诉注册的观察者
 */
class NetStatusRev : BroadcastReceiver() {
    private val observers = mutableListOf<NetStateChangeObserver>()

    fun registerObserver(observer: NetStateChangeObserver) {
        // Registering the same observer twice keeps one entry, so it is notified once per
        // broadcast.
        if (!observers.contains(observer)) observers.add(observer)
    }

    fun unRegisterObserver(observer: NetStateChangeObserver) {
        observers.remove(observer)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ConnectivityManager.CONNECTIVITY_ACTION) return
        val connected = NetworkUtils.isConnected()
        // Loops over a copy, so an observer may register or unregister during its callback without
        // breaking the loop.
        for (observer in observers.toList()) {
            if (connected) {
                observer.onConnect()
                observer.onNetConnected(NetworkUtils.getNetworkType())
            } else {
                observer.onDisconnect()
                observer.onNetDisconnected()
                observer.onNetDisconnected(NetChangBean())
            }
        }
    }

    /**
     * Every method has an empty default, so an observer overrides only the calls it needs.
     */
    interface NetStateChangeObserver {
        fun onConnect() {}
        fun onDisconnect() {}
        fun onNetConnected(type: NetworkUtils.NetworkType) {}
        fun onNetDisconnected() {}
        fun onNetDisconnected(netChangBean: NetChangBean?) {}
    }

    /**
     * 网络断开时随回调传出
     */
    class NetChangBean
}
