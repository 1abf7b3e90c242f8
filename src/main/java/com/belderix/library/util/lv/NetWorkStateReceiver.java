/*
 * Recomputes the network state on each broadcast it receives and passes it to the listener only
 * when it differs from the last state passed on.
 */
package com.belderix.library.util.lv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetWorkStateReceiver extends BroadcastReceiver {

    private NetWorkChangeListener netWorkChangeListener;
    /**
     * Starts as null, so the first broadcast is always forwarded.
     */
    private NetworkStateEnum currentNetworkState;

    public NetWorkStateReceiver(NetWorkChangeListener netWorkChangeListener) {
        this.netWorkChangeListener = netWorkChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //获取当前网络状态
        NetworkStateEnum networkState = NetworkUtil.getCurrentNetworkState(context);
        if (null != netWorkChangeListener && currentNetworkState != networkState) {
            netWorkChangeListener.stateChanged(networkState);
            currentNetworkState = networkState;
        }
    }
}
