/*
 * Updates the play screen's status panels as new values arrive. Each private handler takes one
 * value, toggles views in the bound layout, and often hands work to the owning activity or to
 * getMVM(). The two privacy handlers share the chronometer: onPrivacyModeMinute sets a countdown
 * base and installs onPrivacyChronometerTick, which reformats the text on every tick and stops at
 * zero. Device status, VIP data and OTA need each call deviceDoOtaAndVIPAndStatus with 1, 3 and 2.
 * binding must be assigned before any handler runs.
 */
package com.belderix.petmarvel.camera.m3pro.play

import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.text.method.LinkMovementMethod
import android.view.SurfaceHolder
import android.view.View
import android.widget.Chronometer
import com.bumptech.glide.Glide
import com.belderix.library.bean.res.CloudVideoVIPMaxData
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.camera.m3pro.IPCameraM3ProNewActivity
import com.belderix.petmarvel.databinding.FragmentPlayingDeviceM3proBinding

// Observer callbacks that update the play screen's privacy timer, battery,
// cloud VIP, vlog and OTA state.
class M3ProPlayDeviceFragment : BaseFragment(),
    Handler.Callback, SurfaceHolder.Callback {

    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPlayingDeviceM3proBinding
    private var adapterVlog: M3ProLVVlogAdapter? = null

    /**
     * Every use goes through ?. or let, so while this is null the activity-side work is skipped.
     */
    var ipCameraM3Activity: IPCameraM3ProNewActivity? = null

    /**
     * Resolved once when the fragment is built; shown when a VIP user has no vlog entries.
     */
    private val noDayVlogVip =
        SysUtil.getStringLocal(
            R.string.M3MaxPetActivity_text_noVlogCollecting,
            "M3MaxPetActivity_text_noVlogCollecting"
        )
    /**
     * Combined with noDayVlogOpenVip into one line whose second part is a clickable link.
     */
    private val noDayVlogNoVip =
        SysUtil.getStringLocal(
            R.string.M3MaxPetActivity_text_noVlogMembership,
            "M3MaxPetActivity_text_noVlogMembership"
        )
    private val noDayVlogOpenVip =
        SysUtil.getStringLocal(
            R.string.M3MaxPetActivity_text_subscribeMembership,
            "M3MaxPetActivity_text_subscribeMembership"
        )

    /**
     * Page opened by goPage from the subscribe link and from the VIP dialog request.
     */
    val PAYMENT_PATH: String

    /**
     * When true, the next countdown setup formats the text once right away, then clears the flag.
     */
    private var isFirstTime = false

    // Counts down the remaining privacy-mode minutes while privacy mode is on
    private fun onPrivacyModeMinute(minute: Int) {
        // A null or false result means privacy mode is off, and the handler does nothing.
        val privacyMode = getMVM().privacyModeResult.value as Boolean?
        if (privacyMode != null && privacyMode) {
            // A negative minute count stops the timer and shows zeros.
            if (minute < 0) {
                binding.chronometerPrivacy.stop()
                binding.chronometerPrivacy.text = "00:00:00"
            } else {
                // For example, minute = 90 gives a base of now + 5,400,000 ms, and setFormat gets
                // 90 / 60 = 1.
                val endCountTime = SystemClock.elapsedRealtime() + minute * 60 * 1000L
                // The count-down flag exists only from API 24 (N), so it is set only there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.chronometerPrivacy.isCountDown = true
                }
                binding.chronometerPrivacy.base = endCountTime
                if (isFirstTime) {
                    setFormat(
                        binding.chronometerPrivacy,
                        minute / 60
                    )
                    isFirstTime = false
                }
                // Installing the listener again replaces the one from the last call.
                binding.chronometerPrivacy.setOnChronometerTickListener { chronometer ->
                    onPrivacyChronometerTick(chronometer)
                }
                binding.chronometerPrivacy.start()
            }
        }
    }

    private fun onPrivacyChronometerTick(chronometer: Chronometer) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && chronometer.isCountDown) {
            // Milliseconds left; for example, 3,600,000 ms passes 1 to setFormat. Below API 24 a
            // tick does nothing.
            val time: Long = chronometer.base - SystemClock.elapsedRealtime()
            setFormat(chronometer, ((time / 1000 / 60 / 60).toInt()))
            // Once less than 1 ms remains, the timer stops and shows zeros.
            if (time < 1) {
                chronometer.stop()
                chronometer.text = "00:00:00"
            }
        }
    }

    private fun onBatterySupplyChanged(show: Boolean) {
        if (show) {
            showBatterySupply()
        } else {
            dismissBatterySupply()
        }
        // Runs after both branches, so the power and privacy display is checked again on every
        // change.
        powerAndPrivacyMode()
    }

    private fun onBatteryUnEnoughChanged(show: Boolean) {
        if (show) {
            showBatteryUnEnough()
        } else {
            dismissBatteryUnEnough()
        }
    }

    private fun onDeviceStatusChanged(online: Boolean) {
        if (online) {
            dismissDeviceOffline()
            // Both branches make the same call with 1; only the offline banner differs.
            getMVM().deviceDoOtaAndVIPAndStatus(1, parentFragmentManager)
        } else {
            showDeviceOffline()
            getMVM().deviceDoOtaAndVIPAndStatus(1, parentFragmentManager)
        }
    }

    private fun onVipDataChanged(data: CloudVideoVIPMaxData?) {
        // Null data leaves the panel untouched and skips step 3.
        data?.let {
            // The panel and the activity's VIP icon are opposites: one is shown, the other hidden.
            if (it.isShowModule) {
                binding.llCloudInfo.visibility = View.VISIBLE
                ipCameraM3Activity?.isShowVipIcon(false)
            } else {
                binding.llCloudInfo.visibility = View.GONE
                ipCameraM3Activity?.isShowVipIcon(true)
            }
            binding.ivVipRight.visibility =
                if (it.isShowDelete) View.VISIBLE else View.GONE
            // All three are hidden first. Type 1 then shows only tvVipDate2; any other type shows
            // tvVipDate with vipDes and the divider line.
            binding.tvVipDate.visibility = View.GONE
            binding.tvVipDate2.visibility = View.GONE
            binding.viewVipLine.visibility = View.GONE
            if (it.type == 1) {
                binding.tvVipDate2.visibility = View.VISIBLE
            } else {
                binding.tvVipDate.visibility = View.VISIBLE
                binding.viewVipLine.visibility = View.VISIBLE
                binding.tvVipDate.text = it.vipDes
            }
            ipCameraM3Activity?.let { activity ->
                val vipImgRes = if (it.isVip) {
                    R.mipmap.icon_cloud_save_vip
                } else {
                    R.mipmap.icon_cloud_save_vip_no
                }
                // The activity keeps the data and the icon, and Glide loads the same resource into
                // this fragment's view.
                activity.vipCloudVideoVIPData = it
                activity.setShowVipStatus(vipImgRes)
                Glide.with(activity).load(vipImgRes).into(binding.ivCloudVipStatus)
            }
            // Runs even when the activity is null.
            getMVM().deviceDoOtaAndVIPAndStatus(3, parentFragmentManager)
        }
    }

    private fun onVlogOnlyVipChanged(onlyVip: Boolean) {
        // Both views are hidden first, so each branch reveals exactly one.
        binding.tvVlogDes.visibility = View.GONE
        binding.rvVlogList.visibility = View.GONE
        if (onlyVip) {
            if (getMVM().vlogData.size > 0) {
                // Skipped when adapterVlog is null.
                adapterVlog?.notifyDataSetChanged()
                binding.rvVlogList.visibility = View.VISIBLE
            } else {
                binding.tvVlogDes.visibility = View.VISIBLE
                binding.tvVlogDes.text = noDayVlogVip
            }
        } else {
            binding.tvVlogDes.visibility = View.VISIBLE
            // Tapping the colored part opens PAYMENT_PATH; LinkMovementMethod is what makes that
            // span respond to taps.
            binding.tvVlogDes.text = getMVM().getSpannable(noDayVlogNoVip, noDayVlogOpenVip, R.color.color_FFB344) {
                ipCameraM3Activity?.goPage(PAYMENT_PATH)
            }
            binding.tvVlogDes.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The flag is ignored, so any value opens the payment page.
     */
    private fun onShowVipDialog(show: Boolean) {
        ipCameraM3Activity?.goPage(PAYMENT_PATH)
    }

    private fun onNeedToOta(need: Boolean) {
        // The flag is ignored; every value requests step 2.
        getMVM().deviceDoOtaAndVIPAndStatus(2, parentFragmentManager)
    }

    private fun onShowOtaDialog(show: Boolean) {
        ipCameraM3Activity?.let { activity ->
            getMVM().deviceOta(parentFragmentManager, {
                activity.onBackPressed()
            }, {
                initViews()
            })
        }
    }

    private fun onShowVersionDialog(show: Boolean) {
        // The flag is ignored; every value leaves through back navigation.
        ipCameraM3Activity?.onBackPressed()
    }
}
