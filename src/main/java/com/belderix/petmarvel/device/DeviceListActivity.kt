/*
 * Lists the device types the app supports and the devices found nearby, and switches the search
 * panel between an active search and a blocked prompt as Bluetooth, Wi-Fi and location state
 * changes. PermissionVM reports that state as status strings in permissionStatus. When searching
 * becomes possible, canSearchDevice fires, which starts DeviceVM's timer and loads supported
 * devices. The load raises deviceSupportDataChanged, which refreshes the grids and then starts
 * discovery. Discovery results arrive through findDataChanged, and timeout reports a search that
 * ran out of time. All three adapters read lists owned by DeviceVM, so each change there must be
 * followed by a notifyDataSetChanged call here.
 */
package com.belderix.petmarvel.device

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.efs.sdk.launch.LaunchManager
import com.google.android.material.appbar.AppBarLayout
import com.belderix.library.bean.event.CloseActivity
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.bean.iot.res.DeviceSupportRes
import com.belderix.library.dialog.DialogPermissionNew
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.LogPet
import com.belderix.library.util.SysUtil
import com.belderix.library.widget.AppBarStateChangeListener
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivitySupportDeviceNewBinding
import com.umeng.pagesdk.PageManger

import org.greenrobot.eventbus.Subscribe

class DeviceListActivity : BaseActivity() {

    private val mVM : DeviceVM by viewModels()
    private val mPermissionVM : PermissionVM by viewModels()


    private lateinit var binding : ActivitySupportDeviceNewBinding

