package com.belderix.petmarvel.camera.m3.play

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.belderix.library.bean.res.CloudVideoVIPData
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.camera.m3.IPCameraM3Activity
import com.belderix.petmarvel.databinding.FragmentPlayingDeviceBinding

class PlayDeviceFragment : BaseFragment() {

    private var ipCameraM3Activity: IPCameraM3Activity? = null
    private val PAYMENT_PATH: String
    lateinit var binding: FragmentPlayingDeviceBinding
    private var adapterDevicePet: LVDevicePetAdapter? = null

    //隐私模式提示
    private val updatePrivacyModeTip by lazy {
        // A null privacy result shows empty text, and so does a negative count while privacy mode
        // is on.
        Observer<Int> {
            binding.tvDeviceCameraText.text = when(getMVM().privacyModeResult.value) {
                true -> {
                    if (it < 0) {
                        ""
                    } else {
                        // The count is divided by 60 with integer division, so 125 shows as "2"
                        // and 59 shows as "0".
                        String.format(SysUtil.getString(R.string.M3Pro_live_cameraWillTurnOnIn),(it/60).toString())
                    }
                }
                false -> {
                    SysUtil.getString(R.string.M3Pro_live_off)
                }
                else -> {
                    ""
                }
            }
        }
    }

    //电池供电提示
    private val updateBatterySupply by lazy {
        Observer<Boolean> {
            if (it) {
                showBatterySupply()
            } else {
                dismissBatterySupply()
            }
            // This runs after both the show and the dismiss branch so the combined power and
            // privacy display stays current.
            powerAndPrivacyMode()
        }
    }

    //电量不足提示
    private val updateBatteryUnEnough by lazy {
        Observer<Boolean> {
            if (it) {
                showBatteryUnEnough()
            } else {
                dismissBatteryUnEnough()
            }
        }
    }

    //今日喂食次数
    private val updateTodayFoodsNum by lazy {
        Observer<String> {
            binding.tvTodayFoodsNum.text = it
            // Any count that isn't an integer string, including an empty one, throws here. Only
            // values above 1 use the plural label, so "0" and "1" get the singular.
            binding.tvPortion.text =if (it.toInt()>1){
                SysUtil.getString(R.string.DeviceCard_M3Pro_portionPlural)
            } else{
                SysUtil.getString(R.string.DeviceCard_M3Pro_portion)

            }
        }
    }

    //云存VIP数据
    private val onCloudVipData by lazy {
        Observer<CloudVideoVIPData> { vipData ->
            if (vipData != null) {
                // All three VIP views are hidden first so that only the branch below decides which
                // ones appear.
                binding.tvVipDate.visibility = View.GONE
                binding.tvVipDate2.visibility = View.GONE
                binding.ivVipRight.visibility = View.GONE

                // Type 1 shows only the second date view and no description or arrow.
                if (vipData.type == 1) {
                    binding.tvVipDate2.visibility = View.VISIBLE
                } else {
                    binding.ivVipRight.visibility = View.VISIBLE
                    binding.tvVipDate.visibility = View.VISIBLE
                    binding.tvVipDate.text = getMVM().getSpannable(vipData.vipDes, vipData.vipDesKey, vipData.colorResId)
                }

                //是否云存VIP图标
                ipCameraM3Activity?.let { activity ->
                    activity.vipCloudVideoVIPData = vipData
                    Glide.with(activity).load(if (vipData.isVip) R.mipmap.icon_cloud_save_vip else R.mipmap.icon_cloud_save_vip_no).into(binding.ivCloudVipStatus)
                }
                getMVM().deviceDoOtaAndVIPAndStatus(3, parentFragmentManager)
            }
        }
    }

    //喂食状态
    private val onPetFeedingStatus by lazy {
        Observer<String?> {
            ipCameraM3Activity?.petFeedingStatusData = it
        }
    }

    //添加设备状态提示
    private val onDeviceStatusVisibility by lazy {
        Observer<Boolean> {
            // A false value changes nothing, so the views keep their last layout.
            if (!it) return@Observer
            if (getMVM().mDeviceStatus.values.isNotEmpty()) {
                binding.slDeviceStatusUser.visibility = View.VISIBLE
                binding.viewDeviceStatusInfo.visibility = View.GONE
                binding.slDeviceView.visibility = View.GONE

                getMVM().getBucketStateAndBucketSetupAndData(bucketStateCallback)
            } else {
                binding.slDeviceStatusUser.visibility = View.GONE
                // This observer and the status-text one share these views. The info view is shown
                // only when both status rows are gone, and the device view only when the plain
                // status row is visible without the user row.
                if (binding.slDeviceStatus.visibility == View.GONE) {
                    binding.viewDeviceStatusInfo.visibility = View.VISIBLE
                    binding.slDeviceView.visibility = View.GONE
                } else {
                    binding.viewDeviceStatusInfo.visibility = View.GONE
                    binding.slDeviceView.visibility = View.VISIBLE
                }
            }
        }
    }

