package com.belderix.library.util.lv;

/**
 * Called only on changes, because NetWorkStateReceiver drops repeated states.
 */
public interface NetWorkChangeListener {

    /**
     * 网络状态更改回调
     *
     * @param networkState 当前的网络状态
     */
    void stateChanged(NetworkStateEnum networkState);
}
