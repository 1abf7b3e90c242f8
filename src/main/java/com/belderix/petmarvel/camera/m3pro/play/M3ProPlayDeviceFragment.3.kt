/*
 * This fragment shows an M3Pro device's live camera view alongside feeding, status, privacy and
 * power information, all driven by LiveData results on the view model returned by getMVM().
 * initObservable registers observers bound to viewLifecycleOwner, so it must run after the view
 * and binding exist. Each observer either updates binding views or forwards data to the host
 * activity in ipCameraM3Activity. The status observers read the visibility of sibling panels
 * before setting their own, so the final layout depends on the order in which results arrive.
 * Privacy, power, battery, device status and OTA results all end in powerAndPrivacyMode.
 */
package com.belderix.petmarvel.camera.m3pro.play

import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.SurfaceHolder
import android.view.View
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.LogPet
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.camera.m3pro.IPCameraM3ProNewActivity
import com.belderix.petmarvel.databinding.FragmentPlayingDeviceM3proBinding

/**
 * Acts as its own Handler and SurfaceHolder callback for playback.
 */
class M3ProPlayDeviceFragment : BaseFragment(), Handler.Callback, SurfaceHolder.Callback {

    /**
     * Must be assigned before initObservable runs, or any observer touching it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPlayingDeviceM3proBinding

    /**
     * When null, every call forwarded to the activity is skipped through the safe call and no
     * error is raised.
     */
    var ipCameraM3Activity: IPCameraM3ProNewActivity? = null

    //每日出餐份数
    private val portionPlural =
        SysUtil.getStringLocal(R.string.DeviceCard_M3Pro_portionPlural, "DeviceCard_M3Pro_portionPlural")
    /**
     * Singular label, chosen when the daily count is 1 or less.
     */
    private val portion = SysUtil.getStringLocal(R.string.DeviceCard_M3Pro_portion, "DeviceCard_M3Pro_portion")

    //出餐计划
    private var adapterPlan: M3ProLVFoodsPlanAdapter? = null
    /**
     * Holds the last non-null total from mDeviceFeedPlanTotalResult and picks between plan tags 2
     * and 1.
     */
    private var mTotalPlanNum = 0//总量
    /**
     * Set to 3 when plan entries are shown, 2 when there are none but the total is above zero, and
     * 1 when there are neither; it stays 0 until a plan result arrives.
     */
    private var mFoodsPlanTag = 0

