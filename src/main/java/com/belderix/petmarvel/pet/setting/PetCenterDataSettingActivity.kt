/*
 * Shows a settings screen where the user chooses whether the pet data center counts eating by
 * grams or by number of eating times. The choice is kept in SPUtils under a key ending in the
 * logged-in user's phone, with 0 for grams and 1 for times. onResume reads it back to decide which
 * check mark is visible, and the two row click handlers write the new value and flip the check
 * marks at once. The lifecycle callbacks wrap their super calls in LaunchManager and PageManger
 * tracing.
 */
package com.belderix.petmarvel.pet.setting

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityPetCenterDataSettingBinding
import com.umeng.pagesdk.PageManger

class PetCenterDataSettingActivity : BaseActivity() {
    /**
     * The labels are resolved once, when the activity is constructed, from a resource id plus a
     * key; initView only copies them into the views.
     */
    private val display =
        SysUtil.getStringLocal(R.string.petCenter_data_display, "petCenter_data_display")
    private val defaultMetrics =
        SysUtil.getStringLocal(R.string.petCenter_data_defaultMetrics, "petCenter_data_defaultMetrics")
    private val eatingGrams =
        SysUtil.getStringLocal(R.string.petCenter_data_eatingGrams, "petCenter_data_eatingGrams")
    private val eatingTimes =
        SysUtil.getStringLocal(R.string.petCenter_data_eatingTimes, "petCenter_data_eatingTimes")
    private val eating = SysUtil.getStringLocal(R.string.petCenter_data_eating, "petCenter_data_eating")
    private lateinit var binding: ActivityPetCenterDataSettingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracing calls bracket the super calls in each lifecycle callback, so the order of
        // begin, super and end matters for the traced timings.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityPetCenterDataSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setImmersionColor(R.color.white)

        initView()
        initListener()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        // Reading the stored value here rather than in onCreate refreshes the check marks every
        // time the screen returns to the front.
        initData()
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
    }

    private fun initView() {
        binding.tvTitle.setTvTitle(display)
        binding.tvDes.text = defaultMetrics
        binding.tvEatG.text = eatingGrams
        binding.tvEatSum.text = eatingTimes
        binding.tvEatData.text = eating
    }

    private fun initData() {
        SPUtils.getInstance().apply {
            // With no login result, the phone suffix becomes the text null, so that one key is
            // shared. A missing entry defaults to 0, which selects grams.
            val i = getInt("app_pet_data_center_unit_" + ServiceConfig.loginRes?.phone, 0)
            // Both marks are hidden first and then exactly one is shown. Any stored value other
            // than 0, such as 1 or 5, selects the times row.
            binding.ivEatSumSelector.visibility = View.GONE
            binding.ivEatGSelector.visibility = View.GONE
            if (i == 0)
                binding.ivEatGSelector.visibility = View.VISIBLE
            else
                binding.ivEatSumSelector.visibility = View.VISIBLE
        }
    }

    private fun initListener() {
        binding.llG.onClick {
            // The key must be built exactly as in initData, or the choice saved here will not be
            // read back.
            SPUtils.getInstance().put("app_pet_data_center_unit_" + ServiceConfig.loginRes?.phone, 0)
            binding.ivEatGSelector.visibility = View.VISIBLE
            binding.ivEatSumSelector.visibility = View.GONE
        }
        binding.llSum.onClick {
            SPUtils.getInstance().put("app_pet_data_center_unit_" + ServiceConfig.loginRes?.phone, 1)
            binding.ivEatSumSelector.visibility = View.VISIBLE
            binding.ivEatGSelector.visibility = View.GONE
        }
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
