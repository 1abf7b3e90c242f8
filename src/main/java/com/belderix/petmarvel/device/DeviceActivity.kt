/*
 * Shows the devices this app supports and a banner that reflects whether Bluetooth, Wi-Fi and
 * location are ready, then starts device discovery once they are. onCreate builds the list,
 * registers observers on the two view models, asks for a location fix and loads the supported
 * devices. PermissionVM reports its state as plain strings. An "Off" status, or one of the two
 * location-permission and location-fix failure statuses, pauses the radar animation and sets up a
 * prompt or a retry. Any other listed status re-runs permissionGranted. When canSearchDevice
 * emits, the banner turns green, the radar spins and the list reloads. Each reload starts
 * discovery, and onStop stops it.
 */
package com.belderix.petmarvel.device

import android.Manifest
import android.animation.ObjectAnimator
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.viewModels
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.ext.getRotationAnimator
import com.belderix.library.ext.loadImageToCorner
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.LogPet
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivitySupportDeviceBinding

class DeviceActivity : BaseActivity() {
    private val mVM: DeviceVM by viewModels()
    private val mPermissionVM: PermissionVM by viewModels()
    /**
     * Stays null until initRv runs, so the safe call in the data-change observer skips the refresh
     * before then.
     */
    private var adapter: DeviceAdapter? = null
    /**
     * Holds the radar rotation started by canSearchDevice. The unavailable states only pause it,
     * and onDestroy cancels and clears it.
     */
    var objectAnimator: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySupportDeviceBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        setImmersionColor(R.color.white)
        // The adapter is created before the observers are registered, so a data-change emission
        // finds an adapter to refresh.
        initRv()
        initObserver()
        mPermissionVM.addBreezeOrWifiListener()
        mPermissionVM.requestLocation()
        // The location was only just requested, so the value passed here may still be null.
        // canSearchDevice repeats this call with the location current at that time.
        mVM.getSupportDevice(mPermissionVM.mLocation.value)
    }

    override fun onResume() {
        // Re-checks the status every time the activity comes back, for example after the user has
        // toggled a setting from one of the dialogs.
        mPermissionVM.permissionGranted(this@DeviceActivity)
        super.onResume()
    }

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySupportDeviceBinding

    private fun initObserver() {
        // Matches exact status strings. Any value not listed here is ignored.
        mPermissionVM.permissionStatus.observe(this, {
            LogPet.e("permissionStatus = $it")
            when (it) {
                "blueOn" -> {
                    // The available states leave the banner as it is and only re-check through
                    // permissionGranted, which can lead to a canSearchDevice emission.
                    mPermissionVM.permissionGranted(this@DeviceActivity)
                }
                "wifiOn" -> {
                    mPermissionVM.permissionGranted(this@DeviceActivity)
                }
                "blueOff" -> {
                    objectAnimator?.pause()

                    // The same image view is used for the radar, Bluetooth, Wi-Fi and location
                    // icons.
                    loadImageToCorner(this, binding.ivBlueTooth, R.mipmap.blue_off)
                    binding.tvBlueTitle.text =
                        SysUtil.getString(R.string.please_open_blue)
                    binding.vSupportResult.setBackgroundColor(
                        SysUtil.getColor(
                            R.color.black_9F9EA8
                        )
                    )
                    binding.vSupportResult.onClick {
                        mPermissionVM.showBleDialog(this@DeviceActivity)
                    }
                }
                "wifiOff" -> {
                    objectAnimator?.pause()
                    loadImageToCorner(this, binding.ivBlueTooth, R.mipmap.icon_wifi)
                    binding.tvBlueTitle.text =
                        SysUtil.getString(R.string.please_open_wifi)
                    binding.vSupportResult.setBackgroundColor(
                        SysUtil.getColor(
                            R.color.black_9F9EA8
                        )
                    )
                    binding.vSupportResult.onClick {
                        mPermissionVM.showWifiDialog(this@DeviceActivity)
                    }
                }
                "locationOff" -> {
                    objectAnimator?.pause()
                    loadImageToCorner(this, binding.ivBlueTooth, R.mipmap.blue_off)
                    binding.tvBlueTitle.text =
                        SysUtil.getString(R.string.please_open_location)
                    binding.vSupportResult.setBackgroundColor(
                        SysUtil.getColor(
                            R.color.black_9F9EA8
                        )
                    )
                    binding.vSupportResult.onClick {
                        mPermissionVM.showLocationDialog(this@DeviceActivity)
                    }
                }
                "locationOn" -> {
                    mPermissionVM.permissionGranted(this@DeviceActivity)
                }
                "hasNotLocationPermission" -> {
                    objectAnimator?.pause()

                    // The user's answer comes back in onRequestPermissionsResult, which checks for
                    // REQUEST_PERMISSION.
                    requestPermission(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                }
                "locationGetFailed" -> {
                    // Asks for a new fix every time a failure is reported. This code sets no retry
                    // limit.
                    mPermissionVM.requestLocation()
                }
            }
        })

        mPermissionVM.canSearchDevice.observe(this) {
            loadImageToCorner(this, binding.ivBlueTooth, R.mipmap.radar)
            binding.tvBlueTitle.text =
                SysUtil.getString(R.string.discovering_blue)
            binding.vSupportResult.setBackgroundColor(
                SysUtil.getColor(
                    R.color.green_4DB6AF
                )
            )
            // Each emission cancels the previous animator, builds a new one and replaces the
            // reference. The pause calls above act only on the latest one.
            objectAnimator?.cancel()
            objectAnimator = binding.ivBlueTooth.getRotationAnimator(2000)
            objectAnimator?.start()
            mVM.getSupportDevice(mPermissionVM.mLocation.value)
            binding.vSupportResult.onClick {
                mVM.showFindDataUI(supportFragmentManager, this@DeviceActivity)
            }

        }

        mPermissionVM.mLocation.observe(this) {
            // Once a fix arrives, location updates are cancelled and the status is checked again.
            mPermissionVM.cancelLocation()
            mPermissionVM.permissionGranted(this@DeviceActivity)

        }

        mVM.deviceSupportDataChanged.observe(this) {
            // Discovery restarts after every list change, so each reload from canSearchDevice
            // leads to a fresh discovery.
            adapter?.notifyDataSetChanged()
            mVM.startDiscovery()
        }

        mVM.findDataChanged.observe(this) {
            mVM.showFindDataUI(supportFragmentManager, this@DeviceActivity)
        }
    }

    private fun initRv() {
        adapter = DeviceAdapter(mVM.deviceSupportData) {
            // Taps are ignored only while Bluetooth is off. The Wi-Fi and location states do not
            // block them.
            if (mPermissionVM.permissionStatus.value == "blueOff") {
                return@DeviceAdapter
            }
            val findRes = DeviceFindRes()
            findRes.productKey = it.productKey
            findRes.productName = it.nameImpl()
            // If there is no fix yet, location is null, and both coordinates become the text
            // "null" through toString.
            mPermissionVM.mLocation.value.let { location ->
                findRes.longitude = location?.longitude.toString()
                findRes.latitude = location?.latitude.toString()
            }
            mVM.manualItemClick(findRes, supportFragmentManager, this@DeviceActivity)
        }

        binding.rvSupportDevice.adapter = adapter

    }

    override fun onStop() {
        super.onStop()
        // Discovery does not restart on return by itself. It only restarts after a later status
        // check triggers a new device load.
        mVM.stopDiscovery()
        LogPet.d("--onStop--")
    }

    override fun onDestroy() {
        objectAnimator?.cancel()
        // Clearing the reference lets the cancelled animator and its target view be released.
        objectAnimator = null
        super.onDestroy()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        // Only the first result is read, which is fine location, given the order of the requested
        // array.
        if (REQUEST_PERMISSION == requestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mPermissionVM.requestLocation()
            mPermissionVM.permissionGranted(this@DeviceActivity)
        }
    }
}