    /**
     * LiveData 观察监听
     * [M3ProPlayDeviceVM]
     */
    private fun initObservable() {
        //设备信息
        getMVM().deviceInfoResult.observe(viewLifecycleOwner) {
            LogPet.e(
                "清晰度:" + getMVM().ezDeviceInfo?.cameraInfoList?.size,
                "M3ProPlayDeviceFragment"
            )
            LogPet.e(
                "清晰度:" + getMVM().ezDeviceInfo?.cameraInfoList?.get(0)?.videoLevel?.videoLevel,
                "M3ProPlayDeviceFragment"
            )
            //清晰度按钮
            binding.gaoqingButton.isChecked = false

            // Passes the view model's current ezDeviceInfo, not the observed value, before
            // playback starts.
            ipCameraM3Activity?.setEZDeviceInfo(getMVM().ezDeviceInfo)
            //显示设备影像
            initPlay()
        }
        //视频清晰度
        getMVM().videoLevelResult.observe(viewLifecycleOwner) {
            if (it) {
                // Restarts playback only on a successful level change; SystemClock.sleep blocks
                // the main thread for 500 ms between stop and start.
                stopRealPlay()
                // 切换成功后，重新播放
                SystemClock.sleep(500)
                startRealPlay()
            }
        }
        //设备名称
        getMVM().deviceNameResult.observe(viewLifecycleOwner) {
            ipCameraM3Activity?.setDeviceTrueName(it)
        }
        //每日出餐份数
        getMVM().deviceOutFoodsResult.observe(viewLifecycleOwner) {
            binding.tvTodayFoodsNum.text = it
            // The count string is parsed with toInt, so text that is not a number throws; "2"
            // gives the plural label, "1" or "0" the singular.
            binding.tvPortion.text = if (it.toInt() > 1) portionPlural else portion
        }
        //设备APP喂食
        getMVM().deviceAppFeedResult.observe(viewLifecycleOwner) {
            if (it) {
                addFoodsStatusTip(2)
            }
        }
        //设备状态
        getMVM().mDeviceStatusResult.observe(viewLifecycleOwner) {
            if (it) {
                // A non-empty mDeviceStatus map selects the multi-status panel, which hides both
                // the info view and the device view.
                val isValuesStatus = getMVM().mDeviceStatus.values.isNotEmpty()
                if (isValuesStatus) {
                    //多状态
                    binding.slDeviceStatusUser.visibility = View.VISIBLE
                    binding.viewDeviceStatusInfo.visibility = View.GONE
                    binding.slDeviceView.visibility = View.GONE
                    //查询粮桶状态、设置及数据
                    getMVM().getBucketStateAndBucketSetupAndData() { _, _, _ -> }
                } else {
                    //阻是视屏和异常
                    binding.slDeviceStatusUser.visibility = View.GONE
                    // With no error panel visible the info view shows; otherwise the device view
                    // sits beside the error.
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
        //设备异常提示
        getMVM().mDeviceErrorStatusResult.observe(viewLifecycleOwner) {
            // Null or empty error text hides the error panel; whether the info view shows then
            // depends on the multi-status panel.
            if (TextUtils.isEmpty(it)) {
                binding.slDeviceStatus.visibility = View.GONE
                //视屏状态
                binding.slDeviceView.visibility = View.GONE
                if (binding.slDeviceStatusUser.visibility == View.GONE) {
                    binding.viewDeviceStatusInfo.visibility = View.VISIBLE
                } else {
                    binding.viewDeviceStatusInfo.visibility = View.GONE
                }
            } else {
                binding.slDeviceStatus.visibility = View.VISIBLE
                //其他  多状态状态
                binding.viewDeviceStatusInfo.visibility = View.GONE
                // The device view appears with the error only when the multi-status panel is
                // hidden.
                if (binding.slDeviceStatusUser.visibility == View.GONE) {
                    binding.slDeviceView.visibility = View.VISIBLE
                } else {
                    binding.slDeviceView.visibility = View.GONE
                }
                binding.tvDeviceStatusDes.text = it
            }
        }
        //宠物喂食状态
        getMVM().mDevicePetFeedingStatusResult.observe(viewLifecycleOwner) {
            ipCameraM3Activity?.setPetFeedingStatusData(it)
        }
        //每日出餐计划
        getMVM().mDeviceFeedPlanTotalResult.observe(viewLifecycleOwner) {
            if (it != null) {
                mTotalPlanNum = it
                // Only an empty plan list lets the total set the tag, so loaded plans keep tag 3;
                // a total of 4 with no entries gives 2, and a total of 0 gives 1.
                if (getMVM().feedPlanData.size == 0) {
                    mFoodsPlanTag = if (mTotalPlanNum > 0) 2 else 1
                }
            }
        }
        getMVM().foodPlanResult.observe(viewLifecycleOwner) {
            // True means plan entries are available, so the list is refreshed and shown in place
            // of the empty-plan view.
            if (it) {
                adapterPlan?.notifyDataSetChanged()
                mFoodsPlanTag = 3
                binding.llDeviceNoPlan.visibility = View.GONE
                binding.rvFoodsPlan.visibility = View.VISIBLE
            } else {
                binding.llDeviceNoPlan.visibility = View.VISIBLE
                binding.rvFoodsPlan.visibility = View.GONE
                mFoodsPlanTag = if (mTotalPlanNum > 0) 2 else 1
            }
        }

        //隐私模式
        getMVM().privacyModeResult.observe(viewLifecycleOwner) {
            LogPet.e("privacyModeResult----------->$it", "M3ProPlayDeviceFragment")
            // Shows or dismisses the privacy overlay before the power and privacy state is
            // recomputed.
            if (it) {
                showPrivacyOpen()
            } else {
                dismissPrivacyOpen()
            }
            //电池 电源
            powerAndPrivacyMode()
        }
        //隐私模式剩余时间
        getMVM().privacyModeRemainTimeResult.observe(viewLifecycleOwner) {
        }

        //电池
        getMVM().powerModeResult.observe(viewLifecycleOwner) {
            powerAndPrivacyMode()
        }
        getMVM().batteryStateResult.observe(viewLifecycleOwner) {
            powerAndPrivacyMode()
        }

        getMVM().deviceStatusResult.observe(viewLifecycleOwner) {
            powerAndPrivacyMode()
        }

        /**
         * 获取云视频开通信息
         */
        getMVM().deviceCloudVideoVIPResult.observe(viewLifecycleOwner) {
            // Reads the LiveData's current value rather than the emitted one; a null value shows
            // the failure message.
            if (getMVM().deviceCloudVideoVIPResult.value != null) {
                initSPlus()
            } else {
                showMessage("获取vip信息失败")
            }
        }

        /**
         * VLog监听
         */
        getMVM().vlogDataResult.observe(viewLifecycleOwner) {
            setVlogState()
        }

        /**
         * 购买SPlus服务
         */
        getMVM().cloudBuyDialog.observe(viewLifecycleOwner) {
            // A null emission is ignored, and any non-null value refreshes the purchase state.
            if (it != null) {
                updataGouMai()
                LogPet.e("购买SPlus：成功....", "VideoMonitoringM3ProFragment")
            }
        }

        /**
         * 是否处于OTA升级状态
         */
        getMVM().mDeviceOTAModeResult.observe(viewLifecycleOwner) {
            powerAndPrivacyMode()
        }

        //弹框
        getMVM().mDeviceOTAModeDialog.observe(viewLifecycleOwner) {
            // Every emission opens a new dialog, whatever its value.
            OTADialog(requireContext(), ipCameraM3Activity).show()
        }
        getMVM().deviceStatusDialog.observe(viewLifecycleOwner) {
            // True opens the feed result dialog with mode 2; false opens the set-foods dialog with
            // mode 1.
            if (it) {
                M3ProMenuFeedResultDialog(requireContext(), ipCameraM3Activity, 2).show()
            } else {
                M3ProMenuSetFoodsDialog(requireContext(), 1, ipCameraM3Activity).show()
            }
        }
    }

}
