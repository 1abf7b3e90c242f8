/*
 * Shows how full a device's storage is as a percentage on rcView, built from total and remaining
 * capacity values that the view model delivers as two separate LiveData streams. onCreate asks the
 * view model for the properties of the injected device, then observes both streams. Each observer
 * stores its value in a field and recomputes using the latest value of the other field, so the
 * result does not depend on which value arrives first. When the used share cannot be worked out,
 * it passes -1 to setProgress. Each lifecycle callback is wrapped in page tracing calls.
 */
package com.belderix.petmarvel.camera.videoback.local

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.databinding.ActivityStorageManagerBinding
import com.umeng.pagesdk.PageManger

class StorageManagerActivity : BaseActivity() {
    private lateinit var binding: ActivityStorageManagerBinding

    /**
     * Set by StorageManagerActivity$$ARouter$$Autowired from the "deviceInfo" intent extra. When
     * it is null, onCreate makes no property request.
     */
    @Autowired
    @JvmField
    var deviceInfo: DeviceBindInfoRes? = null

    private val mVM: LVLocalVM by viewModels()
    /**
     * -1 marks a capacity that has not been received yet. Both fields keep this value until their
     * observer first fires.
     */
    private var storageTotalCapacityValue: Float = -1f
    private var storageRemainCapacityValue: Float = -1f

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing begins before super.onCreate and ends after all observers are registered, so the
        // traced span covers the whole setup.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityStorageManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        deviceInfo?.let {
            mVM.getProperties(it.iotid)
        }
        mVM.storageTotalCapacity.observe(this) {
            //总容量
            storageTotalCapacityValue = it
            if (storageRemainCapacityValue > 0.0f) {//剩余容量
                // The used percentage is one minus the remaining share. For example, remaining 25
                // of total 100 gives (1 - 0.25) * 100 = 75.
                if (it > 0) {
                    binding.rcView.setProgress(
                        minOf((((1 - (storageRemainCapacityValue / it)) * 100).toInt()), 100)
                    )
                } else {
                    binding.rcView.setProgress(-1)
                }
            } else if (storageRemainCapacityValue == 0f && it > 0) {
                binding.rcView.setProgress(100)
            } else {
                // This branch covers a remaining value that is still unknown (-1) or negative.
                binding.rcView.setProgress(-1)
            }

        }

        // Mirrors the total observer with the roles swapped. Both observers must map the same pair
        // of values to the same progress, or the bar would change with arrival order.
        mVM.storageRemainCapacity.observe(this) {
            //剩余容量
            storageRemainCapacityValue = it
            if (storageTotalCapacityValue > 0.0f) {//总容量
                if (it > 0) {
                    binding.rcView.setProgress(
                        minOf(
                            (((1 - (it / storageTotalCapacityValue)) * 100).toInt()),
                            100
                        )
                    )
                } else {
                    // With a known total, a remaining value of zero means the storage is full,
                    // while a negative value cannot be shown.
                    if (it == 0f) {
                        binding.rcView.setProgress(100)
                    } else {
                        binding.rcView.setProgress(-1)
                    }
                }
            } else {
                // The total is still unknown (-1) or not positive, so no percentage can be formed.
                binding.rcView.setProgress(-1)
            }

        }
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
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
