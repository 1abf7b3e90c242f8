/*
 * Tracks whether Wi-Fi, Bluetooth and location are switched on and permitted, and reports the
 * result through LiveData. BreezeHelper and location callbacks post status strings to
 * permissionStatus as states change, and they also record the Wi-Fi state in wifiOff and the
 * latest fix in mLocation. permissionGranted runs a delayed, ordered chain of checks over that
 * shared state and the runtime permissions. It posts the first failing status, or sets
 * canSearchDevice to true once everything passes. The show* methods build reusable dialogs whose
 * confirm actions open system screens or request permissions, and granted requests loop back into
 * permissionGranted; onCleared undoes the listeners, location updates, pending check and request.
 */
package com.belderix.petmarvel.device

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings

import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.belderix.library.dialog.DialogPermissionNew
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.BreezeHelper
import com.belderix.library.util.LocationUtil
import com.belderix.library.util.LogPet
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

class PermissionVM(application: Application) : AndroidViewModel(application) {
    /**
     * Used for three jobs: starting and stopping location updates, checking whether location is
     * enabled, and prompting the user to turn the location service on.
     */
    val localeUtil = LocationUtil()

    val canSearchDevice = MutableLiveData<Boolean>()
    /**
     * Carries one of the companion status strings; both the state listeners and the delayed check
     * in permissionGranted write to it.
     */
    val permissionStatus = MutableLiveData<String>()

    /**
     * Filled only by localeListener. The final check in permissionGranted reads its current value,
     * so a fix must already have been delivered when that check runs.
     */
    var mLocation = MutableLiveData<Location>();