    /**
     * These adapters hold DeviceVM's lists directly rather than copies, so they only show changes
     * after being notified.
     */
    private var adapter : DeviceNewAdapter? = null
    private var onlyAdapter : DeviceNewAdapter? = null
    private var findAdapter : DeviceFindAdapter? = null
    /**
     * Created on first need and reused, so repeated denials do not stack new dialogs.
     */
    private var locationPermission : DialogPermissionNew? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this@DeviceListActivity, "page_onCreate", true)
        PageManger.onTracePageBegin(this@DeviceListActivity, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivitySupportDeviceNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.white)
        // The adapters are built before the observers are registered, because the observers call
        // notifyDataSetChanged on them.
        initRv()
        initObserver()
        initListener()
        initData()
        mPermissionVM.addBreezeOrWifiListener()
        mPermissionVM.requestLocation()
        // mLocation may still be null this early. The canSearchDevice observer calls
        // getSupportDevice again with whatever location is known by then.
        mVM.getSupportDevice(mPermissionVM.mLocation.value)
        PageManger.onTracePageEnd(this@DeviceListActivity, "onCreate", true)
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this@DeviceListActivity, "onResume", true)
        // The permission state is checked again on every resume, which picks up changes the user
        // made in system settings or system dialogs while away.
        mPermissionVM.permissionGranted(this)
        super.onResume()
        LaunchManager.onTracePage(this@DeviceListActivity, "page_onResume", false)
        PageManger.onTracePageEnd(this@DeviceListActivity, "onResume", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this@DeviceListActivity, "page_onStop", true)
        super.onStop()
        // Discovery stops whenever the screen is hidden. It starts again only when
        // deviceSupportDataChanged fires.
        mVM.stopDiscovery()
    }

    private fun initRv(){
        adapter = DeviceNewAdapter(mVM.deviceCustomSupportData){
            goPage(it)
        }
        // Nested scrolling is turned off on all three lists because they scroll inside nsvScroll
        // together with the collapsing app bar.
        binding.rvDeviceList.isNestedScrollingEnabled = false
        binding.rvDeviceList.layoutManager = GridLayoutManager(this, 2)
        binding.rvDeviceList.adapter = adapter

        onlyAdapter = DeviceNewAdapter(mVM.deviceCustomOnlySupportData, true){
            goPage(it)
        }

        binding.rvDeviceListOnly.isNestedScrollingEnabled = false
        binding.rvDeviceListOnly.layoutManager = GridLayoutManager(this, 2)
        binding.rvDeviceListOnly.adapter = onlyAdapter

        findAdapter = DeviceFindAdapter(mVM.deviceFindData){
            // Tapping a found device hands it, with the fragment manager, to DeviceVM. Any dialog
            // shown then comes from DeviceVM.
            mVM.deviceStopConnect(it, supportFragmentManager, this)
        }
        binding.rlSearchResult.isNestedScrollingEnabled = false
        binding.rlSearchResult.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rlSearchResult.adapter = findAdapter
    }

    private fun initObserver(){
        mPermissionVM.permissionStatus.observe(this){
            LogPet.e("permissionStatus = $it")
            it?.let {
                // A null status is ignored, and so is any string not listed here. The states that
                // only mean a radio came on just run the permission check again.
                when (it){
                    "blueOn" -> mPermissionVM.permissionGranted(this@DeviceListActivity)
                    "wifiOn" -> mPermissionVM.permissionGranted(this@DeviceListActivity)
                    "hasNotLocationPermission" -> {
                        // Missing location permission puts the panel in the blocked state. Tapping
                        // the label reopens the same prompt.
                        showLocationPermission()
                        isShowVisibilityFindDevice(false)
                        Glide.with(this).load(R.mipmap.icon_find_device_fail).into(binding.ivNoFindDeviceTop)
                        binding.tvDeviceNoPermission.text = getString(R.string.addDevice_text_enableLoccationToConnect)
                        binding.tvDeviceNoPermission.setOnClickListener {
                            showLocationPermission()
                        }
                    }
                    "blueOff" -> {
                        mPermissionVM.showBleDialog(this@DeviceListActivity)
                        isShowVisibilityFindDevice(false)
                        binding.tvDeviceNoPermission.text = getString(R.string.addDevice_text_enableBluetoothToConnect230804)
                        Glide.with(this).load(R.mipmap.icon_find_device_fail).into(binding.ivNoFindDeviceTop)
                        binding.tvDeviceNoPermission.setOnClickListener {
                            mPermissionVM.showBleDialog(this@DeviceListActivity)
                        }
                    }
                    "locationOff" -> {
                        mPermissionVM.showLocationDialog(this@DeviceListActivity)
                        isShowVisibilityFindDevice(false)
                        binding.tvDeviceNoPermission.text = getString(R.string.addDevice_text_enableLoccationToConnect)
                        Glide.with(this).load(R.mipmap.icon_find_device_fail).into(binding.ivNoFindDeviceTop)
                        binding.tvDeviceNoPermission.setOnClickListener {
                            mPermissionVM.showLocationDialog(this@DeviceListActivity)
                        }
                    }
                    "wifiOnPermission" -> {
                        // The two Wi-Fi states keep the search panel visible, while the Bluetooth
                        // and location states hide it behind the no-permission label.
                        mPermissionVM.showWifiPermission(this@DeviceListActivity)
                        isShowVisibilityFindDevice(true)
                    }
                    "blueOnPermission" -> {
                        mPermissionVM.showBlePermissions(this@DeviceListActivity)
                        isShowVisibilityFindDevice(false)
                        binding.tvDeviceNoPermission.text = getString(R.string.addDevice_text_enableBluetoothToConnect230804)
                        Glide.with(this).load(R.mipmap.icon_find_device_fail).into(binding.ivNoFindDeviceTop)
                        binding.tvDeviceNoPermission.setOnClickListener {
                            mPermissionVM.showBlePermissions(this@DeviceListActivity)
                        }
                    }
                    "wifiOff" ->{
                        mPermissionVM.showWifiDialog(this@DeviceListActivity)
                        isShowVisibilityFindDevice(true)
                    }
                    "locationOn" -> mPermissionVM.permissionGranted(this)
                    "locationGetFailed" -> mPermissionVM.requestLocation()
                }
            }
        }
        // This runs on every value posted, true or false. It resets the panel to searching, hides
        // any earlier timeout text, and restarts the timer and the supported-device load.
        mPermissionVM.canSearchDevice.observe(this){
            isShowVisibilityFindDevice(true)
            binding.tvNoFindDeviceTimeout.visibility = View.GONE
            Glide.with(this@DeviceListActivity).load(R.drawable.icon_find_device_start_bg).transform(CenterCrop()).into(binding.ivNoFindDeviceTop)
            mVM.startTime()
            mVM.getSupportDevice(mPermissionVM.mLocation.value)
        }
        mPermissionVM.mLocation.observe(this){
            // Once a location arrives, location updates are cancelled and permissions are checked
            // again, which can lead on to canSearchDevice.
            mPermissionVM.cancelLocation()
            mPermissionVM.permissionGranted(this)
        }
        mVM.deviceSupportDataChanged.observe(this){
            adapter?.notifyDataSetChanged()
            onlyAdapter?.notifyDataSetChanged()
            // Discovery starts only after the supported list has been refreshed.
            mVM.startDiscovery()
        }
        mVM.findDataChanged.observe(this){
            findAdapter?.notifyDataSetChanged()
            // On true, the empty placeholder is swapped for the result list the first time only.
            // The badge then shows the count, for example "3" for three devices, and is hidden at
            // zero. On false only the list is redrawn.
            if (it){
                if (binding.clNoFindDevice.visibility == View.VISIBLE){
                    binding.clNoFindDevice.visibility = View.GONE
                    binding.rlSearchResult.visibility = View.VISIBLE
                }
                if (mVM.deviceFindData.size >= 1){
                    binding.tvDeviceFindNum.visibility = View.VISIBLE
                    binding.tvDeviceFindNum.text = mVM.deviceFindData.size.toString()
                }else{
                    binding.tvDeviceFindNum.visibility = View.GONE
                }
            }
        }

        mVM.timeout.observe(this){
            if (it){
                // The timeout text appears only while the placeholder is still showing, meaning
                // nothing has been found yet.
                if (binding.clNoFindDevice.visibility == View.VISIBLE){
                    binding.tvNoFindDeviceTimeout.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun initListener(){
        binding.appbar.addOnOffsetChangedListener(object :AppBarStateChangeListener(){
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                when(state){
                    // The small title shows only when the app bar is fully collapsed.
                    State.COLLAPSED -> binding.tvTopTitle.visibility = View.VISIBLE
                    else -> binding.tvTopTitle.visibility = View.GONE
                }
            }
        })
        binding.tvFindDevice.setOnClickListener {
            // Expanding the app bar and scrolling to the top brings the search panel back into
            // view.
            binding.appbar.setExpanded(true)
            binding.nsvScroll.scrollTo(0,0)
        }
    }
    private fun initData(){
        Glide.with(this).load(R.drawable.icon_find_device_start).transform(CenterCrop()).into(binding.ivFindDeviceStart)
        Glide.with(this).load(R.drawable.icon_find_device_start_bg).transform(CenterCrop()).into(binding.ivNoFindDeviceTop)
    }


    private fun goPage(it:DeviceSupportRes){
        // The value must be exactly true. A null or false value just runs the permission check
        // again instead of opening the device.
        if (mPermissionVM.canSearchDevice.value != null && mPermissionVM.canSearchDevice.value == true){
            val res = DeviceFindRes()
            res.categoryKey = it.categoryKey
            res.productKey = it.productKey
            res.productName = it.nameImpl()
            res.image = it.image
            // With no known location, the safe call yields null and toString turns it into the
            // text "null". A latitude of 31.2 becomes "31.2".
            res.longitude = mPermissionVM.mLocation.value?.longitude.toString()
            res.latitude = mPermissionVM.mLocation.value?.latitude.toString()
           mVM.manualItemClick(res, supportFragmentManager, this)
        }else{
            mPermissionVM.permissionGranted(this)
        }
    }

    private fun isShowVisibilityFindDevice(isShow:Boolean){
        // true shows the search panel and its description and hides the no-permission label. false
        // does the reverse.
        binding.llFindDevice.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.tvNoFindDeviceDes.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.tvDeviceNoPermission.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    private fun showLocationPermission() {
        if (locationPermission == null) {
            locationPermission = DialogPermissionNew(SysUtil.getString(R.string.PermissionPopup_text_AndroidGPSDescription)) {
                // Confirming the dialog asks for fine and coarse location together.
                requestPermission(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
        }
        // show is skipped while the dialog is already visible, so repeated status events do not
        // open it twice.
        if (locationPermission != null && !locationPermission!!.isShow()) {
            locationPermission?.show(supportFragmentManager, "showLocationPermission")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (REQUEST_PERMISSION == requestCode) {
            // Only the first result is read, which is fine location in the order requested above.
            // On a grant, a location fetch starts and permissions are checked again.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mPermissionVM.requestLocation()
                mPermissionVM.permissionGranted(this)
            } else {
                // On a denial, the app's system settings page opens. onResume checks permissions
                // again when the user comes back.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", this@DeviceListActivity.packageName, null)
                intent.data = uri
                startActivity(intent)
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Finishes this screen whenever a CloseActivity event is delivered to it.
     */
    @Subscribe
    fun close(event: CloseActivity) {
        finish()
    }

    override fun onPause() {
        // The trace begin and end calls surround super so that the framework's own work falls
        // inside the traced span.
        PageManger.onTracePageBegin(this@DeviceListActivity, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this@DeviceListActivity, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this@DeviceListActivity, "page_onReStart", true)
        super.onRestart()
    }

    override fun onStart() {
        LaunchManager.onTracePage(this@DeviceListActivity, "page_onStart", true)
        PageManger.onTracePageBegin(this@DeviceListActivity, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this@DeviceListActivity, "onStart", true)
    }
}