    //设备状态文字
    private val onDeviceStatusText by lazy {
        Observer<String?> {
            if (TextUtils.isEmpty(it)) {
                binding.slDeviceStatus.visibility = View.GONE
                binding.slDeviceView.visibility = View.GONE
                if (binding.slDeviceStatusUser.visibility == View.GONE) {
                    binding.viewDeviceStatusInfo.visibility = View.VISIBLE
                } else {
                    binding.viewDeviceStatusInfo.visibility = View.GONE
                }
            } else {
                binding.slDeviceStatus.visibility = View.VISIBLE
                binding.viewDeviceStatusInfo.visibility = View.GONE
                if (binding.slDeviceStatusUser.visibility == View.GONE) {
                    binding.slDeviceView.visibility = View.VISIBLE
                } else {
                    binding.slDeviceView.visibility = View.GONE
                }
                binding.tvDeviceStatusDes.text = it
            }
        }
    }

    //喂食计划总数量
    private val onTotalPlanNum by lazy {
        Observer<Int?> {
            // A null total keeps the previous count and skips recomputing the tag.
            if (it != null) {
                mTotalPlanNum = it
            } else {
                return@Observer
            }
            // The tag is derived from the total only while no plan data is loaded. Otherwise it is
            // left as it is.
            if (getMVM().feedPlanData.size == 0) {
                mFoodsPlanTag = if (mTotalPlanNum > 0) 2 else 1
            }
        }
    }

    //是否有喂食计划
    private val onFoodsPlanEnabled by lazy {
        Observer<Boolean> {
            if (it) {
                mFoodsPlanTag = 3
                binding.llDeviceNoPlan.visibility = View.GONE
                binding.rvFoodsPlan.visibility = View.VISIBLE
            } else {
                binding.llDeviceNoPlan.visibility = View.VISIBLE
                binding.rvFoodsPlan.visibility = View.GONE
                // The same rule as the total-count observer: 2 when any plans exist, otherwise 1.
                // Enabled plans set 3.
                mFoodsPlanTag = if (mTotalPlanNum > 0) 2 else 1
            }
        }
    }

    //日夜模式提示
    private val updateDayNightMode by lazy {
        Observer<String?> {
            binding.tvDayNightMode.text = it
        }
    }

    //音量设置
    private val updateVoiceSetting by lazy {
        Observer<String?> {
            binding.tvVoiceSetting.text = it
        }
    }


    //我的宠物数量
    private val updateMyPet by lazy {
        Observer<Boolean> {
            binding.tvMyPet.text = "${SysUtil.getString(R.string.M3Pro_live_myCat)}·${getMVM().devicePetData.size}"
            adapterDevicePet?.notifyDataSetChanged()
        }
    }

    //刷新设备状态
    private val onStatusRefreshRequested by lazy {
        Observer<Boolean> {
            getMVM().deviceDoOtaAndVIPAndStatus(2, parentFragmentManager)
        }
    }

    //设备OTA
    private val onOtaRequested by lazy {
        Observer<Boolean> {
            // The OTA starts only while the activity reference is set, even though the activity
            // itself isn't passed on.
            ipCameraM3Activity?.let {
                getMVM().deviceOta(
                    parentFragmentManager,
                    otaSuccessCallback,
                    otaFailureCallback
                )
            }
        }
    }

    //跳转支付页面
    private val onPaymentRequested by lazy {
        Observer<Boolean> {
            ipCameraM3Activity?.goPage(PAYMENT_PATH)
        }
    }

    // 添加喂食状态提示
    private val onFoodsStatusRequested by lazy {
        Observer<Boolean> {
            if (it) addFoodsStatusTip(2)
        }
    }

    //猫砂库存
    private val updateLitterInventory by lazy {
        Observer<Int> {
            // A zero or negative inventory is shown as "0".
            binding.catLitterInventory.text = if (it <= 0) "0" else it.toString()
        }
    }

    //设备名称
    private val updateDeviceTrueName by lazy {
        Observer<String> {
            ipCameraM3Activity?.deviceTrueName = it
        }
    }




}
