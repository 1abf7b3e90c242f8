/*
 * Watches Bluetooth and Wi-Fi on/off broadcasts and passes the final states to registered
 * listeners. breezeRegister attaches one receiver to the application context, and events arrive
 * only between it and breezeUnRegister. The receiver logs every state but forwards only on/off and
 * enabled/disabled, through notfifyAllListener, to the shared listener list. The object also
 * offers direct checks and actions on the default Bluetooth adapter.
 */
package com.belderix.library.util

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import com.aliyun.alink.linksdk.tools.ALog
import com.aliyun.iot.aep.sdk.framework.AApplication

/**
 * SDK的Helper类，用于监听蓝牙和wifi的开关状态等
 */
object BreezeHelper {
    private val TAG = "BreezeHelper"
    private val mBreezeOrWifiEnableListeners = ArrayList<BreezeOrWifiEnableListener>()

    fun breezeRegister() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        // Each call registers the same receiver object again with the application context.
        AApplication.getInstance().registerReceiver(stateChangeReceiver, intentFilter)
    }

    fun breezeUnRegister() {
        // Unregistering a receiver that is not registered throws, so the exception is caught and
        // only printed. This makes a second call, or a call without a prior register, harmless.
        try {
            AApplication.getInstance().unregisterReceiver(stateChangeReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 判断蓝牙是否开启
     */
    fun breezrIsEnable(): Boolean {
        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // A device with no Bluetooth adapter returns null here, which gives false.
        return mBluetoothAdapter?.isEnabled() == true
    }

    /**
     * 系统弹出蓝牙
     */
    fun openBluetoothBySystem(context: Context) {
        // Starts the system request to turn Bluetooth on, so the user sees the prompt rather than
        // the app switching it on.
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        context.startActivity(enableBtIntent)
    }

    /**
     * 直接关闭蓝牙
     */
    fun closeBluetoothByCode() {
        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // Does nothing when the device has no adapter.
        mBluetoothAdapter?.disable()
    }


    fun addBreezeOrWifiEnableListener(listener: BreezeOrWifiEnableListener) {
        // There is no duplicate check, so adding a listener twice means it is notified twice per
        // event.
        mBreezeOrWifiEnableListeners.add(listener)
    }

    fun removeListener(breezeOrWifiEnableListener: BreezeOrWifiEnableListener) {
        // Removes only the first matching entry.
        mBreezeOrWifiEnableListeners.remove(breezeOrWifiEnableListener)
    }

    /**
     * A null argument means "nothing to report" for that radio. For example, (null, true) calls
     * only isBreezeEnable(true) on each listener. The Boolean results of the listener methods are
     * ignored.
     */
    fun notfifyAllListener(isWifiEnable: Boolean?, isBleEnable: Boolean?) {
        for (breezeOrWifiEnableListener in mBreezeOrWifiEnableListeners) {
            if (isWifiEnable != null) {
                breezeOrWifiEnableListener.isWifiEnable(isWifiEnable)
            }
            if (isBleEnable != null) {
                breezeOrWifiEnableListener.isBreezeEnable(isBleEnable)
            }
        }
    }

    private val stateChangeReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            ALog.d(TAG, "蓝牙: $action")
            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // A missing extra yields ERROR, which matches no branch below and is dropped.
                val blueState = intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                ALog.d(TAG, "蓝牙: $blueState")
                when (blueState) {
                    BluetoothAdapter.STATE_TURNING_ON -> ALog.d(TAG, "STATE_TURNING_ON手机蓝牙正在打开")
                    BluetoothAdapter.STATE_ON -> {
                        ALog.d(TAG, "STATE_ON手机蓝牙打开")
                        // Returning early with no listeners skips only the notification, which
                        // would do nothing anyway.
                        if (mBreezeOrWifiEnableListeners.isEmpty()) {
                            return
                        }
                        notfifyAllListener(null, true)
                    }
                    BluetoothAdapter.STATE_TURNING_OFF -> ALog.d(TAG, "STATE_TURNING_OFF手机蓝牙正在关闭")
                    BluetoothAdapter.STATE_OFF -> {
                        ALog.d(TAG, "STATE_OFF手机蓝牙关闭")
                        if (mBreezeOrWifiEnableListeners.isEmpty()) {
                            return
                        }
                        notfifyAllListener(null, false)
                    }
                }
            } else if (action == WifiManager.WIFI_STATE_CHANGED_ACTION) {
                // Only the four WIFI_STATE_* constants listed below are handled; any other value
                // falls through without logging.
                val wifiState = intent.getIntExtra(
                        WifiManager.EXTRA_WIFI_STATE, 0)
                when (wifiState) {
                    WifiManager.WIFI_STATE_DISABLED -> {
                        ALog.d(TAG, "WIFI_STATE_DISABLED手机wifi关闭")
                        if (mBreezeOrWifiEnableListeners.isEmpty()) {
                            return
                        }
                        notfifyAllListener(false, null)
                    }
                    WifiManager.WIFI_STATE_DISABLING -> ALog.d(TAG, "WIFI_STATE_DISABLING手机wifi正在关闭")
                    WifiManager.WIFI_STATE_ENABLED -> {
                        ALog.d(TAG, "WIFI_STATE_ENABLED手机wifi已经打开")
                        if (mBreezeOrWifiEnableListeners.isEmpty()) {
                            return
                        }
                        notfifyAllListener(true, null)
                    }
                    WifiManager.WIFI_STATE_ENABLING -> ALog.d(TAG, "WIFI_STATE_ENABLING手机wifi正在打开")
                    WifiManager.WIFI_STATE_UNKNOWN -> ALog.d(TAG, "WIFI_STATE_UNKNOWN手机未知状态")
                }
            }

        }
    }

    /**
     * Implemented by callers that want Bluetooth and Wi-Fi on/off changes, and called from the
     * receiver on the main thread that delivers broadcasts.
     */
    interface BreezeOrWifiEnableListener {
        /**
         * 返回蓝牙是否打开了
         */
        fun isBreezeEnable(isEnable: Boolean): Boolean

        /**
         * 返回wifi是否打开了
         */
        fun isWifiEnable(isEnable: Boolean): Boolean
    }
}
