/*
 * Lets the user pick which of their bound devices to link to a pet, and saves that choice into the
 * pet's record. Each resume asks HomeVM for the bound devices. The observer then keeps only the
 * non-shared ones in deviceData, marks those listed in deviceIdsDef as selected, and switches
 * between the list and an empty-state view. Saving gathers the selected ids into petInfo and sends
 * it through PetAddNewVM, and an addSuccess event closes the screen. deviceData is one list shared
 * by the adapter, the observer and the save handler.
 */
package com.belderix.petmarvel.device.choose

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.req.PetAddReq
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.library.widget.TitleView
import com.belderix.petmarvel.R
import com.belderix.petmarvel.home.HomeVM
import com.belderix.petmarvel.pet.addnew.PetAddNewVM
import com.umeng.pagesdk.PageManger
import java.util.stream.Collectors

class DeviceAttachAty : BaseActivity() {
    private val mVMPet: PetAddNewVM by viewModels()
    private val mHomeVM: HomeVM by viewModels()

    private lateinit var titleView: TitleView
    private lateinit var rv: RecyclerView
    private lateinit var flFrameLayout: ConstraintLayout
    /**
     * Changed in place rather than replaced, because the adapter built in initView holds this same
     * list.
     */
    private val deviceData = ArrayList<DeviceBindInfoRes>()
    private lateinit var adapter: DeviceAttachAdapter

    /**
     * Filled from the intent before use; when it is null, tapping save changes and sends nothing.
     */
    @JvmField
    var petInfo: PetAddReq? = null

    /**
     * Comma-separated device ids to show as already selected, such as "3,7".
     */
    @JvmField
    var deviceIdsDef: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_attach)
        initView()
        initObserver()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        // Fetches again on every resume, so the list is rebuilt each time the screen comes back to
        // the front.
        mHomeVM.getBindDevice()
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    private fun initObserver() {
        mHomeVM.deviceBindDataChanged.observe(this) {
            mHomeVM.deviceBindData?.let {
                // Shared devices are left out. The list is replaced by the filtered result, so an
                // empty result empties it.
                val collect = it.stream().filter { !it.isShareDevice() }.collect(Collectors.toList())
                deviceData.clear()
                deviceData.addAll(collect)
            }

            deviceIdsDef?.let {
                if (!it.isNullOrEmpty() && deviceData.isNotEmpty()) {
                    val split = it.split(",")
                    for (id in split) {
                        // Ids are matched as untrimmed text against each device id's string form.
                        // For "3,7", the devices whose ids print as 3 and 7 are flagged, and ids
                        // with no matching device are skipped.
                        val findFirst = deviceData.stream().filter { TextUtils.equals(id, it.id.toString()) }.findFirst()
                        if (findFirst.isPresent) {
                            findFirst.get().shareSelect = true
                        }
                    }
                }
            }

            if (deviceData.isEmpty()) {
                titleView.setTvRightShow(false)
                rv.visibility = View.GONE
                flFrameLayout.visibility = View.VISIBLE
            } else {
                // Switches back only when the list was hidden, which also restores the save button
                // after an empty result.
                if (rv.visibility == View.GONE) {
                    titleView.setTvRightShow(true)
                    rv.visibility = View.VISIBLE
                    flFrameLayout.visibility = View.GONE
                }
            }
            rv.adapter?.notifyDataSetChanged()
        }
        // Leaving the screen waits for the pet update to report success.
        mVMPet.addSuccess.observe(this) {
            finish()
        }
    }

    private fun initView() {
        titleView = findViewById(R.id.tv_title_device_attach)
        flFrameLayout = findViewById(R.id.fl_no_device)
        titleView.setTvRight(SysUtil.getString(R.string.PPEditPet_button_save))
        titleView.setTvRightShow(true)
        // Picks up every device flagged shareSelect. For ids 3 and 7 the join gives "3,7", which
        // splits back into [3, 7] as the pet's devices. No selection clears devices to null.
        titleView.setRightTextListener {
            val collect =
                deviceData.stream().filter { it.shareSelect }.collect(Collectors.toList())
            val mapToInt = collect.map { it.id }
            if (mapToInt.isEmpty()) {
                petInfo?.devices = null
            } else {
                petInfo?.let {
                    it.devices =
                        TextUtils.join(",", mapToInt.toList()).split(",").map { it.toInt() }
                }
            }
            petInfo?.let {
                mVMPet.upDatePetInfo(petInfo!!)
            }
        }
        rv = findViewById(R.id.rv_attach)
        adapter = DeviceAttachAdapter(deviceData)
        rv.adapter = adapter

    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }
}
