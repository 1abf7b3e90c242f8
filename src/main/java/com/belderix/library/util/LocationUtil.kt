/*
 * Checks whether location is on, runs location updates for one listener at a time, and opens the
 * system location settings. requestLocation keeps the manager and listener so that cancleLocation
 * can remove the updates later. Each new request cancels the previous one first.
 */
package com.belderix.library.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.LocationListener
import android.location.LocationManager
import android.provider.Settings
import androidx.core.location.LocationManagerCompat

/**
 * 定位：开关状态、请求/取消定位更新、跳转系统定位设置
 */
class LocationUtil {
    private var locationManager: LocationManager? = null
    private var listener: LocationListener? = null

    fun isLocationEnabled(context: Context): Boolean =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    /** 调用前需已获得定位权限 */
    @SuppressLint("MissingPermission")
    fun requestLocation(context: Context, locationListener: LocationListener?) {
        if (locationListener == null) return
        cancleLocation()
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The network provider is preferred whenever it is enabled.
        val provider = if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) LocationManager.NETWORK_PROVIDER
        else LocationManager.GPS_PROVIDER
        // Any cached fix is delivered at once, so the listener does not have to wait for the first
        // update.
        manager.getLastKnownLocation(provider)?.let { locationListener.onLocationChanged(it) }
        // Updates arrive no more often than every 2000 ms, with no minimum distance, so any
        // movement is reported.
        manager.requestLocationUpdates(provider, 2000L, 0f, locationListener)
        locationManager = manager
        listener = locationListener
    }

    fun cancleLocation() {
        listener?.let { locationManager?.removeUpdates(it) }
        listener = null
    }

    fun remindStartLocateService(context: Context) {
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