    /**
     * Nullable so onCleared can drop the reference once location updates are cancelled.
     */
    private var localeListener: LocationListener? = object : LocationListener{
        override fun onLocationChanged(location: Location) {
            LogPet.e("location :lat = ${location.latitude},lng = ${location.longitude}")
            // postValue rather than setValue, so the callback can run off the main thread;
            // observers see the value only after it is dispatched to the main thread.
            mLocation.postValue(location)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        override fun onProviderEnabled(provider: String) {
            // Provider switching on or off maps straight to the location on/off status without
            // re-running the permission checks.
            permissionStatus.postValue(PERMISSION_STATUS_LOCATION_ON)
        }

        override fun onProviderDisabled(provider: String) {
            permissionStatus.postValue(PERMISSION_STATUS_LOCATION_OFF)
        }
    }

    private val breezeOrWifiListener = object : BreezeHelper.BreezeOrWifiEnableListener{
        override fun isWifiEnable(isEnable: Boolean): Boolean {
            // The only writer of wifiOff; permissionGranted reads it first, so the Wi-Fi state
            // comes from this callback, not from a fresh query.
            wifiOff = !isEnable
            if (isEnable){
                permissionStatus.postValue(PERMISSION_STATUS_WIFI_ON)
            }else{
                permissionStatus.postValue(PERMISSION_STATUS_WIFI_OFF)
            }
            return false
        }
        override fun isBreezeEnable(isEnable: Boolean): Boolean {
            //蓝牙打开关闭
            if (isEnable) {
                permissionStatus.postValue(PERMISSION_STATUS_BLUE_ON)
            } else {
                permissionStatus.postValue(PERMISSION_STATUS_BLUE_OFF)
            }
            return false
        }
    }
    /**
     * Holds only the most recent permission request subscription; each new request overwrites it,
     * and onCleared disposes whatever is stored.
     */
    private var disposable: Disposable?=null
    @Volatile
    private var wifiOff = false
    /**
     * Needed before wifiOff and the Wi-Fi/Bluetooth statuses change at all; onCleared removes the
     * same listener object.
     */
    fun addBreezeOrWifiListener(){
        BreezeHelper.addBreezeOrWifiEnableListener(breezeOrWifiListener)
    }

    fun requestLocation(){
        // Fixes arrive through localeListener into mLocation; until one does, permissionGranted
        // ends with LOCATION_GET_FAILED.
        localeUtil.requestLocation(SysUtil.getAppContext(), localeListener)
    }
    fun cancelLocation(){
        localeUtil?.cancleLocation()
    }

    /**
     * On Android 12+ both fine and coarse location must be granted; below that, fine alone
     * decides. For example, API 31 with only coarse granted returns false.
     */
    private fun hasLocationPermission():Boolean{
        if (isAndroid12()){
           val fine = ContextCompat.checkSelfPermission(
                getApplication(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
          val coarse = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.ACCESS_COARSE_LOCATION)
          if (fine!= PackageManager.PERMISSION_GRANTED || coarse!= PackageManager.PERMISSION_GRANTED) {
            return false
          }
        }else{
            val checkSelfPermission = ContextCompat.checkSelfPermission(
                getApplication(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            if (checkSelfPermission!= PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Below Android 12 this always returns true, because BLUETOOTH_CONNECT and BLUETOOTH_SCAN are
     * only runtime permissions from API 31.
     */
    fun hasBreezePermission():Boolean{
        if (isAndroid12()){
            val connectPer = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.BLUETOOTH_CONNECT)
            val scanPer = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.BLUETOOTH_SCAN)
            if (connectPer!=PackageManager.PERMISSION_GRANTED||scanPer!=PackageManager.PERMISSION_GRANTED){
                return false;
            }
        }
        return true;
    }
    /**
     * Below API 33 this always returns true, since NEARBY_WIFI_DEVICES is only checked from there
     * on.
     */
    fun hasWifiPermission():Boolean{
        if (!isAndroid13()){
            return true;
        }
        val checkSelfPermission = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.NEARBY_WIFI_DEVICES)
        val deniedPermission = checkSelfPermission != PackageManager.PERMISSION_GRANTED
        if (deniedPermission){
            return false;
        }
        return true
    }
    private fun hasOpenLocation():Boolean{
        return localeUtil.isLocationEnabled(getApplication())
    }
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the ViewModel, and
     * the delayed check runs there.
     */
    private val handler = Handler()
    /**
     * Clearing pending callbacks first means repeated calls within the second collapse into one
     * run. The checks run in a fixed order and only the first failure is posted. For example, with
     * Wi-Fi on and all permissions granted but Bluetooth off, it posts PERMISSION_STATUS_BLUE_OFF,
     * and location is never examined.
     */
    fun permissionGranted(aty:BaseActivity){
        // 延迟1秒后依次检查各项状态
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            //无论什么情况，先判断wifi开启没开启
            if (wifiOff){
                permissionStatus.postValue(PERMISSION_STATUS_WIFI_OFF)
            }else
            if (!hasWifiPermission()){//wifi权限
                permissionStatus.postValue(PERMISSION_STATUS_WIFI_ON_PERMISSION)
            }else
            if (!hasBreezePermission()){//蓝牙权限
                permissionStatus.postValue(PERMISSION_STATUS_BLUE_ON_PERMISSION)
            }else
            if (!BreezeHelper.breezrIsEnable()){//蓝牙打开
                permissionStatus.postValue(PERMISSION_STATUS_BLUE_OFF)
            }else
            if (!hasLocationPermission()){//定位权限
                permissionStatus.postValue(FAILED_STATUS_LOCATION_NO_PERMISSION)
            }else
            if (!hasOpenLocation()){//定位打开
                permissionStatus.postValue(PERMISSION_STATUS_LOCATION_OFF)
            }else
            if (mLocation.value==null){//定位获取失败
                permissionStatus.postValue(LOCATION_GET_FAILED)
            }else
            { // 最后判断
                // The only place canSearchDevice is set; this code never posts false to it.
                canSearchDevice.postValue(true)
            }
        },1000)
    }

    /**
     * Each dialog is built once and reused. Its confirm action uses the activity from the latest
     * call.
     */
    private var wifiDialog:DialogPermissionNew?=null;
    /**
     * Shared by every dialog and replaced on each show* call, so whichever dialog is confirmed
     * acts on the latest activity. Weak so the ViewModel does not keep a destroyed activity alive.
     */
    private var dialogAty: WeakReference<BaseActivity>? = null
    fun showWifiDialog(aty:BaseActivity){
        dialogAty = WeakReference(aty)
        if (wifiDialog==null){
            wifiDialog = DialogPermissionNew(description = SysUtil.getString(R.string.wifiPermission_text_description),
                onConfirmListener = {
                    dialogAty?.get()?.startActivity(Intent(android.net.wifi.WifiManager.ACTION_PICK_WIFI_NETWORK))
                })
        }
        // Shown only when not already visible, so repeated calls do not stack copies of the same
        // dialog.
        if (wifiDialog?.isShow() == false) {
            wifiDialog?.show(aty.supportFragmentManager, "showWifiDialog")
        }
    }

    private var locationDialog:DialogPermissionNew?=null;
    fun showLocationDialog(aty:BaseActivity){
        dialogAty = WeakReference(aty)
        if (locationDialog==null){
            locationDialog = DialogPermissionNew(description = SysUtil.getString(R.string.PermissionPopup_text_AndroidGPSDescription),
                onConfirmListener = {
                     dialogAty?.get()?.let { localeUtil.remindStartLocateService(it) }
                })
        }
        if (locationDialog?.isShow() == false) {
            locationDialog?.show(aty.supportFragmentManager, "showLocationDialog")
        }
    }

    private var wifiPremissionDialog:DialogPermissionNew?=null;
    /**
     * Confirming re-runs the status chain if the permission is already held. Otherwise it requests
     * the permission: a grant re-runs the chain, and a denial opens this app's system details page
     * so the user can grant it there.
     */
    fun showWifiPermission(aty: BaseActivity){
        dialogAty = WeakReference(aty)
        if (wifiPremissionDialog==null){
            wifiPremissionDialog = DialogPermissionNew(description = SysUtil.getString(R.string.addDevice_text_nearbyWifiPermissionPrompt),
                onConfirmListener = {
                    val aty = dialogAty?.get() ?: return@DialogPermissionNew
                    if (isAndroid12()) {
                        // isGranted only reads the current state; request below is what prompts
                        // the user.
                        val per = RxPermissions(aty).isGranted(Manifest.permission.NEARBY_WIFI_DEVICES)
                        if (per) {
                            permissionGranted(aty)
                        } else {
                            // Stored so onCleared can dispose the subscription if the ViewModel is
                            // cleared while the prompt is open.
                            disposable = RxPermissions(aty).request(Manifest.permission.NEARBY_WIFI_DEVICES).subscribe {
                                if (it) {
                                    permissionGranted(aty)
                                } else {
                                    val intent = Intent()
                                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    val uri = Uri.fromParts("package", aty.packageName, null)
                                    intent.data = uri
                                    aty.startActivity(intent)
                                }
                            }
                        }
                    } else {
                        permissionGranted(aty)
                    }

                })
        }
        if (wifiPremissionDialog?.isShow() == false) {
            wifiPremissionDialog?.show(aty.supportFragmentManager, "showWifiPermission")
        }
    }
    private var blePremissionDialog:DialogPermissionNew?=null;
    /**
     * Same flow as showWifiPermission, but for the two Bluetooth permissions on Android 12+.
     */
    fun showBlePermissions(aty: BaseActivity){
        dialogAty = WeakReference(aty)
        if (blePremissionDialog==null){
            blePremissionDialog = DialogPermissionNew(description = SysUtil.getString(R.string.PermissionPopup_text_AndroidBLEDescription),
                onConfirmListener = {
                    val aty = dialogAty?.get() ?: return@DialogPermissionNew
                    if (isAndroid12()) {
                        val connectPer = RxPermissions(aty).isGranted(Manifest.permission.BLUETOOTH_CONNECT)
                        val scanPer = RxPermissions(aty).isGranted(Manifest.permission.BLUETOOTH_SCAN)
                        if (connectPer && scanPer) {
                            permissionGranted(aty)
                        } else {
                            // Both permissions are requested together; RxPermissions emits a
                            // single true only when every requested permission is granted.
                            disposable =       RxPermissions(aty).request(
                                Manifest.permission.BLUETOOTH_CONNECT,
                                Manifest.permission.BLUETOOTH_SCAN,
                                ).subscribe {
                                if (it) {
                                    permissionGranted(aty)
                                } else {
                                    val intent = Intent()
                                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    val uri = Uri.fromParts("package", aty.packageName, null)
                                    intent.data = uri
                                    aty.startActivity(intent)
                                }
                            }
                        }
                    } else {
                        permissionGranted(aty)
                    }
                })
        }
        if (blePremissionDialog?.isShow() == false) {
            blePremissionDialog?.show(aty.supportFragmentManager, "showLocationDialog")
        }
    }

    private var bleDialog:DialogPermissionNew?=null;
    /**
     * On Android 12+ it goes straight to the system Bluetooth prompt without a dialog and leaves
     * dialogAty unchanged; below that, a confirm dialog comes first.
     */
    fun showBleDialog(aty: BaseActivity){
        if (isAndroid12()){
            BreezeHelper.openBluetoothBySystem(aty);
        }else{
            dialogAty = WeakReference(aty)
            if (bleDialog==null) {
               bleDialog = DialogPermissionNew(description = SysUtil.getString(R.string.PermissionPopup_text_AndroidBLEDescription),
                    onConfirmListener = {
                        dialogAty?.get()?.let { BreezeHelper.openBluetoothBySystem(it) }
                    })
            }
            if (bleDialog?.isShow()==false) {
                bleDialog?.show(aty.supportFragmentManager,"showBleDialog")
            }
        }
    }
    fun isAndroid12():Boolean{
        // S is API 31; the same gate decides the location, Bluetooth and dialog branches above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }
    fun isAndroid13():Boolean{
        // True from API 33 on.
        return Build.VERSION.SDK_INT > 32
    }
    /**
     * Unhooks the BreezeHelper listener, stops location updates, drops the pending delayed check
     * and disposes the pending permission request, so nothing posts to this ViewModel after it is
     * cleared.
     */
    override fun onCleared() {
        // The pending check is removed first so it cannot post status after the listener and
        // location updates below are gone.
        handler.removeCallbacksAndMessages(null)
        BreezeHelper.removeListener(breezeOrWifiListener)
        localeUtil.cancleLocation();
        localeListener=null
        // Disposing drops the pending permission callback, so a late result cannot call
        // permissionGranted on a cleared ViewModel.
        disposable?.dispose()
        disposable=null
        super.onCleared()
    }
    /**
     * The strings are the values posted to permissionStatus; PERMISSION_LOCATION is instead the
     * manifest permission name.
     */
    companion object{
        const val PERMISSION_STATUS_WIFI_ON = "wifiOn" // Wi-Fi已开启
        const val PERMISSION_STATUS_WIFI_OFF = "wifiOff" // Wi-Fi未开启
        const val PERMISSION_STATUS_WIFI_ON_PERMISSION = "wifiOnPermission" // 缺少附近Wi-Fi设备权限
        const val PERMISSION_STATUS_BLUE_ON = "blueOn"                  // Bluetooth打开
        const val PERMISSION_STATUS_BLUE_ON_PERMISSION = "blueOnPermission" //  缺少Bluetooth权限
        const val PERMISSION_STATUS_BLUE_OFF = "blueOff"                // Bluetooth未打开
        const val PERMISSION_STATUS_LOCATION_ON = "locationOn"          //   GPS定位开启
        const val PERMISSION_STATUS_LOCATION_OFF = "locationOff"        //   GPS定位未开启
        const val PERMISSION_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION          //精确定位权限
        const val FAILED_STATUS_LOCATION_NO_PERMISSION = "hasNotLocationPermission"   // 定位权限没打开
        const val LOCATION_GET_FAILED = "locationGetFailed" // 定位获取失败
    }
}
