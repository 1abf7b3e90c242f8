package com.belderix.petmarvel.camera.m3.play

import com.belderix.library.dialog.DialogHintNew
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.camera.m3.IPCameraM3Activity
import com.belderix.petmarvel.databinding.FragmentPlayingDeviceBinding

class PlayDeviceFragment() : BaseFragment() {


    private lateinit var binding: FragmentPlayingDeviceBinding

    // Wires the click and check listeners of the playing-device screen and opens the related pages.
    fun initView() {
        //默认竖屏
        setLvVideoSize(1)
        //初始化所有界面显示
        showOtherView()
        // Size 0 pairs with landscape, 1 with portrait.
        binding.exoZoomTbtn.onClick {
            ipCameraM3Activity?.apply {
                setLandscape()
                setLvVideoSize(0)
            }
        }

        // Size 1 matches the portrait default set at the start of initView.
        binding.ipReturn.onClick {
            ipCameraM3Activity?.apply {
                setPortrait()
                setLvVideoSize(1)
                //录像中则切回竖屏时停止录像
                if (isStartRecording) {
                    videoNative()
                }
            }
        }

        // Mutes by volume rather than stopping the stream; nothing happens while player is null.
        binding.voTurn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                player?.setVolume(1.0f)
            } else {
                player?.setVolume(0f)
            }
        }
        // Changing quality stops the player and replays the last URL so the new streamType (0 high
        // definition, 1 high speed) takes effect; with no oldPlayUrl, playback stays stopped.
        binding.gaoqingButton.setOnCheckedChangeListener { buttonView, b ->
            if (b) {
                binding.gaoqingButton.text = "高清"
                MVM.streamType = 0
                player?.stop()
                MVM.oldPlayUrl?.let { playOrPause(it) }
            } else {
                binding.gaoqingButton.text = "高速"
                MVM.streamType = 1
                player?.stop()
                MVM.oldPlayUrl?.let { playOrPause(it) }
            }

        }

        binding.tvTodayFoods.onClick {
            DialogHintNew(
                SysUtil.getString(R.string.M3Pro_live_feedPortion),
                SysUtil.getString(R.string.M3Pro_live_deviceFeedApprox1),
                null,
                R.color.color_34D29C
            ).show(
                parentFragmentManager, "shareFailedMsg"
            )
        }

        //投喂按钮
        binding.llGoFood.onClick {
            addFoodsDialog(true)
        }
        binding.exoAddFood2.onClick {
            addFoodsDialog(false)
        }
        //对讲按钮
        binding.llSpeekTouch.onClick {
            // true comes from the portrait button, false from the landscape one.
            speakPorOrLand(true)

        }

        binding.speakerBtnLandspace.onClick {
            speakPorOrLand(false)
        }

        //拍照按钮
        binding.speakerBtnPhoto.onClick {
            photoNative()
        }

        binding.speakerBtnVideo.onClick {
            videoNative()
        }

        // Shared devices cannot open cloud storage. VIP type 1 opens the free cloud dialog;
        // missing data or any other type goes to payment.
        binding.llCloudInfo.onClick {
            if (MVM.isDeviceShare) return@onClick
            val cloudVideoVIPData = MVM.deviceCloudVideoVIPResult.value
            if (cloudVideoVIPData != null && cloudVideoVIPData.type == 1) {
                ipCameraM3Activity?.freeCloudDialog()
            } else {
                ipCameraM3Activity?.apply {
                    goPage(PAYMENT_PATH)
                }
            }

        }

        binding.tvDeviceStatusDesUser.setItemOnClickListener { t: String?, position: Int -> }
        binding.slDeviceStatus.onClick {
            ipCameraM3Activity?.apply {
                goPage(FAULT_DETAILS_PATH)
            }
        }
        //喂食方案
        binding.llDevicePlan2.onClick {
            //分享设备 不允许操作
            if (MVM.isDeviceShare) {
                return@onClick
            }
            //还没有任何宠物
            if (mFoodsPlanTag == 1) {
                ipCameraM3Activity?.goPage(PET_LIST_PATH)
            } else if (mFoodsPlanTag == 2 || mFoodsPlanTag == 3) {
                ipCameraM3Activity?.goPage(FEED_PLAN_PATH)
            }
        }
        // Same rules as llDevicePlan2; keep the two in step.
        binding.llDeviceNoPlan.onClick {
            //分享设备 不允许操作
            if (MVM.isDeviceShare) {
                return@onClick
            }
            //还没有任何宠物
            if (mFoodsPlanTag == 1) {
                ipCameraM3Activity?.goPage(PET_LIST_PATH)
            } else if (mFoodsPlanTag == 2 || mFoodsPlanTag == 3) {
                ipCameraM3Activity?.goPage(FEED_PLAN_PATH)
            }
        }

        binding.slDevicePet.onClick {
            ipCameraM3Activity?.goPage(PET_LIST_MY_PATH)
        }
        //隐私模式
        binding.llPrivacyMode.onClick {
            ipCameraM3Activity?.goPage(PRIVACY_MODE_PATH)
        }
        //语音设置
        binding.llVoiceSet.onClick {
            ipCameraM3Activity?.goPage(VOICE_SET_PATH)
        }
        //日夜模式
        binding.llDayNightMode.onClick {
            ipCameraM3Activity?.goPage(DAY_NIGHT_MODE_PATH)

        }


    }
}
